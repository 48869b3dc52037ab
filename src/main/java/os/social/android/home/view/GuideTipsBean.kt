/*
 * Describes one guide tip (a type, a drawable for the header image, a title, body text and a
 * button label) and flattens it to a Parcel so it can be carried in a Bundle. The Parcel fields
 * are written and read back in the same fixed order.
 */
package os.social.android.home.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class GuideTipsBean(var type: Int, @DrawableRes var topImageRes: Int, var title: String, var content: String, var buttonTitle: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here (type, topImageRes, title, content, buttonTitle) must match the reads in
     * createFromParcel, because Parcel fields are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(topImageRes)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(buttonTitle)
    }

    companion object {
        const val TYPE_POP_LOCATION_PERMISSION = 0
        const val TYPE_POP_PUSH_CENTER = 1
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<GuideTipsBean> = object : Parcelable.Creator<GuideTipsBean> {
            override fun createFromParcel(source: Parcel): GuideTipsBean {
                return GuideTipsBean(
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<GuideTipsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

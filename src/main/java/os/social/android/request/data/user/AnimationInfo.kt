/*
 * Holds a url, an extra string and a user id, each defaulting to empty, and parcels them as three
 * strings in that order.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimationInfo(
    val url: String = "",
    var extra: String = "",
    @SerializedName("userid") var userId: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(extra)
        dest.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AnimationInfo> {
            // The non-null assertions depend on writeToParcel having written three strings; if a
            // null is read, the assertion throws NullPointerException rather than leaving the
            // field empty.
            override fun createFromParcel(parcel: Parcel) =
                AnimationInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<AnimationInfo?> =
                arrayOfNulls(size)
        }

        const val ANIMATION_INFO_EXTRA_IMAGE = "img"
    }

}

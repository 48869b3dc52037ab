/*
 * Wraps the nullable list of CylaRaPkTimeConfig entries and writes its own Parcel format. The list
 * is written as an int flag (0 for null, 1 present), then the element count, then each element's
 * fields in order with no per-element flag. The creator reads back in exactly this order, so
 * writer and reader must change together.
 */
package os.social.android.cylara.pk.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CylaRaPkConfigResponse(
    val list: List<CylaRaPkTimeConfig>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, null writes just 0, an empty list writes 1 then 0, and two items write 1,
        // 2, then both elements.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (element in list) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaPkConfigResponse> = CylaRaPkConfigResponseCreator()

        class CylaRaPkConfigResponseCreator : Parcelable.Creator<CylaRaPkConfigResponse> {
            override fun createFromParcel(parcel: Parcel): CylaRaPkConfigResponse {
                return CylaRaPkConfigResponse(
                    list = if (parcel.readInt() == 0) null else ArrayList<CylaRaPkTimeConfig>().apply {
                        // The count is read once, when the range is built, and is followed
                        // directly by that many element records.
                        for (i in 0 until parcel.readInt()) {
                            add(CylaRaPkTimeConfig.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CylaRaPkConfigResponse?> = arrayOfNulls(size)
        }
    }
}

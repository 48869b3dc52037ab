/*
 * Wraps a single icon string so it can travel in a Parcel, which holds only that string.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

data class CylaRaTag(
    val icon: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaTag> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaTag> {
        override fun createFromParcel(parcel: Parcel): CylaRaTag {
            // The !! holds because writeToParcel always writes the non-null icon; a parcel with a
            // null string here throws.
            return CylaRaTag(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CylaRaTag?> {
            return arrayOfNulls(size)
        }
    }
}

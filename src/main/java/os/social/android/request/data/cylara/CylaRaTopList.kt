/*
 * Wraps a list of CylaRaTopListInfo ranking entries for passing through an Android Parcel. The
 * parcel stores the entry count first and then each entry's own fields, and Creator reads them
 * back in that order.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

data class CylaRaTopList(val list: List<CylaRaTopListInfo> = emptyList()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (info in list) {
            info.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaTopList> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaTopList> {
        override fun createFromParcel(parcel: Parcel): CylaRaTopList {
            // The count sizes the ArrayList up front and bounds the loop; zero yields an empty
            // list.
            val size = parcel.readInt()
            val list = ArrayList<CylaRaTopListInfo>(size)
            repeat(size) {
                list.add(CylaRaTopListInfo.CREATOR.createFromParcel(parcel))
            }
            return CylaRaTopList(list)
        }

        override fun newArray(size: Int): Array<CylaRaTopList?> {
            return arrayOfNulls(size)
        }
    }
}

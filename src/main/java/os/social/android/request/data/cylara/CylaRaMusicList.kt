/*
 * Holds an index together with a list of CylaRaMusic items and carries both as a Parcelable.
 * writeToParcel writes the index, then a size prefix, then each item inline through
 * CylaRaMusic.writeToParcel. createFromParcel reads the index and the size, then reads that many
 * items back in the same order.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaMusicList(
        @SerializedName("index")
        var index: Int = 0,
        var list: MutableList<CylaRaMusic> = mutableListOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaMusicList> = object : Parcelable.Creator<CylaRaMusicList> {
            override fun createFromParcel(parcel: Parcel): CylaRaMusicList {
                // The index is read before the size because writeToParcel writes it first.
                // Swapping these two reads would misread every value after them.
                val index = parcel.readInt()
                val size = parcel.readInt()
                // The ArrayList is presized to the count that was read, so it does not need to
                // grow while items are added. A count of 0 gives an empty list and skips the loop
                // entirely.
                val list = ArrayList<CylaRaMusic>(size)
                for (i in 0 until size) {
                    // Items carry no null flag, so each must be a full CylaRaMusic laid out by
                    // its own writeToParcel.
                    list.add(CylaRaMusic.CREATOR.createFromParcel(parcel))
                }
                return CylaRaMusicList(
                        index = index,
                        list = list
                )
            }

            override fun newArray(size: Int): Array<CylaRaMusicList?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // list size first, then each item
        dest.writeInt(list.size)
        for (music in list) {
            music.writeToParcel(dest, flags)
        }
    }
}

/*
 * Sends a list of entrances through a Parcel as a count followed by each entrance's fields, then
 * rebuilds the list by reading that many entrances back.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable

data class HomeEntranceList(val list: List<HomeEntrance> = emptyList()) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeEntranceList> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceList {
            // An empty list writes a count of 0, so the loop reads nothing and returns an empty
            // list.
            val size = parcel.readInt()
            val list = ArrayList<HomeEntrance>(size)
            for (i in 0 until size) {
                list.add(HomeEntrance.CREATOR.createFromParcel(parcel))
            }
            return HomeEntranceList(list)
        }

        override fun newArray(size: Int): Array<HomeEntranceList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 先写数量，再逐个写入元素（无空值标记）
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Pairs an int index with a list of UserInfo and sends both through a Parcel: the index first,
 * then the count, then each user written by UserInfo's own writeToParcel.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable
import os.social.android.request.data.user.UserInfo

data class HomeUserList(
    val index: Int = 0,
    val list: List<UserInfo> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeUserList> {
            override fun createFromParcel(parcel: Parcel): HomeUserList {
                val index = parcel.readInt()
                // The count is read after the index, matching the write order; with two users it
                // reads the index, then 2, then two UserInfo records in list order.
                val size = parcel.readInt()
                val list = ArrayList<UserInfo>(size)
                for (i in 0 until size) {
                    list.add(UserInfo.CREATOR.createFromParcel(parcel))
                }
                return HomeUserList(index, list)
            }

            override fun newArray(size: Int): Array<HomeUserList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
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

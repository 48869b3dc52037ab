/*
 * Describes one page of an application queue: Gson fills it from JSON, where the paging cursor may
 * arrive under "last_index", "index" or "offset", and Parcelable support moves it between Android
 * components. writeToParcel emits five ints, then the list as a count plus its elements, then
 * self; createFromParcel must read in exactly that order, or every later field would come from the
 * wrong bytes.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.UserInfo

data class CylaRaApplyList(
    @SerializedName(value = "last_index", alternate = arrayOf("index", "offset"))
    var index: Int = 0,
    val total: Int = 0,
    val rank: Int = 0,
    @SerializedName("waiting_total")
    val queue: Int = 0,
    @SerializedName("in_apply")
    val isApply: Boolean = false,
    val list: List<UserInfo> = emptyList(),
    val self: UserInfo = UserInfo()
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.index)
        parcel.writeInt(this.total)
        parcel.writeInt(this.rank)
        parcel.writeInt(this.queue)
        parcel.writeInt(if (this.isApply) 1 else 0)
        // List is written as its size followed by each element
        parcel.writeInt(list.size)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            pair.writeToParcel(parcel, flags)
        }
        // self is written after the list, so a reader reaches it only after consuming all list
        // entries.
        self.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CylaRaApplyList> {
            override fun createFromParcel(parcel: Parcel): CylaRaApplyList {
                val index = parcel.readInt()
                val total = parcel.readInt()
                val rank = parcel.readInt()
                val queue = parcel.readInt()
                val isApply = parcel.readInt() != 0
                val size = parcel.readInt()
                val list = ArrayList<UserInfo>(size)
                var i = 0
                // Reads exactly the count written before the elements; with size 0 the loop is
                // skipped and the list stays empty, while size 3 reads three UserInfo records
                // before self.
                while (i != size) {
                    list.add(UserInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
                val self = UserInfo.CREATOR.createFromParcel(parcel)
                return CylaRaApplyList(
                    index,
                    total,
                    rank,
                    queue,
                    isApply,
                    list,
                    self
                )
            }
            override fun newArray(size: Int): Array<CylaRaApplyList?> {
                val array = arrayOfNulls<CylaRaApplyList>(size)
                return array
            }
        }
    }
}

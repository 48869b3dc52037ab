/*
 * Holds one page of members together with counters, the apply state and the caller's own user
 * info, and Gson accepts the index under "last_index", "index" or "offset". The parcel form
 * follows one fixed order: four ints, the apply flag, the list size and each member, then self.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.UserInfo

data class CylaRaMemberList(
    @SerializedName("last_index", alternate = ["index", "offset"])
    var index: Int = 0,
    val total: Int = 0,
    val rank: Int = 0,
    @SerializedName("waiting_total")
    val queue: Int = 0,
    @SerializedName("in_apply")
    val isApply: Boolean = false,
    val list: List<CylaRaMember> = emptyList(),
    val self : UserInfo = UserInfo(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CylaRaMemberList> {
        override fun createFromParcel(parcel: Parcel): CylaRaMemberList {
            return CylaRaMemberList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                // size followed by the members, without per-item null markers
                List(parcel.readInt()) { CylaRaMember.CREATOR.createFromParcel(parcel) },
                UserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CylaRaMemberList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeInt(total)
            writeInt(rank)
            writeInt(queue)
            writeInt(if (isApply) 1 else 0)
            // The size goes first so createFromParcel can build a list of exactly that many
            // members; for two members this writes 2 then both entries, and self is read only
            // after them.
            writeInt(list.size)
            for (item in list) {
                item.writeToParcel(this, flags)
            }
            self.writeToParcel(this, flags)
        }
    }
}

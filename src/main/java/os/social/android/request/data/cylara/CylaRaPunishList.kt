/*
 * Carries a list of CylaRaPunish entries plus an index, filled from JSON by Gson, which reads the
 * index from "last_index" or "index", and passed between Android components as a Parcelable.
 * writeToParcel and Creator must keep the same field order: index, then count, then each entry.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CylaRaPunishList(
    @SerializedName(alternate = ["index"], value = "last_index")
    var index: Int = 0,
    val list: List<CylaRaPunish> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaPunishList> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaPunishList> {
        override fun createFromParcel(parcel: Parcel): CylaRaPunishList {
            val index = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<CylaRaPunish>(size)
            // Reads exactly the written count, and each entry consumes its own fields from the
            // shared parcel position.
            repeat(size) {
                list.add(CylaRaPunish.CREATOR.createFromParcel(parcel))
            }
            return CylaRaPunishList(index, list)
        }

        override fun newArray(size: Int): Array<CylaRaPunishList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(list.size)
        for (punish in list) {
            punish.writeToParcel(dest, flags)
        }
    }
}

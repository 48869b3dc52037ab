/*
 * Holds one page of moment notifications that Gson fills from the "last_index" and "notifies"
 * keys, plus local flags for refreshing, loading more, error and moving to top, and carries all of
 * it across a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order:
 * the string, then the list marker and items, then the four booleans. Each item's bytes are
 * written and read by MomentsNotifyBean's own parcel code.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MomentsNotifyListResult(
    @field:SerializedName("last_index")
    var last_index: String = "0",
    @field:SerializedName("notifies")
    var list: MutableList<MomentsNotifyBean>? = null,
    var localIsRefreshing: Boolean = true,
    var localIsLoadingMore: Boolean = false,
    var localIsError: Boolean = false,
    var localNeedMoveToTop: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(last_index)
        // A null list is written as 0; otherwise 1, the size and each item
        val list = list
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(dest, flags)
            }
        }
        // Booleans go out as 1 or 0 in constructor order, and createFromParcel reads them back in
        // that same order, so reordering either side swaps the flags.
        dest.writeInt(if (localIsRefreshing) 1 else 0)
        dest.writeInt(if (localIsLoadingMore) 1 else 0)
        dest.writeInt(if (localIsError) 1 else 0)
        dest.writeInt(if (localNeedMoveToTop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsNotifyListResult> {
        override fun createFromParcel(parcel: Parcel): MomentsNotifyListResult {
            // The !! throws on a null string, but writeToParcel always writes the non-null
            // last_index.
            val lastIndex = parcel.readString()!!
            val list: ArrayList<MomentsNotifyBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Items are read one after another, so each bean must read exactly what its
                    // writeToParcel wrote or every later field shifts.
                    list.add(MomentsNotifyBean.CREATOR.createFromParcel(parcel))
                }
            }
            return MomentsNotifyListResult(
                lastIndex,
                list,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MomentsNotifyListResult?> {
            return arrayOfNulls(size)
        }
    }

}

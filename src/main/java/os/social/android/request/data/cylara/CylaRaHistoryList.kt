/*
 * Wraps an index and a mutable list of CylaRaHistory entries, parsed by Gson and passed through a
 * Parcel. writeToParcel writes the index, the list size, then each entry's own fields, and the
 * private constructor reads them back in that order.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaHistoryList(
    @SerializedName("index")
    var index: Int = 0,

    var list: MutableList<CylaRaHistory> = mutableListOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<CylaRaHistory>().apply {
            // The count must equal the entries written, because each createFromParcel call
            // consumes one entry's fields; a count of 0 leaves the list empty.
            repeat(parcel.readInt()) {
                add(CylaRaHistory.CREATOR.createFromParcel(parcel))
            }
        })

    // Entries are written inline after the size, without class names
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(index).run {
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CylaRaHistoryList> {
        override fun createFromParcel(parcel: Parcel) = CylaRaHistoryList(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CylaRaHistoryList>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaHistoryList> = Creator()
    }
}

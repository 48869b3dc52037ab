/*
 * Describes a free call card: a flag, the earn value and the card item id, parsed from JSON and
 * parceled as int, long, long.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * free has no SerializedName, so Gson matches it to a JSON key named free.
 */
data class FreeCallCardData(
        val free: Boolean = false,
        @SerializedName("earn")
        val freeCard1Income: Long = 0,
        @SerializedName("card_itemid")
        val freeCard1Id: Long = 0) :
        Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (free) 1 else 0)
        writeLong(freeCard1Income)
        writeLong(freeCard1Id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeCallCardData> = object : Parcelable.Creator<FreeCallCardData> {
            override fun createFromParcel(source: Parcel): FreeCallCardData = with(source) {
                // Reads the values in write order, and the flag comes back true for any nonzero
                // int.
                FreeCallCardData(readInt() != 0, readLong(), readLong())
            }

            override fun newArray(size: Int): Array<FreeCallCardData?> = arrayOfNulls(size)
        }
    }
}

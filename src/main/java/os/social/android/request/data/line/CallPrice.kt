/*
 * Carries a call's price as parsed from JSON and packs it into a Parcel as int, int, string, int.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CallPrice(
        @SerializedName("call_type") var type: Int = 0,
        @SerializedName("consume") val payer: Boolean = false,
        @SerializedName("coin") val price: String = "",
        @SerializedName("free") val free: Boolean = false) :
        Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        // Booleans travel as 1 or 0 ints, and createFromParcel treats any nonzero value as true,
        // so payer = true writes 1 and reads back true.
        writeInt(if (payer) 1 else 0)
        writeString(price)
        writeInt(if (free) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CallPrice> = object : Parcelable.Creator<CallPrice> {
            override fun createFromParcel(source: Parcel): CallPrice = with(source) {
                // price is non-null, so the assertion relies on writeToParcel having stored a
                // string at this position.
                CallPrice(readInt(), readInt() != 0, readString()!!, readInt() != 0)
            }

            override fun newArray(size: Int): Array<CallPrice?> = arrayOfNulls(size)
        }
    }
}

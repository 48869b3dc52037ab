/*
 * Holds a type code, a coin string and a times string, filled by Gson and sent through a Parcel.
 * writeToParcel writes the type as an int, then coin and time, and the private constructor reads
 * them back in that same order.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaLottery(
    var type: Int = 106083,
    val coin: String = "",
    @SerializedName("times")
    val time: String =""
) : Parcelable {
    /**
     * A null string in the parcel makes !! throw here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(type).run {
        dest.writeString(coin)
        dest.writeString(time)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CylaRaLottery> {
        override fun createFromParcel(parcel: Parcel) = CylaRaLottery(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CylaRaLottery>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaLottery> = Creator()
    }
}

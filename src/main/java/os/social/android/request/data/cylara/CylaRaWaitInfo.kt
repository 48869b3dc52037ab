/*
 * Holds mic-queue status that Gson parses from the JSON keys in the annotations and that moves
 * between Android components through a Parcel. writeToParcel and Creator.createFromParcel must
 * agree on order: count, then timestamp as longs, then the applied flag as an int.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaWaitInfo(

    // 上麦等待人数
    @SerializedName("wait_count")
    var count: Long = 0,
    // 上麦时间戳
    @SerializedName("timestamp_milli")
    var timestamp: Long = 0,
    // 是否已经申请了上麦
    @SerializedName("in_waiting")
    var isAlreadyApplied: Boolean = false
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(count)
        dest.writeLong(timestamp)
        // The flag is written as an int, 1 for true and 0 for false, and reading maps any nonzero
        // value back to true.
        dest.writeInt(if (isAlreadyApplied) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaWaitInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaWaitInfo> {
        override fun createFromParcel(parcel: Parcel): CylaRaWaitInfo {
            // The reads run in constructor order and must match the write order, since two longs
            // in the wrong order would swap count and timestamp without any error.
            return CylaRaWaitInfo(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CylaRaWaitInfo?> {
            return arrayOfNulls(size)
        }

    }
}

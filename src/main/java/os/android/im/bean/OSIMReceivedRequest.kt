/*
 * Carries a sequence number, a session id and a millisecond timestamp, with the timestamp mapped
 * to the JSON key milliTs. In a Parcel the layout is: seq flag and long, then the session id, then
 * the ts flag and long. For example, seq = null and ts = 5 writes 0, the id, 1, 5.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSIMReceivedRequest(
    var seq: Long? = null,
    var sessionId: String? = null,
    /** 毫秒时间戳，序列化字段名 milliTs */
    @SerializedName("milliTs")
    var ts: Long? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (seq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because seq is a var property, so the null check above gives no
            // smart cast.
            dest.writeLong(seq!!)
        }
        dest.writeString(sessionId)
        if (ts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ts!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<OSIMReceivedRequest> {
        override fun createFromParcel(parcel: Parcel): OSIMReceivedRequest? {
            // Named arguments are evaluated in the order they are written, so the reads run in the
            // same order as the writes.
            return OSIMReceivedRequest(
                seq = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },

                sessionId = parcel.readString(),

                ts = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<OSIMReceivedRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a group-message sync request: Gson maps the JSON keys "seqRanges", "begin" and "end" onto
 * the range list and its bounds, and Parcelable lets the request be written to a Parcel. The outer
 * writer emits the range list and then the user ID, and hands each range to its own writer inline.
 * The creators read the fields back in the same order, so any change to one side must be matched
 * on the other.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSIMSyncGroupMessageRequest(
    @field:SerializedName("seqRanges") var sessions: List<Range>? = null,
    var userID: Long? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        val sessions = sessions
        if (sessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the ranges so the creator knows how many Range records to
            // read. An empty list writes flag 1 and count 0, and reads back as an empty list
            // rather than null.
            dest.writeInt(sessions.size)
            for (range in sessions) {
                // Ranges are written inline with no class name, so the creator reads them through
                // Range.CREATOR directly. For one range ("a", 5, null) and userID 7, the parcel
                // holds 1, 1, "a", 1, 5, 0, 1, 7.
                range.writeToParcel(dest, flags)
            }
        }
        val userID = userID
        if (userID == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeLong(userID)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Range(
        var sessionId : String? = null,
        @field:SerializedName("begin") var minSeq: Long? = null,
        @field:SerializedName("end") var maxSeq: Long?= null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The session ID has no presence flag, because writeString and readString carry null
            // themselves.
            dest.writeString(sessionId)
            val minSeq = minSeq
            if (minSeq == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(minSeq)
            }
            val maxSeq = maxSeq
            if (maxSeq == null) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeLong(maxSeq)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Range> {
            override fun createFromParcel(parcel: Parcel): Range {
                return Range(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<Range?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<OSIMSyncGroupMessageRequest> {
        override fun createFromParcel(parcel: Parcel): OSIMSyncGroupMessageRequest {
            val sessions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Range>(size)
                for (i in 0 until size) {
                    list.add(Range.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val userID = if (parcel.readInt() != 0) parcel.readLong() else null
            return OSIMSyncGroupMessageRequest(sessions, userID)
        }

        override fun newArray(size: Int): Array<OSIMSyncGroupMessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}

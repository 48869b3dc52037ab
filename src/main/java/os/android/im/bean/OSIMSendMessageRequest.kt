/*
 * Holds an outgoing IM message. Gson maps messageId to the JSON key msgId and type to msgFrom. The
 * secondary constructor builds it from an OSIMMessage, and the Parcelable code sends it through a
 * Parcel. writeToParcel and CREATOR must read and write fields in the same order, and each
 * nullable number is preceded by a 0/1 presence flag.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OSIMSendMessageRequest(
    @field:SerializedName("msgId")
    var messageId:String?= null,
    var localId:String?= null,
    var seq:Long? = null,
    var sessionId:String? = null,
    var groupId:Long? = null,
    var from:Long? = null,
    var to:Long? = null,
    var createTime:Long = 0,
    var status:Int? = null,
    @field:SerializedName("msgFrom")
    var type:Int? = null,
    var sessionType:Int? = null,
    var contentType:Int? = null,
    var content:String? = null,
    var upgrade:Boolean = false,
    val atList: MutableList<OSIMMention>? = null
):Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OSIMSendMessageRequest> {
            // Reads fields in exactly the order writeToParcel writes them. A missing or reordered
            // read shifts every later field. Each nullable number first consumes its flag int and
            // reads the value only when that flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = OSIMSendMessageRequest(
                messageId = parcel.readString(),
                localId = parcel.readString(),
                seq = if (parcel.readInt() == 0) null else parcel.readLong(),
                sessionId = parcel.readString(),
                groupId = if (parcel.readInt() == 0) null else parcel.readLong(),
                from = if (parcel.readInt() == 0) null else parcel.readLong(),
                to = if (parcel.readInt() == 0) null else parcel.readLong(),
                createTime = parcel.readLong(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                sessionType = if (parcel.readInt() == 0) null else parcel.readInt(),
                contentType = if (parcel.readInt() == 0) null else parcel.readInt(),
                content = parcel.readString(),
                upgrade = parcel.readInt() != 0,
                atList = if (parcel.readInt() == 0) null else ArrayList<OSIMMention>().apply { repeat(parcel.readInt()) { add(OSIMMention.CREATOR.createFromParcel(parcel)) } },
            )

            override fun newArray(size: Int) = arrayOfNulls<OSIMSendMessageRequest>(size)
        }
    }

    /**
     * Parses groupId, from and to with toLongOrNull, so a non-numeric id such as "abc" becomes
     * null instead of throwing. atList is copied into a new mutable list, so adding to or removing
     * from this request's list leaves the message's list unchanged, though both lists hold the
     * same mention objects.
     */
    constructor(message: OSIMMessage) :this(
        messageId = message.messageId,
        localId = message.localId,
        seq = message.seq,
        sessionId = message.sessionId,
        groupId = message.groupId?.let { it.toLongOrNull() },
        from = message.from?.let { it.toLongOrNull() },
        to = message.to?.let { it.toLongOrNull() },
        createTime = message.createTime,
        status = message.status,
        type = message.type,
        sessionType = message.sessionType,
        contentType = message.contentType,
        content = message.content,
        upgrade = message.upgrade,
        atList = message.atList?.toMutableList()
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(messageId)
            writeString(localId)
            val value = seq
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(value)
            }
            writeString(sessionId)
            val value1 = groupId
            if (value1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(value1)
            }
            val value2 = from
            if (value2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(value2)
            }
            val value3 = to
            if (value3 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(value3)
            }
            // createTime is non-null, so it is written as a bare long with no presence flag,
            // matching the direct readLong in CREATOR.
            writeLong(createTime)
            val value4 = status
            if (value4 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value4)
            }
            val value5 = type
            if (value5 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value5)
            }
            val value6 = sessionType
            if (value6 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value6)
            }
            val value7 = contentType
            if (value7 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value7)
            }
            writeString(content)
            // upgrade is stored as 1 or 0. On reading, any nonzero int becomes true.
            writeInt(if (upgrade) 1 else 0)
            // The local copy lets the compiler smart-cast the mutable property after the null
            // check.
            val atList = atList
            if (atList == null) {
                writeInt(0)
            } else {
                // The layout is flag 1, list size, then each mention in list order. A list of two
                // mentions writes 1, 2 and then both records.
                writeInt(1)
                writeInt(atList.size)
                for (it in atList) {
                    // Each mention writes its own fields inline into the same Parcel, using the
                    // flags passed to this method.
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}

/*
 * Room entity for the Message table, storing one chat message per row with mostly nullable
 * identifier, session and content columns. The secondary constructor builds a row from an
 * OSIMMessage. The Parcelable support lets a row be written to and rebuilt from a Parcel.
 * writeToParcel and OSIMMessageTableCreator must use the same field order, because a parcel stores
 * values by position and not by name.
 */
package os.android.im.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import os.android.im.bean.OSIMMessage
import app.util3.GsonUtils

/**
 * Each composite index can serve queries that filter on its leading columns in the listed order,
 * so reordering its columns changes which queries it can speed up.
 */
@Entity(
    tableName = "Message",
    indices = [
        Index(value = ["messageId"], name = "idx_message_id"),
        Index(value = ["localId"], name = "idx_message_local_id"),
        Index(value = ["userId", "sessionId", "createTime"], name = "idx_message_user_session_time"),
        Index(value = ["sessionId", "userId", "createTime", "from", "contentType"], name = "idx_message_unread"),
    ],
)
data class OSIMMessageTable(
    @PrimaryKey
    var id: String = "",
    var messageId: String? = null,
    var localId: String? = null,
    var seq: Long? = null,
    var userId: String? = null,
    var sessionId: String? = null,
    var groupId: String? = null,
    var from: String? = null,
    var to: String? = null,
    var createTime: Long = 0L,
    var status: Int? = null,
    var type: Int = 0,
    var sessionType: Int? = null,
    var contentType: Int? = null,
    var content: String? = null,
    var upgrade: Boolean = false,
    var extra: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OSIMMessageTable> = OSIMMessageTableCreator()
    }

    /**
     * This constructor leaves id empty and userId null, so both need real values before insert;
     * rows that share the same empty primary key would collide.
     */
    constructor(message: OSIMMessage) : this(
        id = "",
        messageId = message.messageId,
        localId = message.localId,
        seq = message.seq,
        userId = null,
        sessionId = message.sessionId,
        groupId = message.groupId,
        from = message.from,
        to = message.to,
        createTime = message.createTime,
        status = message.status,
        type = message.type,
        sessionType = message.sessionType,
        contentType = message.contentType,
        content = message.content,
        upgrade = message.upgrade,
        // Falls back to the serialized extra map when no raw extra is present
        extra = message.extra ?: message.extraMap?.let { GsonUtils.toJson2(it) },
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is preceded by a 0/1 presence flag. For example, seq = 5 writes 1 and
     * then 5L, while a null seq writes only 0. Strings need no flag because writeString accepts
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.messageId)
        dest.writeString(this.localId)
        if (this.seq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.seq!!)
        }
        dest.writeString(this.userId)
        dest.writeString(this.sessionId)
        dest.writeString(this.groupId)
        dest.writeString(this.from)
        dest.writeString(this.to)
        dest.writeLong(this.createTime)
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        dest.writeInt(this.type)
        if (this.sessionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionType!!)
        }
        if (this.contentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentType!!)
        }
        dest.writeString(this.content)
        // The boolean is written as an int, and the reader maps any nonzero value back to true.
        dest.writeInt(if (this.upgrade) 1 else 0)
        dest.writeString(this.extra)
    }

    class OSIMMessageTableCreator : Parcelable.Creator<OSIMMessageTable> {
        /**
         * Arguments are read positionally in write order. The first string is forced non-null
         * because id is declared non-null and is always written as a string.
         */
        override fun createFromParcel(source: Parcel): OSIMMessageTable {
            return OSIMMessageTable(
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<OSIMMessageTable?> {
            return arrayOfNulls(size)
        }
    }
}

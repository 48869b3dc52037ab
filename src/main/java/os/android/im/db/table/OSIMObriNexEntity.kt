/*
 * Maps one row of the family_message table for Room and lets the same object travel through a
 * Parcel. The secondary constructor copies an OSIMMessage field by field, but id and userId are
 * not taken from it and keep their defaults, and a null atList is serialized as an empty list for
 * mention. writeToParcel and createFromParcel form a pair that must list the fields in the same
 * order with the same encodings, since a Parcel carries no field names.
 */
package os.android.im.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util3.GsonUtils
import os.android.im.bean.OSIMMention
import os.android.im.bean.OSIMMessage

@Entity(tableName = "family_message")
data class OSIMObriNexEntity(
    @PrimaryKey
    var id: String = "",
    var messageId: String? = null, // 消息ID
    var localId: String? = null, // 本地消息ID
    var seq: Long? = null,
    var userId: String? = null, // 消息关联的用户ID
    var sessionId: String? = null, // 会话ID
    var groupId: String? = null, // 群组ID
    var from: String? = null,
    var to: String? = null,
    var createTime: Long = 0L, // 创建时间
    var sendTime: Long = 0L, // 发送时间
    var status: Int? = null, // 消息状态
    var type: Int = 0,
    var sessionType: Int? = null, // 会话类型
    var contentType: Int? = null, // 消息内容类型
    var content: String? = null, // 消息内容
    var upgrade: Boolean = false, // 是否为升级消息
    var extra: String? = null, // 扩展内容JSON
    var mention: String? = null, // @ 提及列表JSON
) : Parcelable {

    // 从 OSIMMessage 转换的构造函数
    constructor(message: OSIMMessage) : this(
        messageId = message.messageId,
        localId = message.localId,
        seq = message.seq,
        sessionId = message.sessionId,
        groupId = message.groupId,
        from = message.from,
        to = message.to,
        createTime = message.createTime,
        sendTime = message.sendTime,
        status = message.status,
        type = message.type,
        sessionType = message.sessionType,
        contentType = message.contentType,
        content = message.content,
        upgrade = message.upgrade,
        extra = when {
            // A raw extra string takes precedence; extraMap is converted to JSON only when extra
            // is null, and with both null the column stays null.
            message.extra != null -> message.extra
            message.extraMap != null -> GsonUtils.toJson2(message.extraMap)
            else -> null
        },
        mention = GsonUtils.toJson2(
            message.atList?: emptyList<OSIMMention>()
        )
    )

   /**
    * Returns 0 because every field is a string, number or boolean, with no file descriptor.
    */
   override fun describeContents(): Int = 0

    /**
     * Each nullable number becomes a presence int followed by the value only when present, so seq
     * = 42 writes 1 then 42L, while seq = null writes just 0; adding or reordering a field here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(messageId)
            writeString(localId)
            // 可空字段先写入是否存在的标记 (0 为空，1 有值)
            seq.let { if (it == null) writeInt(0) else { writeInt(1); writeLong(it) } }
            writeString(userId)
            writeString(sessionId)
            writeString(groupId)
            writeString(from)
            writeString(to)
            writeLong(createTime)
            writeLong(sendTime)
            status.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            writeInt(type)
            sessionType.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            contentType.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            writeString(content)
            // The boolean is stored as int 1 or 0, and the reader treats any nonzero value as
            // true.
            writeInt(if (upgrade) 1 else 0)
            writeString(extra)
            writeString(mention)
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which naming the
     * companion object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<OSIMObriNexEntity> {
        override fun createFromParcel(parcel: Parcel): OSIMObriNexEntity {
            // Reads back in write order; id is never null when written, so the !! holds for
            // parcels produced by writeToParcel but throws on a parcel whose first string is null.
            return OSIMObriNexEntity(
                id = parcel.readString()!!,
                messageId = parcel.readString(),
                localId = parcel.readString(),
                seq = if (parcel.readInt() == 0) null else parcel.readLong(),
                userId = parcel.readString(),
                sessionId = parcel.readString(),
                groupId = parcel.readString(),
                from = parcel.readString(),
                to = parcel.readString(),
                createTime = parcel.readLong(),
                sendTime = parcel.readLong(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = parcel.readInt(),
                sessionType = if (parcel.readInt() == 0) null else parcel.readInt(),
                contentType = if (parcel.readInt() != 0) parcel.readInt() else null,
                content = parcel.readString(),
                upgrade = parcel.readInt() != 0,
                extra = parcel.readString(),
                mention = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OSIMObriNexEntity?> {
            return arrayOfNulls(size)
        }
    }
}

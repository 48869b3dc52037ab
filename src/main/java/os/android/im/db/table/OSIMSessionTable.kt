/*
 * Stores one chat session as a Room row in the Session table and lets the same object travel
 * between Android components as a Parcelable. A session can be built from an OSIMSession model,
 * and its lastTime and lastReadTime fields feed the time helper. writeToParcel and SessionCreator
 * must write and read the fields in exactly the same order, and nullable numbers use a presence
 * flag before the value. The unique index allows at most one row per sessionId and userId pair.
 */
package os.android.im.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import os.android.im.bean.OSIMSession
import app.util3.TimeUtils

@Entity(
    tableName = "Session",
    indices = [
        Index(value = ["sessionId", "userId"], unique = true, name = "idx_session_primary"),
        Index(value = ["userId", "type", "lastTime", "topping"], name = "idx_session_list"),
        Index(value = ["userId", "lastTime", "lastReadTime", "type"], name = "idx_session_unread")
    ]
)
/**
 * The secondary constructor copies fields from OSIMSession but leaves id at its empty default and
 * userId as null. It parses sweet into intimacy, so "2.5" gives 2.5f, while a null or non-numeric
 * value gives 0f.
 */
data class OSIMSessionTable(
    @PrimaryKey
    var id: String = "",
    var sessionId: String? = null,
    var type: Int? = null,
    var intimacy: Float? = null,
    var userId: String? = null,
    var to: String? = null,
    var toInfo: String? = null,
    var lastTime: Long = 0,
    var lastMessageId: String? = null,
    var lastReadTime: Long = 0,
    var topping: Boolean? = null,
    var deepChat: String? = null
) : Parcelable {

    // 辅助构造函数：从 Session Model 转换
    constructor(session: OSIMSession) : this(
        sessionId = session.sessionId,
        type = session.type,
        intimacy = session.sweet?.toFloatOrNull() ?: 0f,
        to = session.to,
        toInfo = session.toInfo,
        lastTime = session.lastTime,
        lastMessageId = session.lastMessage?.messageId,
        lastReadTime = session.lastReadTime,
        topping = session.topping,
        deepChat = session.deepChat
    )

    // 辅助方法
    fun getSessionWriteReadTime(): Long {
        val currentTime = TimeUtils.currentTime()
        // Returns the later of lastTime and the current time. For example, lastTime 1000 with
        // current time 900 returns 1000.
        return if (lastTime < currentTime) currentTime else lastTime
    }
    
    fun isFamilySession(): Boolean {
        // A null type compares unequal here, so it returns false.
        return type == 2
    }

    fun toSimpleString(): String {
        return "sessionId = $sessionId, id = $id, type = $type, to = $to, lasTime = $lastTime, lastReadTime = $lastReadTime lastMessageId = $lastMessageId, deepChat = $deepChat"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sessionId)
        // Nullable numbers are written as a flag, 0 for null or 1 followed by the value, so the
        // reader knows whether to read a value.
        if (type==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        if (intimacy==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(intimacy!!)
        }
        parcel.writeString(userId)
        parcel.writeString(to)
        parcel.writeString(toInfo)
        parcel.writeLong(lastTime)
        parcel.writeString(lastMessageId)
        parcel.writeLong(lastReadTime)
        if (topping==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            parcel.writeInt(if (topping!!)1 else 0)
        }
        parcel.writeString(deepChat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSIMSessionTable> = SessionCreator()
    }

    class SessionCreator : Parcelable.Creator<OSIMSessionTable> {
        override fun createFromParcel(source: Parcel): OSIMSessionTable {
            // Kotlin evaluates arguments left to right, so each flag is read before its value. The
            // first readString is forced non-null, which holds because id is written from a
            // non-null field.
            return OSIMSessionTable(
                source.readString()!!,
                source.readString(),
                if (source.readInt()==0) null else source.readInt(),
                if (source.readInt()==0) null else source.readFloat(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readString(),
                source.readLong(),
                if (source.readInt()==0) null else source.readInt()!=0,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<OSIMSessionTable?> {
            return arrayOfNulls(size)
        }
    }

}

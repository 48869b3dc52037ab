/*
 * A chat session record that can be copied from another session, built from a database row, filled
 * from JSON through the SerializedName mappings, or sent between components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order, using 0/1 presence flags for
 * type, lastMessage and topping. compareTo sets list order: family sessions first, then sessions
 * whose `to` passes isLowPriority, then pinned ones, then lastTime descending with zero times last
 * and sessionId as the tie-break. handleDeepTaskData stores a validated deep-chat payload as JSON
 * in deepChat.
 */
package os.android.im.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.util.CommonUtils
import common.isLowPriority
import app.log.AppLog
import im.observer.ImLog
import os.android.im.db.table.OSIMSessionTable
import app.util3.GsonUtils
import app.util3.TimeUtils
import java.util.Locale

/**
 * equals, hashCode and toString are overridden below, so the generated data-class versions are not
 * used.
 */
data class OSIMSession(
    var sessionId: String? = null,
    @com.google.gson.annotations.SerializedName("sessionType") var type: Int? = null,
    @com.google.gson.annotations.SerializedName("peerId") var to: String? = null,
    var toInfo: String? = null,
    var lastTime: Long = 0,
    var lastMessage: OSIMMessage? = null,
    var lastReadTime: Long = 0,
    var unread: Long = 0,
    @com.google.gson.annotations.SerializedName("isPinned") var topping: Boolean? = null,
    var deepChat: String? = null,
    @com.google.gson.annotations.SerializedName("sweet_rate") var sweet: String? = null,
): Parcelable, Comparable<OSIMSession> {


    /**
     * Runtime attachments are marked transient so Gson skips them. They are also left out of the
     * parcel, equals, hashCode and the copy constructor, so any copy or unparcelled session has
     * them null.
     */
    @Transient
    var extra: Any? = null

    @Transient
    var extraUserInfo :Any? = null

    @Transient
    var extraDeepChat:Any?= null

    /**
     * Copies field by field. The new session shares the same lastMessage object and starts with
     * null extras.
     */
    constructor(session: OSIMSession) : this(
        sessionId = session.sessionId,
        type = session.type,
        to = session.to,
        toInfo = session.toInfo,
        lastTime = session.lastTime,
        lastMessage = session.lastMessage,
        lastReadTime = session.lastReadTime,
        unread = session.unread,
        topping = session.topping,
        deepChat = session.deepChat,
        sweet = session.sweet,
    )

    /**
     * From a stored row, lastMessage is only an OSIMMessage built from the message id and unread
     * always starts at 0. The float intimacy becomes the sweet string via formatIntimacy.
     */
    constructor(session: OSIMSessionTable) : this(
        sessionId = session.sessionId,
        type = session.type,
        to = session.to,
        toInfo = session.toInfo,
        lastTime = session.lastTime,
        lastMessage = OSIMMessage(session.lastMessageId),
        lastReadTime = session.lastReadTime,
        unread = 0,
        topping = session.topping,
        deepChat = session.deepChat,
        sweet = formatIntimacy(session.intimacy)
    )

    val lastMessageTime: Long
        get() = lastTime

    /**
     * Returns the later of now and lastTime, so a read time written with it is never before the
     * last message. For example, lastTime 2000 and now 1500 gives 2000.
     */
    val sessionWriteReadTime: Long
        get() {
            val now = TimeUtils.currentTime()
            return if (lastTime < now) now else lastTime
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        // writeInt returns Unit, so `also` writes the value right after the 1 flag. A null type
        // writes only 0, which CREATOR reads as null.
        if (type == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(type!!) }
        dest.writeString(to)
        dest.writeString(toInfo)
        dest.writeLong(lastTime)
        // The nested message writes itself inline after its flag, and CREATOR reads it back with
        // the parcelize creator at the same position.
        if (lastMessage == null) dest.writeInt(0) else dest.writeInt(1).also { lastMessage!!.writeToParcel(dest, flags) }
        dest.writeLong(lastReadTime)
        dest.writeLong(unread)
        // topping takes two ints (1, then 1 or 0) when set, and a single 0 when null.
        topping?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(deepChat)
        dest.writeString(sweet)
    }

    override fun describeContents(): Int = 0

    /**
     * Compares all eleven constructor fields and ignores the transient extras. This matches the
     * field set hashed in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as OSIMSession

        return when {
            sessionId != other.sessionId -> false
            type != other.type -> false
            sweet != other.sweet -> false
            to != other.to -> false
            lastTime != other.lastTime -> false
            toInfo != other.toInfo -> false
            lastMessage != other.lastMessage -> false
            lastReadTime != other.lastReadTime -> false
            unread != other.unread -> false
            topping != other.topping -> false
            deepChat != other.deepChat -> false
            else -> true
        }
    }

    /**
     * A null payload, or one that fails isValidOnAPIResult, clears deepChat. Otherwise the passed
     * object itself is changed (msg_type and possibly ts) before it is serialized, so the caller
     * sees those changes.
     */
    fun handleDeepTaskData(data: OSIMMessage.MessageDeepChatChanged?) {
        when {
            data == null || !data.isValidOnAPIResult() -> {
                if (ImLog.enabled) {
                    ImLog.logInfo("_deep", "deep chat handleDeepTaskData force hide data = $data")
                }
                deepChat = null
            }

            else -> with(data) {
                msg_type = 1
                if (ts == 0L)
                    // A zero ts is filled with TimeUtils.currentTime() / 1000.
                    ts = TimeUtils.currentTime() / 1000
                if (ImLog.enabled) {
                    ImLog.logInfo("_deep", "deep chat handleDeepTaskData ok data = $data")
                }
                this@OSIMSession.deepChat = GsonUtils.toJson2(data)
            }
        }
    }

    /**
     * Uses the same fields as equals, so equal sessions hash equally. type adds its Int value
     * directly, with 0 for null.
     */
    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + (type ?: 0)
        result = 31 * result + (sweet?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (toInfo?.hashCode() ?: 0)
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + lastReadTime.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + (topping?.hashCode() ?: 0)
        result = 31 * result + (deepChat?.hashCode() ?: 0)
        return result
    }

    val isFamilySession: Boolean
        get() = type == 2

    val isVisitorSession: Boolean
        get() = to == "2"

    val isTipFromSystem: Boolean
        get() = to != null && isLowPriority(to!!)

    /**
     * Private alias read by compareTo on both this and other.
     */
    private val isFamily: Boolean
        get() = isFamilySession

    /**
     * Shorter log form that leaves out toInfo, lastMessage, lastReadTime and deepChat.
     */
    fun toSimpleString(): String {
        return "sessionId = $sessionId, to = $to, type = $type, lastTime = $lastTime, unread = $unread, topping = $topping, sweet = $sweet"
    }

    /**
     * Equal sessions return 0 at once. Otherwise the first rule that separates the two decides.
     * For example, a family session sorts before a pinned one, and two pinned sessions fall
     * through to time order. Any exception is logged and treated as equal.
     */
    override fun compareTo(other: OSIMSession): Int {
        if (equals(other)) {
            return COMPARE_EQUAL
        }
        try {
            // 1. 特殊处理家人会话(最高优先级)
            if (isFamily || other.isFamily) {
                if (isFamily && other.isFamily) {
                    return compareByTimeWithZero(other)
                }
                return if (isFamily) COMPARE_BEFORE else COMPARE_AFTER
            }

            // 2. 处理系统会话
            if (isTipFromSystem && other.isTipFromSystem) {
                return compareByTimeWithZero(other)
            }
            if (isTipFromSystem) {
                return COMPARE_BEFORE
            }
            if (other.isTipFromSystem) {
                return COMPARE_AFTER
            }

            // 3. 处理置顶会话
            if (topping == true && other.topping != true) {
                return COMPARE_BEFORE
            }
            if (topping != true && other.topping == true) {
                return COMPARE_AFTER
            }

            // 4. 处理普通会话
            return compareByTimeWithZero(other)
        } catch (e: Exception) {
            AppLog.errorWithThrowable(TAG, "Compare error: ${e.message}", e)
            return COMPARE_EQUAL
        }
    }

    /**
     * Sessions with lastTime 0 go after all timed ones. Timed sessions sort newest first, so 500
     * against 300 returns -1 and 500 is placed first. Equal times, including two zeros, fall back
     * to sessionId.
     */
    private fun compareByTimeWithZero(other: OSIMSession): Int {
        return try {
            val thisIsZero = lastTime == 0L
            val otherIsZero = other.lastTime == 0L

            when {
                // 如果一个是0一个不是0，不是0的排在前面
                thisIsZero && !otherIsZero -> COMPARE_AFTER
                !thisIsZero && otherIsZero -> COMPARE_BEFORE
                // 如果都是0，比较sessionId
                thisIsZero && otherIsZero -> {
                    compareBySessionId(other)
                }

                // 都不是0，比较时间（降序）
                else -> {
                    when {
                        other.lastTime > lastTime -> COMPARE_AFTER
                        other.lastTime < lastTime -> COMPARE_BEFORE
                        else -> compareBySessionId(other)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(TAG, "Compare time error: ${e.message}", e)
            COMPARE_EQUAL
        }
    }

    /**
     * Orders ids in descending string order: this "b" against other "a" gives "a".compareTo("b") =
     * -1, so "b" comes first. A null id sorts after a non-null one, and the literal 1 equals
     * COMPARE_AFTER.
     */
    private fun compareBySessionId(other: OSIMSession): Int {
        return try {
            when {
                sessionId == null && other.sessionId == null -> COMPARE_EQUAL
                sessionId == null -> 1
                other.sessionId == null -> COMPARE_BEFORE
                else -> other.sessionId!!.compareTo(sessionId!!)
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(TAG, "Compare sessionId error: ${e.message}", e)
            COMPARE_EQUAL
        }
    }

    @SuppressLint("DefaultLocale")
    companion object {
        private const val TAG = "tag_session_sort"
        /**
         * Negative places this before other in an ascending sort, and positive places it after.
         */
        private const val COMPARE_BEFORE = -1
        private const val COMPARE_AFTER = 1
        private const val COMPARE_EQUAL = 0

        @JvmField
        val CREATOR: Parcelable.Creator<OSIMSession> = object : Parcelable.Creator<OSIMSession> {
            // Reads in exactly the order writeToParcel writes. For each flagged field, the flag
            // int is consumed before the value is read.
            override fun createFromParcel(parcel: Parcel): OSIMSession = OSIMSession(
                sessionId = parcel.readString(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                to = parcel.readString(),
                toInfo = parcel.readString(),
                lastTime = parcel.readLong(),
                lastMessage = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<OSIMMessage>().createFromParcel(parcel),
                lastReadTime = parcel.readLong(),
                unread = parcel.readLong(),
                topping = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                deepChat = parcel.readString(),
                sweet = parcel.readString()
            )
            override fun newArray(size: Int): Array<OSIMSession?> = arrayOfNulls(size)
        }

        // Two decimals without trailing zeros; "" for null or on failure
        private fun formatIntimacy(intimacy: Float?): String = runCatching {
            intimacy?.let {
                // Rounds to two places with a dot separator, then strips trailing zeros and a bare
                // dot. For example, 3.5f becomes "3.50" and then "3.5", and 5.0f becomes "5.00"
                // and then "5".
                if (it == 0.0f) "0" else String.format(Locale.US, "%.2f", it).replace(Regex("\\.?0+$"), "")
            } ?: ""
        }.getOrDefault("")
    }


    /**
     * Lists every constructor field but none of the transient extras.
     */
    override fun toString(): String {
        return "OSIMSession(sessionId=$sessionId, type=$type, to=$to, toInfo=$toInfo, lastTime=$lastTime, lastMessage=$lastMessage, lastReadTime=$lastReadTime, unread=$unread, topping=$topping, deepChat=$deepChat, sweet=$sweet)"
    }
}

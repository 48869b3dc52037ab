/*
 * Holds one IM message as a Parcelable data class. It can be filled from JSON, where Gson reads
 * the keys named by SerializedName; from another message; or from two database row types. Each
 * secondary constructor parses the extra JSON string into a string map. localLoginUserId is not
 * set by any constructor, so it starts null and must be assigned before isValidOwnerState can
 * pass. That check compares the client's current user, that stored login user and, for chat and
 * system notification sessions, the owner taken from receiver or to. Companion constants give the
 * codes for type, status, sessionType and contentType, and nested classes model content bodies.
 */
package os.android.im.bean

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.db.table.OSIMObriNexEntity
import os.android.im.db.table.OSIMMessageTable
import app.util3.GsonUtils
import app.util3.TimeUtils

/**
 * Primary constructor fields: messageId is read from JSON key "msgId", type from "msgFrom" and
 * extraMap from "exts". atList is the only val, so it cannot be reassigned after construction.
 */
@Parcelize
data class OSIMMessage(
    @SerializedName("msgId")
    var messageId: String? = null,
    var localId: String? = null,
    var seq: Long? = null,
    var sessionId: String? = null,
    var groupId: String? = null,
    var from: String? = null,
    var to: String? = null,
    var createTime: Long = 0,
    var sendTime: Long = 0,
    var status: Int? = null,
    @SerializedName("msgFrom")
    var type: Int = 0,
    var sessionType: Int? = null,
    var contentType: Int? = null,
    var content: String? = null,
    var upgrade: Boolean = false,
    var extra: String? = null,
    @SerializedName("exts")
    var extraMap: Map<String, String>? = null,
    val atList: List<OSIMMention>? = null,
    var receiver: String? = null,
) : Parcelable {
    /**
     * Copies every field except atList and receiver, which become null. localLoginUserId and any
     * are body properties, so they are not copied. extraMap is taken from the source if present;
     * otherwise it is parsed from extra, so a source with extra {"scene":"link"} and no map yields
     * a map with one entry.
     */
    constructor(message: OSIMMessage) : this(
        message.messageId,
        message.localId,
        message.seq,
        message.sessionId,
        message.groupId,
        message.from,
        message.to,
        message.createTime,
        message.sendTime,
        message.status,
        message.type,
        message.sessionType,
        message.contentType,
        message.content,
        message.upgrade,
        message.extra,
        message.extraMap ?: GsonUtils.fromJson<Map<String, String>?>(
            message.extra,
            object : TypeToken<Map<String, String>>() {}.type
        ), null, null,
    )

    /**
     * Builds from a stored row. sendTime is always 0 here, extraMap is always parsed from extra,
     * and atList and receiver stay null.
     */
    constructor(message: OSIMMessageTable) : this(
        message.messageId,
        message.localId,
        message.seq,
        message.sessionId,
        message.groupId,
        message.from,
        message.to,
        message.createTime,
        0,
        message.status,
        message.type,
        message.sessionType,
        message.contentType,
        message.content,
        message.upgrade,
        message.extra,
        GsonUtils.fromJson<Map<String, String>?>(
            message.extra,
            object : TypeToken<Map<String, String>>() {}.type
        ), null, null,
    )

    /**
     * Same as the row constructor, but sendTime is kept and atList is parsed from the entity's
     * mention JSON.
     */
    constructor(message: OSIMObriNexEntity) : this(
        message.messageId,
        message.localId,
        message.seq,
        message.sessionId,
        message.groupId,
        message.from,
        message.to,
        message.createTime,
        message.sendTime,
        message.status,
        message.type,
        message.sessionType,
        message.contentType,
        message.content,
        message.upgrade,
        message.extra,
        GsonUtils.fromJson<Map<String, String>?>(
            message.extra,
            object : TypeToken<Map<String, String>>() {}.type
        ),
        GsonUtils.fromJson<MutableList<OSIMMention>>(
            message.mention,
            object : TypeToken<List<OSIMMention>>() {}.type
        ),
        null,
    )

    /**
     * Excluded from the Parcel. The JVM transient flag also makes Gson skip it by default.
     */
    @IgnoredOnParcel
    @Transient
    var any: Any? = null

    /**
     * Not written to the Parcel, so a message read back from a Parcel has it null and fails the
     * scene2 check until it is reassigned.
     */
    @IgnoredOnParcel
    var localLoginUserId: String? = null

    /**
     * Builds the multi-line text logged by all three isValidOwnerState warnings. trimIndent strips
     * the shared indentation and the leading blank line of the raw string.
     */
    private fun printSimpleValidString(): String {
        val currentUserId = IMClient.currentUserId
        val localLoginUserId = this.localLoginUserId
        val messageId = this.messageId
        val sessionId = this.sessionId
        val from = this.from
        val to = this.to
        val receiver = this.receiver
        return """
                current userId: $currentUserId
                localLoginUserId: $localLoginUserId
                message id: $messageId
                session id: $sessionId
                from: $from
                to: $to
                receiver: $receiver""".trimIndent()
    }

    /**
     * Precedence is receiver, then to, where empty and "0" both count as absent. Example: receiver
     * "0" and to "42" give "42". If both are absent it falls back to localLoginUserId, which makes
     * the scene3 comparison pass.
     */
    fun getMessageOwnerFromServer(): String? {
        return if (!receiver.isNullOrEmpty() && receiver != "0") {
            receiver
        } else if (!to.isNullOrEmpty() && to != "0") {
            to
        } else {
            localLoginUserId
        }
    }

    private fun getMessageOwnerFromLocal(): String? {
        return localLoginUserId
    }

    /**
     * 验证消息合法性
     */
    fun isValidOwnerState(): Boolean {
        // Scene1: there is no logged-in client user, so no message is accepted.
        if (IMClient.currentUserId.isNullOrBlank()) {
            AppLog.warn("tag_im" + "_client", "filter isValidOwnerState scene1 check ${printSimpleValidString()}")
            return false
        }
        // Scene2: also fails when localLoginUserId was never set, because null differs from a
        // non-blank current id.
        if (localLoginUserId != IMClient.currentUserId) {
            AppLog.warn("tag_im" + "_client", "filter isValidOwnerState scene2 check ${printSimpleValidString()}")
            return false
        }
        // Only chat (1) and system notification (4) sessions get the owner check; family and audio
        // room sessions skip it.
        if (sessionType == SESSION_TYPE_CHAT || sessionType == SESSION_TYPE_SYSTEM_NOTIFICATION) {
            if (getMessageOwnerFromLocal() != getMessageOwnerFromServer()) {
                AppLog.warn("tag_im" + "_client", "filter isValidOwnerState scene3 check ${printSimpleValidString()}")
                return false
            }
        }
        return true
    }

    /**
     * Leaves out localLoginUserId and any. content is printed in full.
     */
    override fun toString(): String {
        return "OSIMMessage(messageId=$messageId, localId=$localId, seq=$seq, sessionId=$sessionId, groupId=$groupId, from=$from, to=$to, createTime=$createTime, sendTime=$sendTime, status=$status, type=$type, sessionType=$sessionType, contentType=$contentType, content=$content, upgrade=$upgrade, extra=$extra, extraMap=$extraMap, atList=$atList, receiver=$receiver)"
    }

    /**
     * The label "context" prints the content value.
     */
    fun toSimpleString(): String {
        return "sessionId = " + sessionId + ", messageId = " + messageId + ", sessionType = " + sessionType + ", contentType = " + contentType + ", context = " + content + ", createTime = " + createTime
    }

    /**
     * A null status counts as success. Otherwise only STATUS_SENT does, so sending (0) and failed
     * (2) return false.
     */
    fun isSuccess(): Boolean {
        return status == null || (status != null && status == STATUS_SENT)
    }

    /**
     * True only for family sessions (code 2).
     */
    fun isObriNex(): Boolean {
        return sessionType != null && sessionType == SESSION_TYPE_FAMILY
    }

    /**
     * Parses extra into extraMap on first use and stores it in the field. This changes equals and
     * hashCode results for a message that had only extra. Example: extra {"scene":"link"} returns
     * true; any other scene, or a non-tips content type, returns false.
     */
    fun isMatchMessageTips(): Boolean {
        if (contentType == CONTENT_TYPE_SYSTEM_TIPS) {
            if (extraMap == null && !TextUtils.isEmpty(extra)) {
                extraMap = GsonUtils.fromJson<Map<String, String>>(
                    extra,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            }
            if (extraMap != null) {
                return "link" == extraMap!!["scene"]
            }
        }
        return false
    }

    /**
     * Compares 16 fields. sendTime, atList, receiver, localLoginUserId and any are ignored, so two
     * copies that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OSIMMessage

        if (messageId != other.messageId) return false
        if (localId != other.localId) return false
        if (seq != other.seq) return false
        if (sessionId != other.sessionId) return false
        if (groupId != other.groupId) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (createTime != other.createTime) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (sessionType != other.sessionType) return false
        if (contentType != other.contentType) return false
        if (content != other.content) return false
        if (upgrade != other.upgrade) return false
        if (extra != other.extra) return false
        if (extraMap != other.extraMap) return false

        return true
    }

    /**
     * Uses exactly the fields compared in equals, in the same order, so equal messages hash alike.
     * Int fields are added directly instead of through hashCode.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (localId?.hashCode() ?: 0)
        result = 31 * result + (seq?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (status ?: 0)
        result = 31 * result + type
        result = 31 * result + (sessionType ?: 0)
        result = 31 * result + (contentType ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + upgrade.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (extraMap?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val TYPE_CHAT = 0
        const val TYPE_UDP = 1
        const val TYPE_TCP = 2

        /**
         * Delivery states stored in status; isSuccess treats only 1, or no status, as success.
         */
        const val STATUS_SENDING = 0
        const val STATUS_SENT = 1
        const val STATUS_FAILED = 2

        /**
         * Values of sessionType; 1 and 4 get the owner check, and 2 is what isObriNex tests.
         */
        const val SESSION_TYPE_CHAT = 1
        const val SESSION_TYPE_FAMILY = 2
        const val SESSION_TYPE_AUDIO_ROOM = 3
        const val SESSION_TYPE_SYSTEM_NOTIFICATION = 4

        const val CONTENT_TYPE_TEXT = 101
        const val CONTENT_TYPE_IMAGE = 102
        const val CONTENT_TYPE_AUDIO = 103
        const val CONTENT_TYPE_VIDEO = 104

        /**
         * 系统提示信息
         */
        const val CONTENT_TYPE_SYSTEM_TIPS = 107

        /**
         * deep chat 消息有变化
         */
        const val CONTENT_TYPE_DEEP_CHAT_TASK = 122001

        /**
         * 消息撤回
         */
        const val CONTENT_TYPE_MESSAGE_DELETE = 119001

        const val EXT_KEY_SUBSIDY = "subsidy"
        const val EXT_KEY_REWARD = "slivers"
        const val EXT_BATCH_ID = "batch_id"
        const val EXT_KEY_TRANSLATE = "translate"
        const val EXT_KEY_LANGUAGE = "language"
        const val EXT_KEY_ORDER_TIME = "order_ts"
        const val EXT_KEY_DIAMOND_REPLY = "diamond_reply"

        /**
         * The two-argument call fills messageId and localId with empty strings; every other field
         * keeps its default.
         */
        private val EMPTY = OSIMMessage("", "")

        /**
         * JvmField exposes the set as a plain static field to Java callers.
         */
        @JvmField
        val CONTENT_TYPE_FAMILY_SYSTEM_TIPS = setOf(
            120101,
            120102,
            120103
        )
    }

    /**
     * audioUrl is read from JSON key "voiceUrl".
     */
    @Parcelize
    data class Audio(
        @SerializedName("voiceUrl")
        var audioUrl: String? = null,
        var dataSize: Long? = null,
        var duration: Long? = null,
    ) : Parcelable
    @Keep
    @Parcelize
    data class Video(
        var videoUrl: String? = null,
        var videoType: String? = null,
        var videoSize: Long? = null,
        var duration: Long? = null
    ) : Parcelable
    @Keep
    @Parcelize
    data class Image(var imageUrl: String? = null) : Parcelable
    @Keep
    @Parcelize
    data class Text(var content: String? = null) : Parcelable

    /**
     * The JSON key here is lowercase "msgid", unlike "msgId" on the outer class.
     */
    @Keep
    @Parcelize
    data class MessageDelete(@SerializedName("msgid") var messageId: String? = null) : Parcelable

    /**
     * Field names are snake case so Gson matches the JSON keys without SerializedName. msg_type
     * takes the TASK_ codes in the nested companion.
     */
    @Keep
    @Parcelize
    data class MessageDeepChatChanged(
        var msg_type: Int = 0, //1 创建任务, 2完成, 3弹窗, 4更新进度
        var task_type: Int = 0,
        var sub_task_type: Int = 0,
        var expire_time: Long = 0,//过期时间秒级
        var diamond: Long = 0, //目标钻石
        var reward_diamond: Long = 0, //现金钻石奖励
        var reward_diamond_second: Long = 0, //银币
        var ts: Long = 0
    ) : Parcelable {

        /**
         * Sums both reward kinds, for example 50 plus 20 gives 70.
         */
        fun getTotal(): Long = reward_diamond + reward_diamond_second

        /**
         * Needs a positive target and an unexpired task. The current time is divided by 1000 to
         * compare in seconds against expire_time; with expire_time 1000 and a current value of
         * 999500, the difference is 1, so the task is still valid.
         */
        fun isValidOnAPIResult(): Boolean {
            return diamond > 0 && (expire_time - TimeUtils.currentTime() / 1000 > 0)
        }

        /**
         * True for any of the four known codes; 0 or any other value gives false.
         */
        fun isUpdateProgressState(): Boolean {
            return TASK_UPDATE_PROGRESS == msg_type || TASK_COMPLETED == msg_type || TASK_REWARD == msg_type || TASK_CREATE == msg_type
        }

        /**
         * A create message counts only while still valid per isValidOnAPIResult; a completed
         * message always counts.
         */
        fun isNeedUpdateSessionRewardFlag(): Boolean {
            return (msg_type == TASK_CREATE && isValidOnAPIResult()) || msg_type == TASK_COMPLETED
        }

        fun isRewardDialogState(): Boolean {
            return TASK_REWARD == msg_type
        }

        fun isCompleted(): Boolean {
            return msg_type == TASK_COMPLETED
        }

        companion object {
            const val TASK_CREATE = 1
            const val TASK_COMPLETED = 2
            const val TASK_REWARD = 3
            const val TASK_UPDATE_PROGRESS = 4
        }
    }
}

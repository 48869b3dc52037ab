/*
 * Gson-mapped session feature switches from the server. The constructor defaults leave each
 * feature off and the nested configs null.
 */
package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import replymsg.ReplyMsgConf

/**
 * 会话常用语配置
 */
@Keep
data class QuickReplyConfig(
    /**
     * app端 聊天会话 message_gropu 配置
     */
    @field:SerializedName("message_gropu")
    var sessionTabConfig: SessionTabConfig? = null,

    /**
     * app端 未读消息配置
     */
    @field:SerializedName("unread_message")
    var unreadMessage: Boolean = false,

    /**
     * app端 聊天会话 session_bottom 配置
     */
    @field:SerializedName("session_bottom")
    var sessionBottom: Boolean = false,

    /**
     * 是否支持快捷跳转到第一条未读消息位置
     */
    @field:SerializedName("jump_unread_message")
    var jumpUnreadMessage: Boolean = false,

    /**
     * 常用语快捷回复配置
     */
    @field:SerializedName("quick_reply")
    var quickReply: Boolean = false,

    /**
     * 回复消息配置
     */
    @field:SerializedName("reply_msg_conf")
    var replyMsgConf: ReplyMsgConf? = null
) {

    /**
     * The limit ignores the server fields and always yields MIN_SIZE, so inputLimitWithConfig
     * needs 15 code points.
     */
    val inputLimit: Int
        get() = MIN_SIZE

    /**
     * A missing sessionTabConfig counts as unsupported.
     */
    fun isSupportSessionTab(): Boolean {
        return sessionTabConfig?.isSupport() ?: false
    }

    companion object {
        const val MIN_SIZE = 15
    }
}

/*
 * Gson-mapped threshold pair: a minimum chat count and a recency window in seconds, read from
 * chat_count and last_chat_interval.
 */
package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SessionHotChatConfig(
    /**
     * 热聊最小的聊天次数
     */
    @SerializedName("chat_count")
    val minHotChatCount: Long,
    /**
     * 热聊最近多少秒内
     */
    @SerializedName("last_chat_interval")
    val recentSecond: Long,
)

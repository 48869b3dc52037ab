package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Grouping counts as supported only when the flag is on and tabs is neither null nor empty.
 */
@Keep
data class SessionTabConfig(
    @JsonFieldName("messge_group")
    var tabGroupConfig: Boolean = false,
    @JsonFieldName("tabs")
    var tabs: List<Int>?,
    @JsonFieldName("hot_chat")
    val sessionHotChatConfig: SessionHotChatConfig?,
) {
    /**
     * 标签分组有效
     */
    fun isSupport() = tabGroupConfig && !tabs.isNullOrEmpty()
}

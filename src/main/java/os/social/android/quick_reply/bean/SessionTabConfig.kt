/*
 * Gson-mapped tab settings; isSupport returns true only when the messge_group flag is set and tabs
 * is neither null nor empty.
 */
package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SessionTabConfig(
    @SerializedName("messge_group")
    var tabGroupConfig: Boolean = false,
    @SerializedName("tabs")
    var tabs: List<Int>?,
    @SerializedName("hot_chat")
    val sessionHotChatConfig: SessionHotChatConfig?,
) {
    /**
     * 标签分组有效
     */
    fun isSupport() = tabGroupConfig && !tabs.isNullOrEmpty()
}

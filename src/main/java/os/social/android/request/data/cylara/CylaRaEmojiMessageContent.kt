package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaEmojiMessageContent(
    @JsonFieldName("animation_url")
    val animationUrl: String = "",
    @JsonFieldName("show_url")
    val showUrl: String = "",
    @JsonFieldName("is_show_in_screen")
    val showInChatList: Boolean = false,
    @JsonFieldName("member")
    val member: UserInfo? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isPlayed: Boolean = false
}

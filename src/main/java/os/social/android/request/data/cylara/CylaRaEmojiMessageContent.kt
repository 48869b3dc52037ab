/*
 * Carries an animated emoji sent in chat: URLs to animate and to show, a flag for the chat list,
 * and the sender.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaEmojiMessageContent(
    @SerializedName("animation_url")
    val animationUrl: String = "",
    @SerializedName("show_url")
    val showUrl: String = "",
    @SerializedName("is_show_in_screen")
    val showInChatList: Boolean = false,
    @SerializedName("member")
    val member: UserInfo? = null
) {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and copy resets it to
     * false.
     */
    var isPlayed: Boolean = false
}

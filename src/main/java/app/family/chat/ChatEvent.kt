/*
 * A closed set of chat events: changes in audio playback, translation text and user info.
 */
package app.family.chat

/**
 * 聊天事件类
 */

sealed class ChatEvent {
    data class AudioChanged(val isPlaying: Boolean) : ChatEvent()
    data class TranslateChanged (val translate: String?) : ChatEvent()
    data object UserInfoChanged : ChatEvent()
}

/*
 * Plays other users' voice messages one after another in a chat list, marking each as read and
 * highlighting its row while it plays. Each completed playback calls playNextAudio again, forming
 * a chain. The chain stops at the end of the list, at a message already marked read, or while a
 * call or voice room is active. Both methods share playingMessage and highlightPosition, and
 * stopAudioPlayback resets them.
 */
package app.family2

import app.family.chat.FamilyChatItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.chat.ChatEvent
import os.social.android.utils.JsonUtils
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.MediaManager
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class VoiceMessagePlayer {
    var playingMessage: OSIMMessage? = null
    /**
     * Adapter row showing the playing state; stopAudioPlayback sets -1 and skips the row update
     * for that value.
     */
    var highlightPosition: Int = 0

    fun playNextAudio(
        viewModel: FamilyChatViewModel,
        adapter: FamilyChatAdapter,
        recyclerView: RecyclerView
    ) {
        val targetMessage = viewModel.otherUserMessages
        // With nothing playing, no message id matches null, so the index is -1 and the chain
        // starts with element 0.
        val currentIndex = targetMessage.indexOfFirst { it.message.messageId == playingMessage?.messageId }

        val nextAudio = targetMessage.getOrNull(currentIndex + 1)
        // Stopping comes before the checks, so current playback always ends, even when nothing
        // plays next; the next message was already picked.
        stopAudioPlayback(highlightPosition, adapter)

        // isNotInCallOrRoom shows a toast whenever it blocks playback.
        if (!isNotInCallOrRoom() || nextAudio == null) return

        val next = nextAudio.message
        // An already-read message ends the chain instead of being skipped.
        if (next.extraMap?.get("read")?.toBoolean() != true) {
            IMClient.setMessageExtra(next, "read", true)

            val audio = JsonUtils.fromJson<OSIMMessage.Audio>(next.content, OSIMMessage.Audio::class.java)
            audio?.audioUrl?.let { playUrl ->
                playingMessage = next

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Only fully visible rows are searched; if the row is off-screen,
                    // highlightPosition stays -1.
                    val position = (firstVisible..lastVisible).firstOrNull { i ->
                        (adapter.data.getOrNull(i) as? FamilyChatItem)?.message?.messageId == next.messageId
                    }
                    position?.let {
                        adapter.notifyItemChanged(it, ChatEvent.AudioChanged(true))
                        highlightPosition = it
                    }
                }

                // When it ends, the next unread voice message plays.
                MediaManager.playUrl(playUrl) { _ -> playNextAudio(viewModel, adapter, recyclerView) }
            }
        }
    }

    fun stopAudioPlayback(position: Int, adapter: FamilyChatAdapter) {
        // runCatching swallows any exception, and a throw stops the remaining reset steps.
        runCatching {
            if (position != -1) {
                adapter.notifyItemChanged(position, ChatEvent.AudioChanged(false))
            }
            MediaManager.release()
            playingMessage = null
            highlightPosition = -1
        }
    }

    companion object {
        /**
         * Checks video call, audio call and voice room in that order, and shows the toast for the
         * first match only.
         */
        fun isNotInCallOrRoom(): Boolean {
            return when {
                LineCenter.isVideoCall -> {
                    ToastUtils.show(ResourceUtils.getString2(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
                    false
                }
                LineCenter.isAudioCall -> {
                    ToastUtils.show(ResourceUtils.getString2(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
                    false
                }
                CylaRaCenter.isInRoomCenter() -> {
                    ToastUtils.show(ResourceUtils.getString2(R.string.we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily))
                    false
                }
                else -> true
            }
        }
    }
}

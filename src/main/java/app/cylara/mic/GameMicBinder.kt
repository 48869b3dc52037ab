/*
 * Binds one mic seat in the game-room layout. convert does a full bind: the avatar or an
 * empty/locked placeholder, the avatar-frame animation, the game and mute indicators, and the
 * emoji state. convertPayloads handles partial updates. It plays emoji payloads, and for any
 * non-empty payload list it syncs the speaking-wave Lottie with item.speaker. The wave's
 * MicWaveListener is cached in the Lottie view's tag and reused across rebinds. Ending speech only
 * sets its stopped flag and hides the view, and the listener cancels the animation later.
 */
package app.cylara.mic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.pag.bindAnimation
import app.cylara.ui2.CylaRaEmojiHelper
import app.util5.loadCenterCrop
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.adapter.MicAdapter
import os.social.android.databinding.LayoutCylaRaGameMicBinding
import os.social.android.request.data.cylara.CylaRaInfo.MicInfo
import os.social.android.request.data.cylara.CylaRaPayload.EmojiPlay
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader

class GameMicBinder : CylaRaMicBinder() {

    override fun convert(holder: BaseViewHolder, data: Any?) {
        val holder2 = holder as BinderVBHolder
        val item = data as MicInfo
        val vb = holder2.vb as LayoutCylaRaGameMicBinding
        val user = item.userInfo

        val imageHeader = vb.micIV
        if (user == null) {
            // An empty seat shows the locked icon when the item is locked, or when the room role
            // is 0 and this holder is at position 0. For example, role 0 at position 0 shows
            // locked even if item.locked is false.
            if ((CylaRaCenter.roomInfo.role == 0 && holder2.layoutPosition == 0) || item.locked) {
                imageHeader.setImageResource(R.drawable.audio_room_ic_mic_locked)
                imageHeader.setStrokeColorResource(R.color.White_100)
            } else {
                imageHeader.setImageResource(R.drawable.audio_room_ic_mic_game_empty)
                imageHeader.setStrokeColorResource(R.color.color_FFFBAC)
            }
            vb.micFrameIV.visibility = View.INVISIBLE
            // This hide only holds when forbidden is false, because a later line resets
            // micStatusIV from item.forbidden for every seat, empty or not.
            vb.micStatusIV.visibility = View.INVISIBLE
        } else {
            imageHeader.loadCenterCrop(user.avatar, R.drawable.audio_room_ic_mic_game_empty)
            imageHeader.setStrokeColorResource(R.color.color_FFFBAC)
        }
        vb.ivGameState.visibility = if (item.gameOpen) View.VISIBLE else View.GONE
        vb.micFrameIV.bindAnimation(
            SimpleDownloader.BusinessType.AUDIO_ROOM,
            item.bagInfo.avatarFrame.apply { userId = item.userId }
        )
        vb.micStatusIV.visibility = if (item.forbidden) View.VISIBLE else View.INVISIBLE
        CylaRaEmojiHelper.refreshEmoji(item.userId, vb.emojiContainer, holder.bindingAdapterPosition)
    }

    override fun convertPayloads(holder: BaseViewHolder, data: Any?, payloads: List<Any>) {
        val holder2 = holder as BinderVBHolder
        val item = data as MicInfo
        val vb = holder2.vb as LayoutCylaRaGameMicBinding
        // An empty payload list means a full rebind, so it goes to the superclass and skips the
        // emoji and wave handling below.
        if (payloads.isEmpty()) {
            super.convertPayloads(holder, data, payloads)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                is EmojiPlay -> {
                    // The cast assumes this binder is attached to a MicAdapter, whose
                    // lifecycleOwner scopes the emoji playback. Any other adapter throws
                    // ClassCastException.
                    val adapter = getAdapter() as MicAdapter
                    CylaRaEmojiHelper.playEmoji(
                        item.userId,
                        vb.emojiContainer,
                        adapter.lifecycleOwner,
                        payload.emojiMessage,
                        holder.bindingAdapterPosition
                    )
                }
            }
        }

        // 语音播放状态变化
        if (item.speaker) {
            // INVISIBLE is the idle state, so the wave is restarted from progress 0 only then. A
            // visible wave is already looping or winding down and is left running.
            if (vb.micLAV.visibility == View.INVISIBLE) {
                vb.micLAV.visibility = View.VISIBLE
                // Listeners are cleared before the cached one is re-added, so repeated starts
                // never stack duplicate callbacks.
                vb.micLAV.removeAllAnimatorListeners()
                vb.micLAV.progress = 0f
                val listener = vb.micLAV.tag as? MicWaveListener ?: MicWaveListener(vb.micLAV).apply {
                    vb.micLAV.tag = this
                }
                listener.stopped = false
                listener.repeatCount = 0
                vb.micLAV.addAnimatorListener(listener)
                vb.micLAV.addAnimatorPauseListener(listener)
                vb.micLAV.playAnimation()
            } else {
                // Speaking resumed while the wave was still winding down, so clearing the flag and
                // count keeps it looping instead of being cancelled.
                val listener = vb.micLAV.tag as? MicWaveListener
                listener?.stopped = false
                listener?.repeatCount = 0
            }
        } else {
            // Setting stopped lets the listener cancel the animation after further repeats. The
            // view is hidden right away regardless.
            val listener = vb.micLAV.tag as? MicWaveListener
            listener?.stopped = true
            vb.micLAV.visibility = View.INVISIBLE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutCylaRaGameMicBinding.inflate(inflater, parent, false)
    }

}

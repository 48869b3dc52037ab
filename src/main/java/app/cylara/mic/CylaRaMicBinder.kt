package app.cylara.mic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.binder.QuickItemBinder
import app.cylara.ui2.CylaRaEmojiHelper
import app.pag.bindAnimation
import app.util5.loadCenterCrop
import com.airbnb.lottie.LottieAnimationView
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.adapter.MicAdapter
import os.social.android.request.data.cylara.CylaRaInfo.MicInfo
import os.social.android.request.data.cylara.CylaRaPayload.EmojiPlay
import os.social.android.request.data.cylara.CylaRaPayload.PkMicPointsChange
import os.social.android.task.download.SimpleDownloader

/**
 * A mic seat of the room screen. Subclasses point the view fields at the holder's views, then call
 * [bindMicInfo] for a full bind or [bindMicPayloads] for a partial one.
 */
abstract class CylaRaMicBinder : QuickItemBinder<Any?, BaseViewHolder>() {
    var avatarView: ImageView? = null
    var avatarFrameView: LottieAnimationView? = null
    var muteIcon: View? = null
    var nicknameView: TextView? = null
    var scoreView: TextView? = null
    var emojiContainer: FrameLayout? = null
    var waveView: LottieAnimationView? = null

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup): BinderVBHolder =
        BinderVBHolder(createBinding(LayoutInflater.from(parent.context), parent))

    fun getAdapter(): MicAdapter = helperNonNull as MicAdapter

    /** An empty payload list is a full refresh. */
    override fun convertPayloads(helper: BaseViewHolder, item: Any?, payloads: List<Any>) {
        if (payloads.isEmpty()) convert(helper, item)
    }

    /** An empty seat shows its number (locked or empty art); a taken one the user, frame and mute state. */
    fun bindMicInfo(item: MicInfo, position: Int) {
        val user = item.userInfo
        if (user == null) {
            avatarView?.setImageResource(if (item.locked) R.drawable.audio_room_ic_mic_locked else R.drawable.audio_room_ic_mic_empty)
            nicknameView?.text = (position + 1).toString()
            avatarFrameView?.visibility = View.INVISIBLE
            muteIcon?.visibility = View.INVISIBLE
        } else {
            avatarView?.loadCenterCrop(user.avatar, R.drawable.audio_room_ic_mic_empty)
            nicknameView?.text = user.nickname
            avatarFrameView?.visibility = View.VISIBLE
            avatarFrameView?.bindAnimation(SimpleDownloader.BusinessType.AUDIO_ROOM, item.bagInfo.avatarFrame.apply { userId = item.userId })
            muteIcon?.visibility = if (item.forbidden || !item.isOpenMic) View.VISIBLE else View.INVISIBLE
        }
        scoreView?.text = item.score
        CylaRaEmojiHelper.refreshEmoji(item.userId, emojiContainer, position)
        showSpeaking(item.speaker)
    }

    /** An empty payload list is a full bind; otherwise emojis are played and the speaking wave follows the seat. */
    fun bindMicPayloads(item: MicInfo, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindMicInfo(item, position)
            return
        }
        payloads.forEach { payload ->
            val container = emojiContainer
            if (payload is EmojiPlay && container != null) {
                CylaRaEmojiHelper.playEmoji(item.userId, container, getAdapter().lifecycleOwner, payload.emojiMessage, position)
            }
            // A PK's start clears the seat's points (no item: none counted yet).
            if (payload is PkMicPointsChange && payload.item == null) item.score = "0"
        }
        scoreView?.text = item.score
        showSpeaking(item.speaker)
    }

    /** The wave restarts only when hidden; a stop lets it run two more rounds (MicWaveListener). */
    private fun showSpeaking(speaking: Boolean) {
        val wave = waveView ?: return
        val listener = wave.tag as? MicWaveListener ?: MicWaveListener(wave).also { wave.tag = it }
        if (speaking) {
            listener.stopped = false
            listener.repeatCount = 0
            if (wave.visibility != View.VISIBLE) {
                wave.visibility = View.VISIBLE
                wave.removeAllAnimatorListeners()
                wave.progress = 0f
                wave.addAnimatorListener(listener)
                wave.playAnimation()
            }
        } else {
            listener.stopped = true
            wave.visibility = View.INVISIBLE
        }
    }
}

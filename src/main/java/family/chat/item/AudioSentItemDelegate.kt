/*
 * Renders an outgoing audio message row in the family chat list. createBinding inflates the
 * sent-audio layout, and bindItem fills in the avatar, profile, duration and delivery status.
 * bindPayloads applies partial updates for playback and user info without a full rebind. Clicks
 * are forwarded to the inherited listener, and when that listener is null they do nothing.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatItem
import os.android.im.bean.OSIMMessage
import os.social.android.databinding.FamilyChatItemMessageAudioSentBinding
import ui.util2.setThrottledClickListener

class AudioSentItemDelegate : BaseChatDelegate<ViewBinding>() {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return FamilyChatItemMessageAudioSentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        // The cast is checked at runtime, so a binding from any other layout throws
        // ClassCastException.
        binding as FamilyChatItemMessageAudioSentBinding
        val message = item.message
        bindProfile(item, binding.avatarView, binding.profileView)

        (item.extra as? OSIMMessage.Audio)?.let { audio ->
            binding.contentTV.text = "${audio.duration}\""
        }

        // Taps go through a throttled listener, and the position passed on is the one captured
        // when the row was bound.
        binding.contentCL.setThrottledClickListener {
            listener?.onItemClick(position, item)
        }

        // Status 2: sending failed
        binding.sendFailedIV.isVisible = message.status == 2
        binding.sendFailedIV.setThrottledClickListener {
            listener?.onMessageResend(item)
        }

        // Status 0: still sending
        binding.sendingPB.isVisible = message.status == 0
    }

    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        binding as FamilyChatItemMessageAudioSentBinding
        // The base payload handling runs first. Each payload is then matched by type, and payloads
        // of other types are ignored.
        super.bindPayloads(binding, position, item, payloads)
        payloads.forEach { pl ->
            when (pl) {
                is ChatEvent.AudioChanged -> {
                    // While audio plays, the static icon is hidden but keeps its space, and the
                    // animation view shows in its place.
                    binding.iconIV.isInvisible = pl.isPlaying
                    binding.iconLAV.isVisible = pl.isPlaying
                }
                is ChatEvent.UserInfoChanged -> {
                    bindProfile(item, binding.avatarView, binding.profileView)
                }
            }
        }
    }
}

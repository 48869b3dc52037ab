package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatItem
import os.android.im.bean.OSIMMessage
import os.social.android.databinding.FamilyChatItemMessageAudioReceivedBinding
import ui.util2.setThrottledClickListener

class AudioReceivedItemDelegate : BaseChatDelegate<ViewBinding>() {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return FamilyChatItemMessageAudioReceivedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(
        position: Int,
        binding: ViewBinding,
        item: FamilyChatItem
    ) {
        // Throws ClassCastException if handed a binding from another layout. Only createBinding's
        // type is valid here.
        binding as FamilyChatItemMessageAudioReceivedBinding
        val message = item.message
        bindProfile(item, binding.avatarView, binding.profileView)

        (item.extra as? OSIMMessage.Audio)?.let { audio ->
            binding.contentTV.text = "${audio.duration}\""
        }

        binding.contentCL.setThrottledClickListener {
            listener?.onItemClick(position, item)
        }
        // The unread dot stays until the message's "read" extra is "true"
        val read = message.extraMap?.get("read")?.toBoolean()
        // toBoolean ignores case. A missing map or key leaves the dot shown.
        binding.unreadV.isVisible = read != true
    }

    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        binding as FamilyChatItemMessageAudioReceivedBinding
        // The base payloads run first, then this delegate's events.
        super.bindPayloads(binding, position, item, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is ChatEvent.AudioChanged -> {
                    // isInvisible keeps the icon's space, so swapping to the animation does not
                    // shift the layout.
                    binding.iconIV.isInvisible = payload.isPlaying
                    binding.iconLAV.isVisible = payload.isPlaying
                    // Any playback change hides the dot in the view only. A full rebind goes by
                    // the "read" extra again.
                    binding.unreadV.isVisible = false
                }
                is ChatEvent.UserInfoChanged -> {
                    // A user info change rebinds only the avatar and profile views.
                    bindProfile(item, binding.avatarView, binding.profileView)
                }
            }
        }
    }
}

/*
 * Fills a chat row for an image the user sent: the sender's profile, the image with a placeholder,
 * a preview tap and a send state taken from message.status. Status 2 shows the retry icon, 0 shows
 * the progress bar, and any other value hides both. A partial rebind with
 * ChatEvent.UserInfoChanged refreshes only the avatar and profile views.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import os.android.im.bean.OSIMMessage
import os.social.android.databinding.FamilyChatItemMessageImageSentBinding
import os.social.android.utils.GlideImageUtils
import ui.util2.setThrottledClickListener

/**
 *   The user sent an image message
 */
class ImageSentChatDelegate : BaseChatDelegate<FamilyChatItemMessageImageSentBinding>() {

    override fun createBinding(parent: ViewGroup): FamilyChatItemMessageImageSentBinding {
        return FamilyChatItemMessageImageSentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        val binding = binding as FamilyChatItemMessageImageSentBinding
        val message = item.message
        val avatarView = binding.avatarView
        val userInfoView = binding.profileView
        bindProfile(item, avatarView, userInfoView)

        val ivImage = binding.ivImage
        // Emptied before loading so a recycled row never shows another message's image, which
        // matters when the URL is null.
        ivImage.setImageDrawable(null)
        // A non-image extra or a missing URL skips loading without an exception.
        val messageImage = item.extra as? OSIMMessage.Image
        messageImage?.imageUrl?.let {
            GlideImageUtils.loadWithPlaceholder(ivImage, it)
        }
        ivImage.setThrottledClickListener {
            // Sent images report taps through their own callback, with the adapter position as
            // passed to bindItem.
            listener?.onPreviewImageClickAfterSending(item, position)
        }

        val retryIv = binding.sendFailedIV
        // Set on every bind, both ways, because recycled rows would otherwise keep an old send
        // state.
        retryIv.isVisible = message.status == 2
        // Attached at any status, but it can be reached only while the icon is visible.
        retryIv.setThrottledClickListener {
            listener?.onRetrySendMessage(item)
        }

        val sendingProgressBar = binding.sendingPB
        val isSending = message.status == 0
        sendingProgressBar.isVisible = isSending
    }

    override fun bindPayloads(
        binding: FamilyChatItemMessageImageSentBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        super.bindPayloads(binding, position, item, payloads)
        // Non-matching payloads are ignored, and repeated UserInfoChanged entries just rebind the
        // profile again.
        payloads.forEach {
            if (it is ChatEvent.UserInfoChanged) {
                val avatarView = binding.avatarView
                val userInfoView = binding.profileView
                bindProfile(item, avatarView, userInfoView)
            }
        }
    }

}

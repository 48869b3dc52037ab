/*
 * Fills a chat row for a received image: the sender's profile via bindProfile, then the image
 * loaded with a placeholder, with taps sending the item and its adapter position to
 * onPreviewImageClick. A partial rebind with ChatEvent.UserInfoChanged refreshes only the profile
 * views and leaves the image untouched.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import os.android.im.bean.OSIMMessage
import os.social.android.databinding.FamilyChatItemMessageImageReceivedBinding
import os.social.android.utils.GlideImageUtils
import ui.util2.setThrottledClickListener

class ImageReceivedChatDelegate : BaseChatDelegate<FamilyChatItemMessageImageReceivedBinding>() {

    override fun createBinding(parent: ViewGroup): FamilyChatItemMessageImageReceivedBinding {
        return FamilyChatItemMessageImageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        val binding = binding as FamilyChatItemMessageImageReceivedBinding
        val avatarView = binding.avatarView
        val userInfoView = binding.profileView

        bindProfile(item, avatarView, userInfoView)

        val ivImageReceived = binding.ivImageReceived
        // Clearing first keeps a recycled row from showing the previous message's image while
        // loading or when no URL exists.
        ivImageReceived.setImageDrawable(null)
        // The safe cast means a non-image extra or a null URL leaves the view empty instead of
        // throwing.
        val messageImage = item.extra as? OSIMMessage.Image
        messageImage?.imageUrl?.let {
            GlideImageUtils.loadWithPlaceholder(ivImageReceived, it)
        }
        // The tap still fires when no image loaded; the listener gets the item and position to
        // decide.
        ivImageReceived.setThrottledClickListener {
            listener?.onPreviewImageClick(item, position)
        }

    }

    override fun bindPayloads(binding: FamilyChatItemMessageImageReceivedBinding, position: Int, item: FamilyChatItem, payloads: List<Any>) {
        super.bindPayloads(binding, position, item, payloads)
        payloads.forEach {
            if (it is ChatEvent.UserInfoChanged) {
                val avatarView = binding.avatarView
                val userInfoView = binding.profileView
                bindProfile(item, avatarView, userInfoView)
            }
        }
    }

}

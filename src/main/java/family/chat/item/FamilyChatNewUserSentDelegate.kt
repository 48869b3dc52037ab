/*
 * Renders the current user's own new-user card row. bindItem fills the profile and the card, marks
 * the card as sent and hides the welcome button. bindPayloads runs the base handling first, then
 * rebinds the profile once for each UserInfoChanged payload.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import os.social.android.databinding.FamilyChatItemMessageNewUserSentBinding
import os.social.android.request.data.user.AccountProfile
import app.family.chat.ChatEvent

class FamilyChatNewUserSentDelegate : BaseChatDelegate<ViewBinding>() {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return FamilyChatItemMessageNewUserSentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        // The cast holds because createBinding only ever inflates this layout.
        binding as FamilyChatItemMessageNewUserSentBinding
        bindProfile(item, binding.avatarView, binding.profileView)

        // If extra is missing or not an AccountProfile, user is null, and bind still receives it.
        val user = item.extra as? AccountProfile
        binding.newUserView.run {
            bind(item, user, true)
            // The listener is set on every bind, so a reused card reports to this delegate.
            listener = this@FamilyChatNewUserSentDelegate.listener
            setWelcomeButtonVisible(false)
        }

    }

    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        binding as FamilyChatItemMessageNewUserSentBinding
        super.bindPayloads(
            binding,
            position,
            item,
            payloads
        )
        payloads.forEach {
            if (it is ChatEvent.UserInfoChanged) {
                bindProfile(item, binding.avatarView, binding.profileView)
            }
        }
    }
}

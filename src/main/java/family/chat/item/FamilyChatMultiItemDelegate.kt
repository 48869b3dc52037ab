/*
 * Renders two kinds of chat rows, chosen once per instance by delegateType: NEW_USER inflates the
 * received new-user layout, and any other value inflates the time layout. bindItem and
 * bindPayloads repeat the same switch, so each binding cast matches what createBinding inflated
 * for that delegateType. New-user rows show the sender profile and a new-user card with the
 * welcome button visible. Time rows format item.extra as a session time.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatItem
import os.social.android.databinding.FamilyChatItemMessageNewUserReceivedBinding
import os.social.android.databinding.FamilyChatItemMessageTimeBinding
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DateUtils

class FamilyChatMultiItemDelegate(
    val delegateType: Int
) : BaseChatDelegate<ViewBinding>() {

    companion object {
        const val NEW_USER = 0
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return when (delegateType) {
            NEW_USER -> FamilyChatItemMessageNewUserReceivedBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            else /*TIME*/ -> FamilyChatItemMessageTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        when (delegateType) {
            NEW_USER -> {
                binding as FamilyChatItemMessageNewUserReceivedBinding
                bindProfile(item, binding.avatarView, binding.profileView)

                // If extra is missing or not an AccountProfile, user is null and is still passed
                // to bind.
                val user = item.extra as? AccountProfile
                binding.newUserView.run {
                    bind(item, user, false)
                    // The listener is set on every bind, so a reused card reports to this
                    // delegate's listener.
                    listener = this@FamilyChatMultiItemDelegate.listener
                    setWelcomeButtonVisible(true)
                }
            }
            else -> {
                binding as FamilyChatItemMessageTimeBinding
                val date = item.extra as? Long
                // A null or non-Long extra leaves timeView's existing text unchanged.
                if (date != null) {
                    binding.timeView.text = DateUtils.formatSessionTime(date)
                }
            }
        }
    }

    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        when (delegateType) {
            NEW_USER -> {
                binding as FamilyChatItemMessageNewUserReceivedBinding
                super.bindPayloads(
                    binding,
                    position,
                    item,
                    payloads
                )
                // The profile is rebound once per UserInfoChanged in the list, so duplicate events
                // repeat the work. Other payloads get only the superclass handling above.
                payloads.forEach {
                    if (it is ChatEvent.UserInfoChanged) {
                        bindProfile(item, binding.avatarView, binding.profileView)
                    }
                }
            }
            else -> super.bindPayloads(
                binding,
                position,
                item,
                payloads
            )
        }
    }
}

/*
 * Shows the fixed localized unknown_message_type string for any item routed here, ignoring its
 * content; createBinding inflates the layout that bindItem's cast expects.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageUnkonwnBinding

/**
 * 未知消息类型Binder
 */
class UnknownMessageBinder : BaseChatDelegate<ViewBinding>() {
    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        binding as FamilyChatItemMessageUnkonwnBinding
        binding.contentView.text =
            binding.contentView.context.getString(R.string.unknown_message_type)
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return FamilyChatItemMessageUnkonwnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}

/*
 * Inflates a fixed new-message row; bindItem does nothing, so the layout shows as inflated, with
 * no item data, profile, listeners or payload handling beyond the base no-op.
 */
package family.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import os.social.android.databinding.FamilyChatItemMessageNewBinding

class NewMessageChatDelegate : BaseChatDelegate<FamilyChatItemMessageNewBinding>() {

    override fun createBinding(parent: ViewGroup): FamilyChatItemMessageNewBinding {
        return FamilyChatItemMessageNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
    }

}

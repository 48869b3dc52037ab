package family.chat.item

import android.view.View
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem

/** A long press on a sent text message: the chat's message menu for it (copy, translate). */
class MessageLongClickListener(
    private val delegate: BaseChatDelegate<*>,
    private val position: Int,
    private val item: FamilyChatItem,
    private val binding: ViewBinding
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = delegate.listener?.onItemLongClick(position, binding, item) ?: false
}

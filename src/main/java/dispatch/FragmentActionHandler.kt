package dispatch

import app.cylara.callback.ChatActionHandler
import chat.ChatItem
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.chat.view.MessageOperationPopupView
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.fragment.CylaRaChatFragment

/**
 * Callbacks of a room fragment; [kind] 3 is the long press on a room chat row: text rows open the
 * message menu (copy, and expand or cancel the translation) and consume the press.
 */
class FragmentActionHandler(private val fragment: CylaRaChatFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val item = p1 as ChatItem
        val holder = p2 as BaseViewHolder
        val message = item.getMessage()
        if (item.viewType != CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT || message == null) return false
        val context = fragment.context ?: return false
        val popup = fragment.messageOperationPopup ?: MessageOperationPopupView(context).also { fragment.messageOperationPopup = it }
        popup.menu = listOf(R.string.copy, if (message.translate != null) R.string.cancel_translation else R.string.expand_translation)
        val action = ChatActionHandler(item, fragment, context, holder, 2)
        popup.onOperationClickListener = { action(it) }
        popup.popupInfo.atView = holder.itemView
        popup.show()
        return true
    }
}

/*
 * Collects quick-reply flow values and pushes their text list into the chat view's quick-reply
 * widget.
 */
package os.social.android.chat.view

import kotlinx.coroutines.flow.FlowCollector
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.bean.QuickReplyMessage

class ChatViewQuickReplyCollector<T>(val chatView: ChatView): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a QuickReplyMessage throws
        // ClassCastException.
        val tmpArr = (value as QuickReplyMessage).textList
        if (!tmpArr.isNullOrEmpty()) {
            // The widget gets a fresh ArrayList copy; a null or empty list clears it by passing
            // null.
            chatView.binding.quickReplyView.setData(tmpArr?.let { ArrayList<ContentData>(it) })
        } else {
            chatView.binding.quickReplyView.setData(null)
        }
    }
}

/*
 * On each true value, hides the host's loading indicator and requests quick replies; false values
 * change nothing.
 */
package os.social.android.chat.view

import kotlinx.coroutines.flow.FlowCollector

class ChatViewSessionCollector<T>(val chatView: ChatView): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            chatView.host?.hideLoading()
            chatView.quickReplyViewModel.getQuickReplyMessage()
        }
    }
}

/*
 * Merges a sent one-to-one message for the open session into the shared list, replacing the first
 * matching entry or appending the message otherwise, and then posts the list again.
 */
package os.social.android.chat.viewmodel

import os.android.im.bean.OSIMMessage
import os.social.android.ext.postSuccess

suspend fun onMessageSentCoroutine(message: OSIMMessage, viewModel: ChatViewModel) {
    if (message.type == 0
        && message.sessionType != null
        && message.sessionType == 1
        && message.sessionId == viewModel.sessionId
    ) {
        var updateIndex = -1
        // An entry matches when its messageId equals the sent messageId or localId, or when both
        // localIds are equal and not null.
        for (i in viewModel.messageList.withIndex()) {
            if (message.messageId != null && i.value.messageId == message.messageId) {
                updateIndex = i.index
                break
            } else if (message.localId != null && i.value.messageId == message.localId) {
                updateIndex = i.index
                break
            } else if (i.value.localId == message.localId && i.value.localId != null) {
                updateIndex = i.index
                break
            }
        }
        if (updateIndex >= 0) {
            viewModel.messageList[updateIndex] = message
        } else {
            viewModel.messageList.add(message)
        }
        viewModel.messagesLiveData.postSuccess(viewModel.messageList)
    }
}

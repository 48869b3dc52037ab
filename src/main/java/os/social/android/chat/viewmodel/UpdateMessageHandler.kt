/*
 * Swaps an updated message into messageList at its matching position and reposts the list;
 * messages not in the list are dropped.
 */
package os.social.android.chat.viewmodel

import os.android.im.bean.OSIMMessage
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.ext.postSuccess

fun ChatViewModel.UpdateMessageHandler(message: OSIMMessage) {
    // The null guards stop entries with missing IDs from matching each other, and the incoming
    // localId may match either stored ID.
    val index = this@UpdateMessageHandler.messageList
        .indexOfFirst {
            (it.messageId == message.messageId && it.messageId != null) ||
                    (it.messageId == message.localId && message.localId != null) ||
                    (it.localId == message.localId && it.localId != null)
        }
    if (index >= 0) {
        this@UpdateMessageHandler.messageList[index] = message
        this@UpdateMessageHandler.launchUIWithLifecycle {
            this@UpdateMessageHandler.messagesLiveData.postSuccess(this@UpdateMessageHandler.messageList)
        }
    }
}

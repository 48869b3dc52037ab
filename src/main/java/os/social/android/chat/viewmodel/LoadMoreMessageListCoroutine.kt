/*
 * Loads a page of messages for the current session, starting at index zero when init is true.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

suspend fun loadMoreMessageListCoroutine(viewModel: ChatViewModel, init: Boolean, startIndex: Int): List<OSIMMessage?>? {
    val result = IMClient.messageManager.getMessageList(if (init) 0 else startIndex, viewModel.sessionId)
    return result
}

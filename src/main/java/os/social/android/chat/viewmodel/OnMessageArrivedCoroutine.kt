/*
 * Handles an incoming message for the open chat through two separate checks. A one-to-one message
 * for this session that is not a deep chat notification is added to the shared message list unless
 * a message with its id is already found, and the list is then posted again. A match tip also
 * starts a cleanup that keeps only the newest tip in memory and deletes the older ones from
 * storage. A deep chat notification is parsed on the IO dispatcher and may refresh deep chat
 * progress. Errors are logged, not rethrown, and the scope parameter is used only to tag the debug
 * log.
 */
package os.social.android.chat.viewmodel

import androidx.lifecycle.viewModelScope
import app.log.AppLog

import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.ext.postSuccess
import os.social.android.utils.JsonUtils

suspend fun onMessageArrivedCoroutine(
    coroutineScope: CoroutineScope,
    message: OSIMMessage,
    viewModel: ChatViewModel
) {
    /**
     * 1v1 消息
     */
    try {

        // Only messages for the open session pass here, and content type 122001 is left to the
        // deep chat branch below.
        if ((message.contentType == null || message.contentType != 122001)
            && message.type == 0
            && message.sessionType != null
            && message.sessionType == 1
            && message.sessionId == viewModel.sessionId
        ) {
            // single chat message
            if (message.messageId?.let { viewModel.findMessage(it) } == null) {
                // A null messageId makes the duplicate lookup above yield null, so such a message
                // is always appended.
                viewModel.messageList.add(message)
                // This holds the id of the latest arrival, which is null when that message has
                // none.
                viewModel.lastMessageId = message.messageId
                if (message.isMatchMessageTips()) {
                    // Cleanup runs in its own coroutine, so this function returns before older
                    // tips are removed and the list is posted.
                    viewModel.viewModelScope.launch() {
                        try {
                            val removedMessages = viewModel.messageList
                            val removedList = mutableListOf<Int>()
                            val removedMessageIds = mutableListOf<String>()
                            // The lock is held only during the scan; the removals further down
                            // happen outside it.
                            synchronized(removedMessages) {
                                // keep only the newest match tips, collect the older ones
                                var hasRemainOne = false
                                // Walking from newest to oldest, the first tip seen is kept and
                                // every earlier one is marked. Example: with tips at indices 2, 5
                                // and 9, index 9 stays and 5 and 2 are marked.
                                for (indexedValue in viewModel.messageList.withIndex().reversed()) {
                                    val index = indexedValue.index
                                    val removedMessage = indexedValue.value
                                    if (removedMessage.isMatchMessageTips()) {
                                        if (!hasRemainOne) {
                                            hasRemainOne = true
                                            continue
                                        }
                                        removedList.add(index)
                                        // A tip without an id is still removed from memory but has
                                        // no row to delete from storage.
                                        if (removedMessage.messageId != null) {
                                            removedMessageIds.add(removedMessage.messageId!!)
                                        }
                                    }
                                }
                            }
                            if (removedMessageIds.isNotEmpty()) {
                                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                    // delete the expired tips from local storage
                                    val messageManager = IMClient.messageManager
                                    // Stored rows are deleted only when a current user is known.
                                    if (IMClient.currentUserId != null && removedMessageIds.isNotEmpty()) {
                                        messageManager.messageStore.dao.deleteByMessageIds(removedMessageIds)
                                    }
                                }
                            }
                            // Removing the highest index first keeps the lower recorded indices
                            // valid, because ascending removal would shift them. With marks 5 and
                            // 2, index 5 is removed before index 2.
                            for (indexedValue in removedList.sortedDescending()) {
                                viewModel.messageList.removeAt(indexedValue)
                            }
                            // The list is posted only after the older tips are gone.
                            viewModel.messagesLiveData.postSuccess(viewModel.messageList)
                        } catch (error: Exception) {
                            CommonUtils.logGlobalError(
                                "removed match message tips error",
                                error
                            )
                        }
                    }
                } else {
                    // A message that is not a tip is shown at once.
                    viewModel.messagesLiveData.postSuccess(viewModel.messageList)
                }
            }
        }

        // Deep chat notifications are recognised by content type alone, with no session check.
        if (message.contentType != null
            && message.contentType == 122001
        ) {
            if (AppLog.enabled) {
                AppLog.debug("tag_chat_message", "deep chat task observer = [${System.identityHashCode(coroutineScope)}] received message = ${message.contentType} ${message.content} ${message}")
            }
            // deep chat notification
            viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                try {
                    // A null parse result ends the coroutine without any refresh.
                    val notifyMessage = JsonUtils.fromJson<OSIMMessage.MessageDeepChatChanged>(message.content, OSIMMessage.MessageDeepChatChanged::class.java)
                    if (notifyMessage == null) {
                        return@launch
                    }
                    // Progress is refreshed only when the change reports a progress update; a null
                    // or false flag does nothing.
                    if (notifyMessage.isUpdateProgressState() == true) {
                        viewModel.getDeepChatProgress()
                    }
                } catch (error: Throwable) {
                    CommonUtils.logGlobalError(
                        "notify update deep chat progress error ${error.stackTraceToString()}",
                        null
                    )
                }
            }
        }
    } catch (error: Throwable) {
        // Catches failures in the code that runs directly here; the launched coroutines catch
        // their own errors.
        AppLog.errorWithThrowable("tag_chat_message", "chat 1v1 onMessageArrived error", error)
    }
}

/*
 * Applies a send receipt to the open chat, ignoring receipts for other sessions, receipts with no
 * message, non-zero message types and session types other than 1. On success, earlier messages get
 * a reply flag. The sent message is then merged into messageList and the list is posted.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMSendMessageResponse
import os.social.android.account.AccountCenter
import os.social.android.ext.postSuccess
import os.social.android.request.data.chat.ChatEnchantingMessage
import os.social.android.utils.DateUtils
import os.social.android.utils.JsonUtils

fun ChatViewModel.SendMessageResponseHandler(response: OSIMSendMessageResponse) {
    val sessionId = response.sessionId
    if (sessionId == this@SendMessageResponseHandler.sessionId) {
        val changedMessage = response.message ?: return
        if (changedMessage.type != 0) {
            return
        }
        if (changedMessage.sessionType == 1) {
            if (response.responseCode == 0) { // 成功
                val originMessage = this@SendMessageResponseHandler.findLastRedPacket()
                // 将原消息标记为已回复
                originMessage?.let { imMessage ->
                    IMClient.setMessageExtra(imMessage, "reply", true)
                }
                // 找到最后一条不是自己发的、没有处理过、在有效期内的当面邀请，这个回执应该就是当面邀请的发送回执
                val lastReceivedFaceInvite = this@SendMessageResponseHandler.messageList.findLast { imMessage ->
                    val content = imMessage.content
                    (imMessage.contentType == 118002) && imMessage.from != AccountCenter.userId && (imMessage.extraMap?.get("reply")?.toBoolean() !=
                            true) && (JsonUtils.fromJson<ChatEnchantingMessage>(content, ChatEnchantingMessage::class.java)
                        ?.let { !DateUtils.isExpired(it.overdue ?: 0L) } ?: true)
                }
                // The search above keeps invites whose content does not parse, because a null
                // parse result makes the expiry test default to true.
                lastReceivedFaceInvite?.let { imMessage ->
                    IMClient.setMessageExtra(imMessage, "reply", true)
                }
            }

            // Matching by server ID or local ID lets the receipt replace the local copy. For
            // example, an entry with localId L and a receipt with localId L and a new messageId is
            // replaced in place rather than duplicated.
            val index = this@SendMessageResponseHandler.messageList.indexOfFirst { it.messageId == changedMessage.messageId || (it.messageId == changedMessage.localId && changedMessage.localId != null) || (it.localId == changedMessage.localId && changedMessage.localId != null) }
            if (index >= 0) {
                this@SendMessageResponseHandler.messageList[index] = changedMessage
            } else {
                this@SendMessageResponseHandler.messageList.add(changedMessage)
            }
            // The whole list is posted, whether the message was replaced or appended.
            this@SendMessageResponseHandler.messagesLiveData.postSuccess(this@SendMessageResponseHandler.messageList)
        }
    }
}

/*
 * Sets a timed-out chat message to status 2 unless it already has status 1.
 */
package os.social.android.family.viewmodel

import app.family.chat.FamilyChatItem
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

internal fun checkSendMessageTimeout(
    viewModel: FamilyChatViewModel,
    imMessage: OSIMMessage
) {
    // Searches from the end of the list by message ID; no match does nothing, and exceptions from
    // the status update are swallowed.
    viewModel
        .uiItems
        .findLast { chatMessage: FamilyChatItem ->
            chatMessage.message.messageId == imMessage.messageId
        }?.apply {
            if (message.status != 1) {
                kotlin.runCatching {
                    IMClient.updateMessageStatus(message, 2)
                }
            }
        }
}

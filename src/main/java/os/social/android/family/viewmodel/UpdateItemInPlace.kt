/*
 * Replaces the message of the newest UI item whose id matches the message's id or local id, then
 * emits that index and item on removeFlow.
 */
package os.social.android.family.viewmodel

import os.android.im.bean.OSIMMessage

internal suspend fun FamilyChatViewModel.updateItemInPlace(message: OSIMMessage) {
    val index = uiItems.indexOfLast {
        (message.messageId != null && it.message.messageId == message.messageId) ||
            (message.localId != null && it.message.messageId == message.localId)
    }
    if (index >= 0) {
        uiItems.getOrNull(index)?.message = message
        removeFlow.emit(Triple(index, uiItems[index], null))
    }
}

package os.social.android.family.viewmodel

import app.family.chat.FamilyChatItem
import kotlinx.coroutines.delay
import os.android.im.bean.OSIMMessage
import os.social.android.family.data.FamilyChatItemViewType

// Puts a time header in front of the list when its first item is not one.
private suspend fun FamilyChatViewModel.checkFirstItemWhenReceiveMessage() {
    if (uiItems.firstOrNull()?.viewType == FamilyChatItemViewType.TIME) {
        return
    }
    runCatching {
        // Waits, then checks again, since the list may have gained a time header or emptied during
        // the delay.
        delay(200)
        val firstItem = uiItems.firstOrNull() ?: return
        if (firstItem.viewType == FamilyChatItemViewType.TIME) {
            return
        }
        // The header takes the first item's send time and is inserted at index 0.
        val emptyItem = FamilyChatItem(FamilyChatItemViewType.TIME, OSIMMessage()).apply {
            extra = firstItem.message.sendTime
        }
        newMessageFlow.emit(Triple(emptyItem, 0, "onMessageArrivedCheckFirstItem"))
    }
}

/*
 * Emits a chat item to the UI flows, together with a time separator on sendFlow when one is
 * needed, otherwise alone on newMessageFlow.
 */
package os.social.android.family.viewmodel

import app.family.chat.FamilyChatItem
import os.android.im.bean.OSIMMessage

internal suspend fun FamilyChatViewModel.emitUpdatedItem(
    message: OSIMMessage,
    stage: String,
    item: FamilyChatItem
) {
    val timeItem = insertTimeItemIfNeeded(message)
    if (timeItem != null) {
        sendFlow.emit(Triple(listOf(timeItem, item), -1, stage))
    } else {
        newMessageFlow.emit(Triple(item, -1, stage))
    }
}

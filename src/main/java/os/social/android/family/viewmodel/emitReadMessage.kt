/*
 * Forwards a decoded enter-chat message to the collectors of readFlow.
 */
package os.social.android.family.viewmodel

import os.social.android.family.data.FamilyUserEnterChatMessage

internal suspend fun FamilyChatViewModel.emitReadMessage(
    message: FamilyUserEnterChatMessage
) {
    readFlow.emit(message)
}

/*
 * Fills in user info on chat items whose sender is a key in the given map, and reports each change
 * with its index through the remove flow.
 */
package os.social.android.family.viewmodel

import app.family.chat.ChatEvent
import os.social.android.family.data.FamilyUserInfo

private suspend fun refreshAbsentUserItems(
    viewModel: FamilyChatViewModel,
    absentUserInfo: Map<String, FamilyUserInfo>?
) {
    viewModel.uiItems
        .forEachIndexed { index, chatMessage ->
            if (absentUserInfo?.containsKey(chatMessage.message.from) == true) {
                chatMessage.userInfo = absentUserInfo[chatMessage.message.from]
                viewModel.removeFlow.emit(Triple(index, chatMessage, ChatEvent.UserInfoChanged))
            }
        }
}

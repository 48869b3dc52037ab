package os.social.android.family.viewmodel

import app.family.chat.ChatEvent
import os.social.android.family.data.FamilyUserInfo

/**
 * Applies [info] to the [uiItems] of [userId], newest first; stops at the first
 * item whose role already matches.
 */
internal suspend fun FamilyChatViewModel.applyUserInfoUpdate(
    userId: String,
    info: FamilyUserInfo
) {
    for (i in uiItems.indices.reversed()) {
        val item = uiItems[i]
        if (item.userInfo?.userId == userId) {
            // A matching role ends the whole scan, so older items of this user keep their info
            // even if other fields differ.
            if (item.userInfo?.roleValue == info.roleValue) return
            item.userInfo = info
            removeFlow.emit(Triple(i, item, ChatEvent.UserInfoChanged))
        }
    }
}

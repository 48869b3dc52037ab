/*
 * Picks one of two floating notices for the chat, with a mention of the user taking precedence
 * over the unread notice.
 */
package os.social.android.family.view

import os.social.android.family.domain.FamilyMentionManager
import os.social.android.family.domain.FamilyUnreadManager
import os.social.android.family.viewmodel.FamilyChatViewModel

suspend fun considerShowNotifyFloatView(
    chatView: FamilyChatView,
    viewModel: FamilyChatViewModel,
) {
    if (FamilyMentionManager.handleMentionMeView(chatView.mDatabind)) {
        // When the mention view is handled, the session is marked read up to its latest message.
        FamilyUnreadManager.saveLatestReadMessageForSession(viewModel.sessionId)
    } else {
        FamilyUnreadManager.handleUnreadMessageView(chatView.mDatabind, viewModel)
    }
}

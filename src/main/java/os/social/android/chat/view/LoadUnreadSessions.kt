/*
 * Loads up to 100 unread reward entries for the current user and session into unreadSessions; it
 * becomes null when there is no scroll manager.
 */
package os.social.android.chat.view

import os.social.android.account.AccountCenter

internal suspend fun ChatView.loadUnreadSessions() {
    unreadSessions = messageScrollManager?.run {
        messageDB.getUnReadRewardList(AccountCenter.userId, sessionId, 100)
    }?.let { ArrayList(it) }
}

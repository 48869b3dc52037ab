/*
 * Delegates to IMClient's session manager for all unread sessions.
 */
package os.android.im

suspend fun getAllUnreadSessions() = IMClient.sessionManager.getAllUnread()

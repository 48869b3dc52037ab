/*
 * Updates a session's topping flag, then notifies that this session changed.
 */
package os.android.im

/**
 * 挂起函数：setSessionTopping
 */
internal suspend fun IMClient.setSessionTopping(sessionId: String, isTopping: Boolean) {
    sessionManager.updateSessionTopping(sessionId, isTopping)
    sessionManager.notifySessionChanged(sessionId)
}

package os.android.im

/**
 * 挂起函数：setSessionTopping
 */
internal suspend fun IMClient.Companion.setSessionTopping(sessionId: String, isTopping: Boolean) {
    sessionManager.setSessionTopping(sessionId, isTopping)
    // Listeners are notified only after the topping flag is stored.
    sessionManager.notifySessionChanged(sessionId)
}

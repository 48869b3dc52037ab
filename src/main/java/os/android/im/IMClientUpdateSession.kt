/*
 * Updates a session and notifies a change only when it has an id; other errors are logged and
 * swallowed.
 */
package os.android.im

import app.log.AppLog
import kotlinx.coroutines.CancellationException
import os.android.im.bean.OSIMSession

/**
 * 挂起函数：updateSession
 */
internal suspend fun IMClient.updateSession(session: OSIMSession) {
    try {
        sessionManager.updateSession(session)
        session.sessionId?.let { sessionId ->
            sessionManager.notifySessionChanged(sessionId)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (e is CancellationException) throw e
        AppLog.errorWithThrowable("tag_im_client", "update session error", e)
    }
}

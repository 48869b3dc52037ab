package os.android.im

import app.log.AppLog
import os.android.im.bean.OSIMSession
import kotlin.coroutines.cancellation.CancellationException

suspend fun getSession(sessionId: String): OSIMSession? {
    // Any Throwable other than cancellation, including errors, is logged and turned into a null result.
    return try {
        IMClient.sessionManager.getSession(sessionId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppLog.errorWithThrowable("tag_im" + "_client", "get session error", e)
        null
    }
}

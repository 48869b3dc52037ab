package os.android.im

import app.log.AppLog
import os.android.im.bean.OSIMSession

suspend fun getSession(sessionId: String): OSIMSession? {
    // Any Throwable, including errors, is logged and turned into a null result.
    return try {
        IMClient.sessionManager.getSession(sessionId)
    } catch (e: Throwable) {
        AppLog.errorWithThrowable("tag_im" + "_client", "get session error", e)
        null
    }
}

/*
 * Inserts a session via sessionManager and returns a success Result, or logs any thrown error and
 * returns it as a failure.
 */
package os.android.im

import app.log.AppLog
import os.android.im.bean.OSIMSession

/**
 * 挂起函数：insertSession
 */
internal suspend fun IMClient.insertSession3(session: OSIMSession): Result<Unit> {
    return try {
        sessionManager.insertSession(session)
        Result.success(Unit)
    } catch (e: Throwable) {
        AppLog.errorWithThrowable("tag_im_client", "insert session error", e)
        Result.failure(e)
    }
}

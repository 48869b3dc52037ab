/*
 * Decides whether a session is hot by asking the session DAO about the current user's messages in
 * it since a start time, and returns false at once when IMClient has no current user id.
 */
package os.android.im.v1

import app.db.DbProvider
import app.util3.TimeUtils
import obrinex.db.SessionDao
import common.DurationFormat
import im.observer.ImLog
import os.android.im.IMClient

class HotSessionRepository(private val sessionDao: SessionDao) {
    constructor(): this(DbProvider.getDb().sessionDao())

    suspend fun isHotSession(
        sessionId: String,
        minMessageCount: Long,
        timeWindow: Long,
        from: String
    ): Boolean {
        val visitorId = IMClient.currentUserId ?: return false
        // The window is counted back from now, so a current time of 10,000 and a timeWindow of
        // 3,000 give a start of 7,000; from is used only in the debug log.
        val startTime = TimeUtils.currentTime() - timeWindow
        val res = sessionDao.hasEnoughMessages(
            sessionId,
            visitorId,
            startTime,
            minMessageCount
        )
        if (ImLog.enabled) {
            ImLog.logDebug("_session_repo_hot", "isHotSession = $res, from = $from, sessionId = $sessionId minMessageCount = $minMessageCount, ${DurationFormat.format(startTime)}")
        }
        return res
    }
}

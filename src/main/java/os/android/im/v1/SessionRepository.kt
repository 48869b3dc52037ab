package os.android.im.v1

import app.db.DbProvider
import im.observer.ImLog
import obrinex.db.SessionDao
import os.android.im.db.table.OSIMSessionTable

/**
 * The stored session rows of the IM session manager.
 */
class SessionRepository(val sessionDao: SessionDao) {
    constructor() : this(DbProvider.getDb().sessionDao())

    fun querySession(sessionId: String, userId: String): OSIMSessionTable? = sessionDao.findSession(sessionId, userId)

    /** [from] names the caller in the log. */
    fun saveSession(session: OSIMSessionTable, from: String) {
        if (ImLog.enabled) ImLog.logDebug("_session_repo", "saveSession from = $from ${session.toSimpleString()}")
        sessionDao.insert(session)
    }
}

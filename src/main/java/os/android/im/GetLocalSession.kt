/*
 * Finds the stored session row for a session and user, returning it wrapped, or null.
 */
package os.android.im

import app.db.DbProvider
import os.android.im.bean.OSIMSession

internal suspend fun getLocalSession(sessionId: String, userId: String): OSIMSession? {
    val ormSession = DbProvider.getDb().sessionDao().findSession(sessionId, userId)
    return ormSession?.let { OSIMSession(it) }
}

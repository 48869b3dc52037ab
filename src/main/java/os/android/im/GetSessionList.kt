/*
 * Passes limit and category straight to IMClient.sessionManager.getSessionList and returns its
 * list unchanged.
 */
package os.android.im

import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory

suspend fun getSessionList(
        limit: Int,
        category: SessionCategory
    ): List<OSIMSession> {
        return IMClient.sessionManager.getSessionList(limit, category)
    }

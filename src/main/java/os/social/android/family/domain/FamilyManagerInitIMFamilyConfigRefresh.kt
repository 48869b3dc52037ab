/*
 * Wraps the family session entry refresh so any Throwable is logged under tag_family_manager and
 * becomes a null result instead of propagating.
 */
package os.social.android.family.domain

import app.log.AppLog
import os.android.im.bean.OSIMSession

internal suspend fun refreshFamilySessionOrNull(): OSIMSession? {
    return try {
        FamilySessionManager.refreshFamilySessionEntry()
    } catch (e: Throwable) {
        AppLog.errorWithThrowable(
            "tag_family_manager",
            "refreshFamilySession error check is need fallback? ",
            e
        )
        null
    }
}

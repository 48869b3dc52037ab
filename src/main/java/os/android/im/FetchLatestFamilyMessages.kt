/*
 * Loads the recent family messages for the user and wraps each as an OSIMMessage.
 */
package os.android.im

import app.db.DbProvider
import os.android.im.bean.OSIMMessage

suspend fun fetchLatestFamilyMessages(familyId: String, userId: String) = DbProvider.getDb()
    .obriNexDao()
    .queryRecent(familyId, userId)
    .map { OSIMMessage(it) }

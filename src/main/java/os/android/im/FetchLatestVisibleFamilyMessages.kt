/*
 * Loads the family messages from the DAO's visible query for the user, each wrapped as an
 * OSIMMessage.
 */
package os.android.im

import app.db.DbProvider
import os.android.im.bean.OSIMMessage

suspend fun fetchLatestVisibleFamilyMessages(familyId: String, userId: String) = DbProvider.getDb()
    .obriNexDao()
    .queryVisible(familyId, userId)
    .map { OSIMMessage(it) }

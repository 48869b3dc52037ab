/*
 * Reads one page of at most 100 stored family messages starting at offset, each wrapped as an
 * OSIMMessage.
 */
package os.android.im

import app.db.DbProvider
import os.android.im.bean.OSIMMessage

suspend fun fetchObriNexPage(familyId: String, userId: String, offset: Int) = DbProvider.getDb()
    .obriNexDao()
    .queryPage(userId, familyId, offset, 100)
    .map { OSIMMessage(it) }

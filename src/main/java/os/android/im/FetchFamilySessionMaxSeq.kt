/*
 * Returns the seq of the first row of a one-row page at offset zero, or 0 when there is none.
 */
package os.android.im

import app.db.DbProvider

suspend fun fetchFamilySessionMaxSeq(familyId: String, userId: String) = DbProvider.getDb()
    .obriNexDao()
    .queryPage(userId, familyId, 0, 1)
    .firstOrNull()
    ?.seq ?: 0L

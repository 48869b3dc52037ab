/*
 * Counts unread family messages for the user relative to the given seq.
 */
package os.android.im

import app.db.DbProvider

suspend fun countFamilyUnread(familyId: String, userId: String, seq: Long) = DbProvider.getDb()
    .obriNexDao()
    .countUnread(seq, familyId, userId)

/*
 * Stores and prunes messages for the visitor id held in ImClientState, and both methods return
 * without touching the DAO when no visitor id is set.
 */
package os.android.im.v1

import app.db.DbProvider
import obrinex.db.MessageDao
import im.observer.ImLog
import os.android.im.db.table.OSIMMessageTable

class MessageRepository(val dao: MessageDao) {
    constructor() : this(DbProvider.getDb().messageDao())

    // 删除游客的所有历史消息
    suspend fun deleteVisitorHistoryMessage() {
        val visitorId = ImClientState.INSTANCE_HOLDER.getInstance().visitorId ?: return
        val sessionDao = DbProvider.getDb().sessionDao()
        // The same "2" goes to both DAO calls; when no last message id is found nothing is
        // deleted.
        val lastMessageId = sessionDao.findLastMessageId(visitorId, "2")
        if (lastMessageId != null) {
            ImLog.logDebug("_session_m", "deleteVisitorHistoryMessage lastMessageId = $lastMessageId")
            dao.deleteOthers(visitorId, "2", lastMessageId)
        }
    }

    fun cacheMessageTable(message: OSIMMessageTable) {
        // The visitor id is only a guard here, so the message is inserted as given.
        val visitorId = ImClientState.INSTANCE_HOLDER.getInstance().visitorId ?: return
        dao.insert(message)
    }
}

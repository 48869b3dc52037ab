/*
 * Room data access for the Message table, keyed by userId, sessionId, messageId and localId.
 * Inserts replace rows on conflict, and deletes work by session, message id or sender. Reads
 * return rows newest first by createTime. queryPage and getUnReadRewardList are default methods
 * built on queryByContentTypes and queryByCreateTime.
 */
package obrinex.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.db.table.OSIMMessageTable

@Dao
interface MessageDao {
    @Query("UPDATE Message SET extra=:extra WHERE messageId=:messageId")
    fun updateExtra(messageId: String, extra: String?)

    /**
     * With REPLACE, an existing row with the same key is removed and the new one written; the
     * result holds one row id per message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: ArrayList<OSIMMessageTable>): List<Long>

    /**
     * Matches on sessionId alone, so rows of every userId in those sessions are deleted; returns
     * the deleted count.
     */
    @Query("DELETE FROM Message WHERE sessionId IN (:sessionIds)")
    abstract fun deleteBySessionIds(sessionIds: List<String>): Int

    @Query("DELETE FROM Message where userId=:userId and sessionId=:sessionId ")
    fun deleteBySession(userId: String, sessionId: String)

    @Query("DELETE FROM Message where messageId in (:messageIdList)")
    fun deleteByMessageIds(messageIdList: List<String>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: OSIMMessageTable): Long

    @Query("SELECT * FROM Message where localId=:localId")
    fun findByLocalId(localId: String): OSIMMessageTable?

    /**
     * 按 createTime 降序查询会话消息的一页（20 条，从 offset 行起，不含 contentType 0）
     */
    fun queryPage(offset: Int, userId: String, sessionId: String): ArrayList<OSIMMessageTable>? =
        queryByContentTypes(userId, sessionId, listOf(0), 20, offset)

    /**
     * Only messages strictly newer than lastReadTime match; the defaults return every such row
     * from the first.
     */
    @Query("SELECT * FROM Message where userId=:userId and sessionId=:sessionId  and createTime>:lastReadTime order by createTime desc limit :limit offset :offset")
    fun queryByCreateTime(lastReadTime: Long, userId: String, sessionId: String, limit: Int = Int.MAX_VALUE, offset: Int = 0): ArrayList<OSIMMessageTable>?


    @Query("SELECT * FROM Message where userId=:userId and messageId=:messageId")
    fun findByUserAndMessage(userId: String, messageId: String): OSIMMessageTable?


    @Query("DELETE FROM Message where messageId=:messageId")
    fun deleteByMessageId(messageId: String)

    /**
     * Room expands an empty contentTypes list to NOT IN (), which SQLite treats as true, so an
     * empty list gets every type.
     */
    @Query("""
    SELECT * FROM Message 
    WHERE userId = :userId 
    AND sessionId = :sessionId 
    AND contentType NOT IN (:contentTypes) 
    ORDER BY createTime DESC 
    LIMIT :limit OFFSET :offset
""") 
    /**
     * Example: contentTypes [0], limit 20, offset 40 returns the 41st to 60th newest non-type-0
     * messages of the session.
     */
    fun queryByContentTypes(
        userId: String,
        sessionId: String,
        contentTypes: List<Int>,  // 要排除的类型列表
        limit: Int, 
        offset: Int
    ): ArrayList<OSIMMessageTable>?

    @Delete
    fun delete(message: OSIMMessageTable)

    /**
     * Keeps only lastMessageId among the user's messages from this sender; with no sessionId
     * condition it spans all sessions.
     */
    @Query("""
    DELETE FROM Message 
    WHERE userId = :userId
    AND `from` = :from 
    AND messageId != :lastMessageId
""")
    suspend fun deleteOthers(userId: String, from: String, lastMessageId: String): Int

    /** The session's messages since it was last read that still carry a reply reward ("slivers"), newest first, at most [limit]. */
    suspend fun getUnReadRewardList(userId: String, sessionId: String, limit: Int): List<OSIMMessage> = withContext(Dispatchers.IO) {
        // A missing session gives lastReadTime 0, so every message with positive createTime
        // qualifies. Rows are filtered in memory before take(limit): 50 unread with 3 rewarded and
        // limit 2 yields the 2 newest rewarded. A null extraMap drops the message.
        queryByCreateTime(IMClient.getSession(sessionId)?.lastReadTime ?: 0L, userId, sessionId).orEmpty()
            .map { OSIMMessage(it) }.filter { it.extraMap?.containsKey(OSIMMessage.EXT_KEY_REWARD) == true }
            .take(limit)
    }
}

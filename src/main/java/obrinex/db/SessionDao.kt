package obrinex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import os.android.im.db.table.OSIMMessageTable
import os.android.im.db.table.OSIMSessionTable

@Dao
interface SessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(session: OSIMSessionTable): Long

    @Query("SELECT * FROM Session WHERE sessionId=:sessionId and userId=:userId")
    fun findSession(sessionId: String?, userId: String?): OSIMSessionTable?

    /**
     * Filters by sessionId only, so every user's session with that id is updated.
     */
    @Query("UPDATE Session SET topping=:topping WHERE sessionId=:sessionId")
    fun updateTopping(sessionId: String?, topping: Boolean?)

    /**
     * 统计非家庭群会话的未读消息数：会话 `lastTime > lastReadTime`，
     * 消息 `createTime > lastReadTime`、非自己发送、contentType 不在排除列表中。
     * 家庭群由 [sumUnreadFamily] 单独统计。
     */
    @Query("""
        SELECT SUM((
SELECT COUNT(*) FROM MESSAGE where userId=:userId and sessionId=session.sessionId and createTime>session.lastReadTime and `from`!=userId 
  AND contentType NOT IN (:contentTypes) 
)) FROM Session session where userId=:userId and lastTime>lastReadTime and type!=2
    """)
    /**
     * The outer lastTime>lastReadTime filter skips sessions before their messages are counted. A
     * session with newer lastTime but no newer qualifying message adds 0.
     */
    fun sumUnreadMessages(userId: String?, contentTypes: List<Int>): Long

    /**
     * Counterpart of sumUnreadMessages for type=2 sessions. It uses sendTime instead of
     * createTime, and its fixed exclusions must match ObriNexDao.countUnread.
     */
    @Query("""
        SELECT SUM((
SELECT COUNT(*) FROM family_message where userId=:userId and sessionId=session.sessionId and sendTime>session.lastReadTime and `from`!=userId and contentType!=120101 and contentType!=120102 and contentType!=120103
)) FROM Session session where userId=:userId and lastTime>lastReadTime and type=2
    """)
    fun sumUnreadFamily(userId: String?): Long

    @Query("SELECT COUNT(*) FROM MESSAGE where userId=:userId and sessionId=:sessionId and createTime>:lastReadTime and `from`!=userId   AND contentType NOT IN (:contentTypes) ")
    fun countUnreadMessages(userId: String, sessionId: String, lastReadTime: Long, contentTypes: List<Int>): Long

    @Query("""SELECT * FROM Session where userId=:userId and lastTime>lastReadTime and type!=2
           ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) desc
            limit :limit offset :offset""")
    fun querySessionsByTopping(limit: Int, offset: Int,userId: String): ArrayList<OSIMSessionTable>?

    @Query("""SELECT * FROM Session where userId=:userId and lastTime>lastReadTime
           ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) desc
            limit :limit offset :offset""")
    /**
     * Unlike querySessionsByTopping, this also returns type=2 sessions.
     */
    fun queryUnreadSessions(limit: Int, offset: Int,userId: String): ArrayList<OSIMSessionTable>?

    /**
     * 查询 hotChatTime 之后消息数不少于 hotChatMessageCount 的会话
     * 置顶的排在前面，然后按最后消息时间降序
     * topping > lastTime > sessionId 
     */
    @Query("""
    SELECT * FROM Session session where userId=:userId 
    and type!=2 AND `to` != 2 and (
            SELECT COUNT(*) FROM Message message where message.sessionId=session.sessionId and message.createTime>=:hotChatTime 
AND contentType NOT IN (:contentTypes)
)>=:hotChatMessageCount ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) DESC limit :limit offset :offset""")
    /**
     * The message subquery filters neither userId nor `from`, and hotChatTime is inclusive (>=).
     * Null topping sorts as 0, and sessionId breaks ties so offset paging stays stable.
     */
    fun queryHotSessions(userId: String, hotChatTime: Long, hotChatMessageCount: Long, limit: Int, offset: Int, contentTypes: List<Int>): ArrayList<OSIMSessionTable>?


    /**
     * 查询会话中 lastReadTime 之后由他人发送、且 contentType 不在排除列表中的消息，
     * 按 createTime 降序
     */
    @Query("""
    SELECT * FROM Message 
    WHERE sessionId = :sessionId 
        AND userId = :userId
        AND createTime > :lastReadTime 
        AND contentType NOT IN (:contentTypes) 
        AND `from` != :userId
    ORDER BY createTime DESC
""")
    fun queryMessagesAfter(
        sessionId: String,
        userId: String,
        lastReadTime: Long,
        contentTypes: List<Int>
    ): ArrayList<OSIMMessageTable>?

    /**
     * 查询有未读消息的会话，且未读消息里含 slivers 大于 0 的消息，
     * 或未过期的 118001/118002 消息；可排除指定会话
     */
    @Query("""
    SELECT DISTINCT session.* FROM Session session 
    INNER JOIN Message message ON message.sessionId = session.sessionId
    WHERE session.userId = :userId 
    AND session.lastTime > session.lastReadTime 
    AND session.type != 2 
    AND message.createTime > session.lastReadTime 
    AND message.`from` != :userId
    AND contentType NOT IN (:contentTypes) 
    AND (
        (
            json_valid(message.extra) 
            AND (
                (json_extract(message.extra, '$.slivers') IS NOT NULL 
                 AND CAST(COALESCE(json_extract(message.extra, '$.slivers'), '0') AS REAL) > 0)
            )
        )
        OR
        (
            (message.contentType IN (118001, 118002))
            AND json_valid(message.content)
            AND (
                CASE 
                    WHEN length(CAST(json_extract(message.content, '$.expireAt') AS TEXT)) > 10 
                    THEN CAST(json_extract(message.content, '$.expireAt') AS INTEGER) > :currentTimeMillis
                    ELSE CAST(json_extract(message.content, '$.expireAt') AS INTEGER) * 1000 > :currentTimeMillis
                END
            )
        )
    )
    AND (:excludeSessionId IS NULL OR session.sessionId != :excludeSessionId)
    ORDER BY COALESCE(session.topping, 0) DESC, session.lastTime DESC, COALESCE(session.sessionId, 0) DESC
    LIMIT :limit OFFSET :offset
""")
    /**
     * DISTINCT is needed because the join yields one row per qualifying message. An expireAt
     * longer than 10 digits is taken as milliseconds, otherwise as seconds. For example,
     * 1700000000 becomes 1700000000000 before the comparison, and 1700000000000 is compared as is.
     * A missing slivers field is treated as 0, so it does not qualify. A null excludeSessionId
     * turns off the exclusion.
     */
    suspend fun queryActiveSessions(
        userId: String,
        currentTimeMillis: Long,
        excludeSessionId: String?,
        contentTypes: List<Int>,
        limit: Int,
        offset: Int,
    ): List<OSIMSessionTable>

    @Query("""
    SELECT * FROM Session session 
    WHERE userId = :userId 
    AND lastTime > lastReadTime 
    AND type != 2 
    AND (
        SELECT COUNT(*) 
        FROM Message message 
        WHERE message.sessionId = session.sessionId 
        AND createTime > session.lastReadTime 
        AND `from` != userId 
         AND contentType NOT IN (:contentTypes) 
    ) > 0 
    ORDER BY COALESCE(topping, 0) DESC, lastTime DESC, COALESCE(sessionId,0) desc 
    LIMIT :limit OFFSET :offset
""")
    /**
     * The count subquery does not filter by userId. A count > 0 only checks that at least one
     * qualifying message exists.
     */
    suspend fun queryUnreadChatSessions(
        userId: String,
        limit: Int,
        offset: Int,
        contentTypes: List<Int>
    ): List<OSIMSessionTable>

    /**
     * 查询非家庭群会话：`to` < '100000' 的排在最前，
     * 其余按置顶、最后消息时间、sessionId 降序
     */
    @Query(
        """
        SELECT * FROM Session WHERE userId = :userId AND type != 2
        ORDER BY
            CASE WHEN `to` < '100000' THEN 2 ELSE 1 END DESC,
            CASE WHEN `to` < '100000' THEN 0 ELSE COALESCE(topping, 0) END DESC,
            lastTime DESC,
            sessionId DESC
        LIMIT :limit OFFSET :offset
        """
    )
    /**
     * Within the first group, topping is forced to 0, so pinning only reorders the remaining
     * sessions.
     */
    fun querySessions(userId: String?, limit: Int, offset: Int): ArrayList<OSIMSessionTable>?

    /**
     * 删除单个会话
     */
    @Query("DELETE FROM Session WHERE sessionId = :sessionId and userId=:userId")
    fun deleteSession(sessionId: String?, userId: String?)

    /**
     * 分页查询 lastTime 早于 timestamp 的私聊会话 id，按 lastTime 升序
     */
    @Query("""
    SELECT sessionId 
    FROM Session 
    WHERE lastTime != 0 
    AND lastTime < :timestamp 
    AND type = 1
    AND (`to` >= 100000)
    ORDER BY lastTime ASC
    LIMIT :limit OFFSET :offset
""")
    /**
     * Spans all users. lastTime 0 is excluded, and the oldest sessions come first.
     */
    fun findExpiredSessionIds(
        timestamp: Long,
        limit: Int,
        offset: Int
    ): ArrayList<String>?

    /**
     * 批量删除会话
     */
    @Query("DELETE FROM Session WHERE sessionId IN (:sessionIds)")
    fun deleteSessions(sessionIds: List<String>): Int

    @Query("""
    SELECT lastMessageId 
    FROM Session 
    WHERE userId = :userId AND `to` = :toId
""")
    /**
     * Returns null when no session matches. If several match, only the first row is used.
     */
    suspend fun findLastMessageId(userId: String, toId: String): String?

    @Query(
        """
    SELECT sessionId
    FROM Session 
    WHERE userId = :userId AND `to` = :toId
"""
    )
    suspend fun findSessionIdByTo(userId: String, toId: String): String?

    @Query(
        """
        SELECT COUNT(*) >= :minMessageCount
        FROM Message
        WHERE sessionId = :sessionIds
        AND userId = :userId
        AND sessionType = 1
        AND createTime >= :minTime
        AND `from` != 2
        AND contentType IN (
                101,
                102,
                103
            )
    """
    )
    /**
     * COUNT(*) >= :minMessageCount yields 0 or 1, which Room maps to the Boolean. sessionIds holds
     * a single id compared with =.
     */
    suspend fun hasEnoughMessages(
        sessionIds: String,
        userId: String,
        minTime: Long,
        minMessageCount: Long
    ): Boolean
}

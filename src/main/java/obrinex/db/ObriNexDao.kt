/*
 * Room data access for the family_message table, scoped by userId and sessionId. Listing queries
 * order by seq, then sendTime, newest first, and skip rows whose seq is 0; queryVisible and
 * countUnread also leave out content types 120101, 120102 and 120103. Rows are found by localId
 * and can receive a messageId later through updateMessageId.
 */
package obrinex.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import os.android.im.db.table.OSIMObriNexEntity

@Dao
interface ObriNexDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: ArrayList<OSIMObriNexEntity>): List<Long>

    @Query("""
        SELECT * FROM family_message 
        where userId=:userId 
          and sessionId=:sessionId 
          and seq!=0 
        order by seq desc, sendTime desc 
        limit :limit offset :offset
    """)
    fun queryPage(userId: String, sessionId: String, offset: Int?, limit: Int?): ArrayList<OSIMObriNexEntity>

    @Delete
    fun delete(message: OSIMObriNexEntity)

    /**
     * WHERE 1 is always true, so every row of every user is removed.
     */
    @Query("DELETE FROM family_message WHERE 1")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: OSIMObriNexEntity): Long

    @Query("SELECT * FROM family_message where localId=:localId")
    fun findByLocalId(localId: String): OSIMObriNexEntity?

    @Query("""
        SELECT COUNT(*) FROM family_message 
        where userId=:userId 
          and sessionId=:sessionId 
          and sendTime>:lastReadTime 
          and `from`!=userId
          and contentType!=120101
          and contentType!=120102
          and contentType!=120103
    """)
    /**
     * Compares sendTime with lastReadTime; the bare userId in `from`!=userId is the column,
     * already pinned to the parameter, so the user's own messages are not counted.
     */
    fun countUnread(lastReadTime: Long, sessionId: String, userId: String): Long

    /**
     * 查询最近的 N 条家庭消息，排除 contentType 为 120101、120102、120103 的消息。
     */
    @Query("""
        SELECT * FROM family_message 
        where userId=:userId 
          and sessionId=:sessionId 
          and messageId>0 
          and seq!=0 
          and contentType!=120101
          and contentType!=120102
          and contentType!=120103
        order by seq desc, sendTime desc 
        limit :limit
    """)
    /**
     * With the default limit of 1 this returns the latest row passing every filter, or an empty
     * list.
     */
    fun queryVisible(sessionId: String, userId: String, limit: Int = 1): ArrayList<OSIMObriNexEntity>

    @Query("""
        SELECT * FROM family_message 
        where userId=:userId 
          and sessionId=:sessionId 
          and messageId>0 
          and seq!=0 
        order by seq desc, sendTime desc 
        limit :limit
    """)
    /**
     * Same as queryVisible but keeps the three excluded content types.
     */
    fun queryRecent(sessionId: String, userId: String, limit: Int = 1): ArrayList<OSIMObriNexEntity>

    @Query("UPDATE family_message SET extra=:extra WHERE messageId=:messageId")
    fun updateExtra(messageId: String, extra: String?)

    /**
     * Keyed by localId, so a row stored without a messageId can be given one; a null argument
     * writes NULL.
     */
    @Query("UPDATE family_message SET messageId=:messageId WHERE localId=:localId")
    fun updateMessageId(localId: String, messageId: String?)
}

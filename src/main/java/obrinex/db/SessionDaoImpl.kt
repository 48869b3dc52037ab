/*
 * Reads and writes chat sessions in a Room database, plus per-session unread and hot-message
 * counts taken from the Message and family_message tables. Every query goes through select, which
 * expands List arguments into runs of placeholders and binds values in order. It then hands the
 * cursor to a reader (sessions, messages, single or an inline lambda) and closes it afterwards.
 * Writes bind into a pooled or freshly compiled statement and run inside one transaction through
 * write. Suspend methods wrap the same blocking select in a Callable for CoroutinesRoom.execute,
 * so coroutine callers can await them; the blocking methods must not run inside a suspending
 * transaction.
 */
package obrinex.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import os.android.im.db.OSIMDB_Impl
import os.android.im.db.table.OSIMMessageTable
import os.android.im.db.table.OSIMSessionTable
import java.util.concurrent.Callable

/**
 * DAO for the Session table (and the Message counts it joins). Reads map columns by name; each
 * blocking write runs in its own transaction; suspend methods run through CoroutinesRoom.
 */
class SessionDaoImpl(@JvmField val database: OSIMDB_Impl) : SessionDao {
    /**
     * Used only by insert, which gets the new row id back from it.
     */
    val insertionAdapter = MessageInsertionAdapter(database, 1)
    /**
     * Pooled statements: each use acquires one, binds it through write, and releases it in a
     * finally block, so a failed write still returns the statement to the pool. Arguments go in
     * placeholder order: topping then sessionId for this one.
     */
    val toppingStatement = ObriNexUpdateStatement(database, 1)
    /**
     * Bound as sessionId then userId.
     */
    val deleteStatement = ObriNexUpdateStatement(database, 2)

    /**
     * Runs sql with one argument per '?', in order. A List argument expands to one placeholder per
     * element, as Room does for IN (:list).
     */
    private fun <T> select(sql: String, vararg args: Any?, read: (Cursor) -> T): T {
        // Precondition: args holds exactly one value per '?' in sql, and sql has no '?' other than
        // placeholders. parts has one more element than there are '?', and only parts[0 until
        // args.size] plus the last part are copied. Example: "a=? AND b NOT IN (?)" with "u", [1,
        // 2] gives parts ["a=", " AND b NOT IN (", ")"], the SQL "a=? AND b NOT IN (?,?)" and the
        // values [u, 1, 2].
        val parts = sql.split("?")
        val sb = newStringBuilder()
        val values = ArrayList<Any?>()
        args.forEachIndexed { i, arg ->
            sb.append(parts[i])
            if (arg is List<*>) {
                // An empty list appends no placeholder and binds nothing, which leaves an empty IN
                // list.
                appendPlaceholders(sb, arg.size)
                values.addAll(arg)
            } else {
                sb.append("?")
                values.add(arg)
            }
        }
        sb.append(parts.last())
        // The argument count is the expanded count (3 in the example above), not args.size.
        val statement = RoomSQLiteQuery.acquire(sb.toString(), values.size)
        MessageInsertionAdapter.bindAll(statement, *values.toTypedArray())
        database.assertNotSuspendingTransaction()
        // There is no cursor copy and no cancellation signal, so read works on the live cursor. It
        // must take everything it needs before returning, because finally closes the cursor and
        // returns the query to RoomSQLiteQuery's pool.
        val cursor = query(database, statement, false, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Adapts a blocking lambda to the Callable that CoroutinesRoom.execute takes.
     */
    private fun <T> async(block: () -> T): Callable<T> = Callable(block)

    /**
     * Columns are looked up by name, so SELECT * rows map whatever the column order. A missing
     * column throws, and SQL NULL becomes Kotlin null rather than 0 or an empty string.
     */
    private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.num(name: String): Long? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getLong(it) }

    /**
     * Builds one OSIMSessionTable per remaining row. The !! reads on id, lastTime and lastReadTime
     * match the NOT NULL columns of the Session schema. topping maps 0 to false and any other
     * value to true, and NULL stays null.
     */
    private fun sessions(c: Cursor): ArrayList<OSIMSessionTable> {
        val list = ArrayList<OSIMSessionTable>(c.count)
        while (c.moveToNext()) {
            val intimacy = getColumnIndexOrThrow(c, "intimacy")
            list.add(
                OSIMSessionTable(
                    c.str("id")!!, c.str("sessionId"), c.num("type")?.toInt(),
                    if (c.isNull(intimacy)) null else c.getFloat(intimacy), c.str("userId"), c.str("to"), c.str("toInfo"),
                    c.num("lastTime")!!, c.str("lastMessageId"), c.num("lastReadTime")!!, c.num("topping")?.let { it != 0L },
                    c.str("deepChat")
                )
            )
        }
        return list
    }

    /**
     * Same mapping for Message rows. The !! reads cover the NOT NULL columns id, createTime and
     * type, and upgrade becomes true for any value other than 0.
     */
    private fun messages(c: Cursor): ArrayList<OSIMMessageTable> {
        val list = ArrayList<OSIMMessageTable>(c.count)
        while (c.moveToNext()) {
            list.add(
                OSIMMessageTable(
                    c.str("id")!!, c.str("messageId"), c.str("localId"), c.num("seq"), c.str("userId"), c.str("sessionId"),
                    c.str("groupId"), c.str("from"), c.str("to"), c.num("createTime")!!, c.num("status")?.toInt(),
                    c.num("type")!!.toInt(), c.num("sessionType")?.toInt(), c.num("contentType")?.toInt(), c.str("content"),
                    c.num("upgrade") != 0L, c.str("extra")
                )
            )
        }
        return list
    }

    /**
     * Reads column 0 of the first row as a number, or 0 when there is no row or the value is NULL.
     * SQL SUM over no matching sessions yields NULL, so an empty sum reads as 0. A boolean
     * expression such as COUNT(*) >= ? reads as 1 or 0.
     */
    private fun single(c: Cursor): Long = if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else 0L

    /**
     * Binds args in order, runs the statement in its own transaction and returns the affected row
     * count. setTransactionSuccessful runs only after execute succeeds, so a throw ends the
     * transaction without commit and reaches the caller. Releasing the statement is the caller's
     * job.
     */
    private fun write(statement: SupportSQLiteStatement, vararg args: Any?): Int {
        database.assertNotSuspendingTransaction()
        MessageInsertionAdapter.bindAll(statement, *args)
        database.beginTransaction()
        return try {
            statement.executeUpdateDelete().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern as write: the insert commits only if insertAndReturnId
     * returns normally.
     */
    override fun insert(session: OSIMSessionTable): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        return try {
            insertionAdapter.insertAndReturnId(session).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The unique index on (sessionId, userId) keeps non-null pairs to one row, and firstOrNull
     * gives null when no row matches.
     */
    override fun findSession(sessionId: String?, userId: String?): OSIMSessionTable? =
        select("SELECT * FROM Session WHERE sessionId=? and userId=?", sessionId, userId) { sessions(it).firstOrNull() }

    override fun updateTopping(sessionId: String?, topping: Boolean?) {
        val statement = toppingStatement.acquire()
        try {
            write(statement, topping, sessionId)
        } finally {
            toppingStatement.release(statement)
        }
    }

    /**
     * For each of the user's sessions with type other than 2 and lastTime after lastReadTime,
     * counts messages newer than that session's lastReadTime that were not sent by the user and
     * are outside contentTypes, then sums the counts. The inner userId refers to the Message row,
     * which is already filtered to the user. Arguments are userId, the expanded contentTypes, then
     * userId again; the result is 0 when no session qualifies.
     */
    override fun sumUnreadMessages(userId: String?, contentTypes: List<Int>): Long = select(
        "SELECT SUM((SELECT COUNT(*) FROM MESSAGE where userId=? and sessionId=session.sessionId and createTime>session.lastReadTime and `from`!=userId AND contentType NOT IN (?))) FROM Session session where userId=? and lastTime>lastReadTime and type!=2",
        userId, contentTypes, userId, read = ::single
    )

    /**
     * Same sum for type-2 sessions, read from family_message by sendTime. Three content types are
     * excluded in the SQL itself instead of by argument.
     */
    override fun sumUnreadFamily(userId: String?): Long = select(
        "SELECT SUM((SELECT COUNT(*) FROM family_message where userId=? and sessionId=session.sessionId and sendTime>session.lastReadTime and `from`!=userId and contentType!=120101 and contentType!=120102 and contentType!=120103)) FROM Session session where userId=? and lastTime>lastReadTime and type=2",
        userId, userId, read = ::single
    )

    /**
     * Unread count for one session, with lastReadTime supplied by the caller instead of read from
     * Session.
     */
    override fun countUnreadMessages(userId: String, sessionId: String, lastReadTime: Long, contentTypes: List<Int>): Long = select(
        "SELECT COUNT(*) FROM MESSAGE where userId=? and sessionId=? and createTime>? and `from`!=userId AND contentType NOT IN (?)",
        userId, sessionId, lastReadTime, contentTypes, read = ::single
    )

    /**
     * Sort order shared by most session lists here: topped sessions first (NULL topping counts as
     * 0), then newest lastTime, then sessionId descending as a tie-break. Results are paged by
     * limit and offset.
     */
    override fun querySessionsByTopping(limit: Int, offset: Int, userId: String): ArrayList<OSIMSessionTable>? = select(
        "SELECT * FROM Session where userId=? and lastTime>lastReadTime and type!=2 ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) desc limit ? offset ?",
        userId, limit, offset, read = ::sessions
    )

    /**
     * Like querySessionsByTopping, but type-2 sessions are kept.
     */
    override fun queryUnreadSessions(limit: Int, offset: Int, userId: String): ArrayList<OSIMSessionTable>? = select(
        "SELECT * FROM Session where userId=? and lastTime>lastReadTime ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) desc limit ? offset ?",
        userId, limit, offset, read = ::sessions
    )

    /**
     * A session is hot when at least hotChatMessageCount of its messages were created at or after
     * hotChatTime and are outside contentTypes. Arguments are bound in placeholder order: userId,
     * hotChatTime, the expanded contentTypes, hotChatMessageCount, limit, offset.
     */
    override fun queryHotSessions(userId: String, hotChatTime: Long, hotChatMessageCount: Long, limit: Int, offset: Int, contentTypes: List<Int>): ArrayList<OSIMSessionTable>? = select(
        "SELECT * FROM Session session where userId=? and type!=2 AND `to` != 2 and (SELECT COUNT(*) FROM Message message where message.sessionId=session.sessionId and message.createTime>=? AND contentType NOT IN (?))>=? ORDER BY COALESCE(topping, 0) DESC, lastTime desc, COALESCE(sessionId,0) DESC limit ? offset ?",
        userId, hotChatTime, contentTypes, hotChatMessageCount, limit, offset, read = ::sessions
    )

    /**
     * Newest first. userId is bound twice, once as the owner and once as the excluded sender.
     */
    override fun queryMessagesAfter(sessionId: String, userId: String, lastReadTime: Long, contentTypes: List<Int>): ArrayList<OSIMMessageTable>? = select(
        "SELECT * FROM Message WHERE sessionId = ? AND userId = ? AND createTime > ? AND contentType NOT IN (?) AND `from` != ? ORDER BY createTime DESC",
        sessionId, userId, lastReadTime, contentTypes, userId, read = ::messages
    )

    /**
     * The join yields one row per qualifying message, so DISTINCT collapses them to one row per
     * session.
     */
    override suspend fun queryActiveSessions(userId: String, currentTimeMillis: Long, excludeSessionId: String?, contentTypes: List<Int>, limit: Int, offset: Int): List<OSIMSessionTable> =
        CoroutinesRoom.execute(database, false, null, async {
            // A message qualifies if its extra is valid JSON with a positive slivers value. It
            // also qualifies if it has one of the two listed content types and a content expireAt
            // still later than currentTimeMillis. An expireAt longer than 10 characters is taken
            // as milliseconds; a shorter one is scaled, so 1700000000 becomes 1700000000000 before
            // the comparison. excludeSessionId is bound twice so that null turns the exclusion
            // off.
            select(
                "SELECT DISTINCT session.* FROM Session session INNER JOIN Message message ON message.sessionId = session.sessionId WHERE session.userId = ? AND session.lastTime > session.lastReadTime AND session.type != 2 AND message.createTime > session.lastReadTime AND message.`from` != ? AND contentType NOT IN (?) AND ((json_valid(message.extra) AND ((json_extract(message.extra, '\$.slivers') IS NOT NULL AND CAST(COALESCE(json_extract(message.extra, '\$.slivers'), '0') AS REAL) > 0))) OR ((message.contentType IN (118001, 118002)) AND json_valid(message.content) AND (CASE WHEN length(CAST(json_extract(message.content, '\$.expireAt') AS TEXT)) > 10 THEN CAST(json_extract(message.content, '\$.expireAt') AS INTEGER) > ? ELSE CAST(json_extract(message.content, '\$.expireAt') AS INTEGER) * 1000 > ? END))) AND (? IS NULL OR session.sessionId != ?) ORDER BY COALESCE(session.topping, 0) DESC, session.lastTime DESC, COALESCE(session.sessionId, 0) DESC LIMIT ? OFFSET ?",
                userId, userId, contentTypes, currentTimeMillis, currentTimeMillis, excludeSessionId, excludeSessionId, limit, offset, read = ::sessions
            )
        })

    /**
     * Sessions with at least one unread message outside contentTypes, counted by the same rules as
     * sumUnreadMessages.
     */
    override suspend fun queryUnreadChatSessions(userId: String, limit: Int, offset: Int, contentTypes: List<Int>): List<OSIMSessionTable> =
        CoroutinesRoom.execute(database, false, null, async {
            select(
                "SELECT * FROM Session session WHERE userId = ? AND lastTime > lastReadTime AND type != 2 AND (SELECT COUNT(*) FROM Message message WHERE message.sessionId = session.sessionId AND createTime > session.lastReadTime AND `from` != userId AND contentType NOT IN (?)) > 0 ORDER BY COALESCE(topping, 0) DESC, lastTime DESC, COALESCE(sessionId,0) desc LIMIT ? OFFSET ?",
                userId, contentTypes, limit, offset, read = ::sessions
            )
        })

    /**
     * Rows whose `to` sorts below the text '100000' come first and ignore topping; the other rows
     * sort by topping. Both groups then sort by newest lastTime and then sessionId. The comparison
     * is made between text values.
     */
    override fun querySessions(userId: String?, limit: Int, offset: Int): ArrayList<OSIMSessionTable>? = select(
        "SELECT * FROM Session WHERE userId = ? AND type != 2 ORDER BY CASE WHEN `to` < '100000' THEN 2 ELSE 1 END DESC, CASE WHEN `to` < '100000' THEN 0 ELSE COALESCE(topping, 0) END DESC, lastTime DESC, sessionId DESC LIMIT ? OFFSET ?",
        userId, limit, offset, read = ::sessions
    )

    override fun deleteSession(sessionId: String?, userId: String?) {
        val statement = deleteStatement.acquire()
        try {
            write(statement, sessionId, userId)
        } finally {
            deleteStatement.release(statement)
        }
    }

    /**
     * Returns only the ids of type-1 sessions whose lastTime is set (not 0) and older than
     * timestamp, oldest first.
     */
    override fun findExpiredSessionIds(timestamp: Long, limit: Int, offset: Int): ArrayList<String>? = select(
        "SELECT sessionId FROM Session WHERE lastTime != 0 AND lastTime < ? AND type = 1 AND (`to` >= 100000) ORDER BY lastTime ASC LIMIT ? OFFSET ?",
        timestamp, limit, offset
    ) { c -> ArrayList<String>().also { while (c.moveToNext()) it.add(c.getString(0)) } }

    /**
     * Compiled on each call because the placeholder count follows sessionIds.size; for example,
     * two ids give "DELETE FROM Session WHERE sessionId IN (?,?)". Returns the number of rows
     * deleted.
     */
    override fun deleteSessions(sessionIds: List<String>): Int {
        val sb = newStringBuilder().append("DELETE FROM Session WHERE sessionId IN (")
        appendPlaceholders(sb, sessionIds.size)
        return write(database.compileStatement(sb.append(")").toString()), *sessionIds.toTypedArray())
    }

    /**
     * Reads only the first matching row. The result is null when no row matches or its
     * lastMessageId is NULL.
     */
    override suspend fun findLastMessageId(userId: String, toId: String): String? =
        CoroutinesRoom.execute(database, false, null, async {
            select("SELECT lastMessageId FROM Session WHERE userId = ? AND `to` = ?", userId, toId) { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
            }
        })

    /**
     * Same first-row rule as findLastMessageId, applied to sessionId.
     */
    override suspend fun findSessionIdByTo(userId: String, toId: String): String? =
        CoroutinesRoom.execute(database, false, null, async {
            select("SELECT sessionId FROM Session WHERE userId = ? AND `to` = ?", userId, toId) { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
            }
        })

    /**
     * COUNT(*) >= ? yields 1 or 0, which single turns into true or false. sessionIds is compared
     * as one value against sessionId.
     */
    override suspend fun hasEnoughMessages(sessionIds: String, userId: String, minTime: Long, minMessageCount: Long): Boolean =
        CoroutinesRoom.execute(database, false, null, async {
            select(
                "SELECT COUNT(*) >= ? FROM Message WHERE sessionId = ? AND userId = ? AND sessionType = 1 AND createTime >= ? AND `from` != 2 AND contentType IN (101, 102, 103)",
                minMessageCount, sessionIds, userId, minTime
            ) { single(it) != 0L }
        })
}

/*
 * Reads and writes rows of the Message table through a Room database and maps each result row to
 * an OSIMMessageTable. The constructor stores the database and builds the insertion and deletion
 * adapters and the statement objects once, and the methods then share them. Update and delete
 * methods either acquire one of those statements or compile their own SQL, bind arguments in
 * placeholder order, and run the work between beginTransaction and endTransaction. Queries bind a
 * pooled RoomSQLiteQuery, read the cursor by column name, and close the cursor and release the
 * query in a finally block. Every blocking method calls assertNotSuspendingTransaction before it
 * reads or writes, while the one suspend method hands its work to CoroutinesRoom.execute instead.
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
import java.util.concurrent.Callable

class MessageDaoImpl(database: OSIMDB_Impl) : MessageDao {
    /**
     * The database every method runs against; the adapters and statement objects below are all
     * built from this same instance in init.
     */
    val database: OSIMDB_Impl
    /**
     * Used by insert and insertAll, both of which call it only inside a transaction they opened.
     */
    val insertionAdapter: MessageInsertionAdapter
    /**
     * Used only by delete, which wraps its handle call in a transaction.
     */
    val deletionAdapter: MessageDeletionAdapter
    /**
     * Built as ObriNexClearStatement(database, 2). deleteByMessageId binds a single
     * argument, the message id.
     */
    val clearUserStatement: ObriNexClearStatement
    /**
     * deleteBySession binds it as (userId, sessionId) at indices 1 and 2, so the SQL of this
     * MessageSessionDeleteStatement variant must take its arguments in that order.
     */
    val deleteMessageStatement: MessageSessionDeleteStatement
    /**
     * Built below as ObriNexClearStatement(database, 1). updateExtra binds it as (value,
     * id), so that variant's SQL must take the new value first and the row id second.
     */
    val updateContentStatement: ObriNexClearStatement
    val clearSessionStatement: ObriNexUpdateStatement


    /**
     * Binds value at index 1, using bindNull when it is null so a null argument is stored as SQL
     * NULL, and id at index 2, then runs the statement inside its own transaction. The changed-row
     * count is dropped, so an id that matches no row completes without any sign.
     */
    override fun updateExtra(id: String, value: String?) {
        val osimdbImpl: OSIMDB_Impl = this.database
        // The check runs first, so a call made from inside a suspending transaction fails before
        // any statement is acquired.
        osimdbImpl.assertNotSuspendingTransaction()
        val messageUpdateStatement: ObriNexClearStatement = this.updateContentStatement
        val bindableSQLiteStatementAcquire: SupportSQLiteStatement = messageUpdateStatement.acquire()
        if (value != null) {
            bindableSQLiteStatementAcquire.bindString(1, value)
        } else {
            bindableSQLiteStatementAcquire.bindNull(1)
        }
        bindableSQLiteStatementAcquire.bindString(2, id)
        try {
            osimdbImpl.beginTransaction()
            try {
                bindableSQLiteStatementAcquire.executeUpdateDelete()
                // Only reached when executeUpdateDelete returns normally; if it throws,
                // endTransaction runs without this mark and the change is rolled back.
                osimdbImpl.setTransactionSuccessful()
            } finally {
                osimdbImpl.endTransaction()
            }
        } finally {
            // Release sits in the outer finally, so the statement is handed back even when
            // beginTransaction or the update throws.
            messageUpdateStatement.release(bindableSQLiteStatementAcquire)
        }
    }

    // A page of 20 messages, leaving out content type 0.
    override fun queryPage(offset: Int, userId: String, sessionId: String): ArrayList<OSIMMessageTable> {
        // One excluded type gives five bound arguments: userId, sessionId, 0, 20 and offset. An
        // offset of 40 skips the 40 newest matching rows and returns at most the next 20, still
        // newest first.
        return queryByContentTypes(userId, sessionId, listOf(0), 20, offset)
    }

    /**
     * Writes the whole list in a single transaction. If the adapter throws partway,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row already written,
     * so either all rows are stored or none are.
     */
    override fun insertAll(list: ArrayList<OSIMMessageTable>): List<Long> {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        osimdbImpl.beginTransaction()
        return try {
            val insertAndReturnIdsList: List<Long> =
                insertionAdapter.insertAndReturnIdsList(list)
            osimdbImpl.setTransactionSuccessful()
            insertAndReturnIdsList
        } finally {
            osimdbImpl.endTransaction()
        }
    }

    /**
     * Deletes every Message row whose sessionId is in list and returns how many rows were removed.
     * The SQL is built per call with one placeholder per id: three ids give "IN (?,?,?)", bound at
     * indices 1 to 3. It is compiled here instead of taken from the objects built in init, because
     * the number of placeholders depends on the list size.
     */
    override fun deleteBySessionIds(list: List<String>): Int {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val sb: StringBuilder = newStringBuilder()
        sb.append("DELETE FROM Message WHERE sessionId IN (")
        // An empty list produces "IN ()", which SQLite accepts as matching no row, so the call
        // then returns 0.
        appendPlaceholders(sb, list.size)
        sb.append(")")
        val statement: SupportSQLiteStatement = osimdbImpl.compileStatement(sb.toString())
        var i: Int = 1
        for (s: String in list) {
            statement.bindString(i, s)
            i++
        }
        // The transaction starts only after compiling and binding, so an error in either leaves no
        // transaction open.
        osimdbImpl.beginTransaction()
        return try {
            val executeUpdateDelete: Int = statement.executeUpdateDelete()
            osimdbImpl.setTransactionSuccessful()
            executeUpdateDelete
        } finally {
            osimdbImpl.endTransaction()
        }
    }

    /**
     * Returns up to limit rows for one user and session, newest createTime first, skipping offset
     * rows and every row whose contentType is in list. Because the excluded types are inlined as
     * placeholders, the later argument indices shift with list.size: for list [0, 5], size is 2,
     * the types sit at 3 and 4, LIMIT at 5 and OFFSET at 6. While list is non-empty, rows with a
     * NULL contentType are dropped too, since NOT IN yields NULL for them.
     */
    override fun queryByContentTypes(
        userId: String,
        sessionId: String,
        list: List<Int>,
        limit: Int,
        offset: Int
    ): ArrayList<OSIMMessageTable> {
        val sb: StringBuilder = newStringBuilder()
        sb.append("\n")
        sb.append("    SELECT * FROM Message ")
        sb.append("\n")
        sb.append("    WHERE userId = ")
        sb.append("?")
        sb.append(" ")
        sb.append("\n")
        sb.append("    AND sessionId = ")
        sb.append("?")
        sb.append(" ")
        sb.append("\n")
        sb.append("    AND contentType NOT IN (")
        val size: Int = list.size
        // Appends one "?" per excluded type, comma separated, between the parentheses opened
        // above.
        appendPlaceholders(sb, size)
        sb.append(") ")
        sb.append("\n")
        sb.append("    ORDER BY createTime DESC ")
        sb.append("\n")
        sb.append("    LIMIT ")
        sb.append("?")
        sb.append(" OFFSET ")
        sb.append("?")
        sb.append("\n")
        // size + 4 counts the two ids, the size type placeholders, and LIMIT and OFFSET; the
        // acquired query has to be released, which the finally block below does.
        val roomSQLiteQueryAcquire: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(sb.toString(), size + 4)
        roomSQLiteQueryAcquire.bindString(1, userId)
        roomSQLiteQueryAcquire.bindString(2, sessionId)
        var i = 3
        for (excludedType: Int in list) {
            val excludedValue: Long = excludedType.toLong()
            roomSQLiteQueryAcquire.bindLong(i, excludedValue)
            i++
        }
        val limitValue: Long = limit.toLong()
        // With userId and sessionId at 1 and 2 and the types at 3 through size + 2, LIMIT falls on
        // size + 3 and OFFSET on size + 4.
        val limitIndex = size + 3
        roomSQLiteQueryAcquire.bindLong(limitIndex, limitValue)
        val offsetValue: Long = offset.toLong()
        val offsetIndex = size + 4
        roomSQLiteQueryAcquire.bindLong(offsetIndex, offsetValue)
        val osimdbImpl: OSIMDB_Impl = this.database
        // The check comes after the SQL is built but before the database is read, so a call from a
        // suspending transaction fails before any cursor opens.
        osimdbImpl.assertNotSuspendingTransaction()
        val cursorQuery: Cursor = query(osimdbImpl, roomSQLiteQueryAcquire, false, null)
        try {
            // Columns are resolved by name once, before the loop, so each row read uses fixed
            // indices; a missing column throws here, before any row is built.
            val idIndex: Int = getColumnIndexOrThrow(cursorQuery, "id")
            val messageIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "messageId")
            val localIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "localId")
            val seqIndex: Int = getColumnIndexOrThrow(cursorQuery, "seq")
            val userIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "userId")
            val sessionIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "sessionId")
            val groupIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "groupId")
            val fromIndex: Int = getColumnIndexOrThrow(cursorQuery, "from")
            val toIndex: Int = getColumnIndexOrThrow(cursorQuery, "to")
            val createTimeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "createTime")
            val statusIndex: Int = getColumnIndexOrThrow(cursorQuery, "status")
            val typeIndex: Int = getColumnIndexOrThrow(cursorQuery, "type")
            val sessionTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "sessionType")
            val contentTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "contentType")
            val contentIndex: Int = getColumnIndexOrThrow(cursorQuery, "content")
            val upgradeIndex: Int = getColumnIndexOrThrow(cursorQuery, "upgrade")
            val extraIndex: Int = getColumnIndexOrThrow(cursorQuery, "extra")
            val arrayList: ArrayList<OSIMMessageTable> =
                ArrayList<OSIMMessageTable>(cursorQuery.getCount())
            while (cursorQuery.moveToNext()) {
                // id, createTime, type and upgrade are read into non-null locals without an isNull
                // check; every other column maps SQL NULL to Kotlin null.
                val id: String = cursorQuery.getString(idIndex)
                val messageId: String? =
                    if (cursorQuery.isNull(messageIdIndex)) null else cursorQuery.getString(
                        messageIdIndex
                    )
                val localId: String? =
                    if (cursorQuery.isNull(localIdIndex)) null else cursorQuery.getString(
                        localIdIndex
                    )
                val seq: Long? =
                    if (cursorQuery.isNull(seqIndex)) null else cursorQuery.getLong(
                        seqIndex
                    )
                val rowUserId: String? =
                    if (cursorQuery.isNull(userIdIndex)) null else cursorQuery.getString(
                        userIdIndex
                    )
                val rowSessionId: String? =
                    if (cursorQuery.isNull(sessionIdIndex)) null else cursorQuery.getString(
                        sessionIdIndex
                    )
                val groupId: String? =
                    if (cursorQuery.isNull(groupIdIndex)) null else cursorQuery.getString(
                        groupIdIndex
                    )
                val from: String? =
                    if (cursorQuery.isNull(fromIndex)) null else cursorQuery.getString(
                        fromIndex
                    )
                val to: String? =
                    if (cursorQuery.isNull(toIndex)) null else cursorQuery.getString(
                        toIndex
                    )
                val createTime: Long = cursorQuery.getLong(createTimeIndex)
                val status: Int? =
                    if (cursorQuery.isNull(statusIndex)) null else cursorQuery.getInt(
                        statusIndex
                    )
                val type: Int = cursorQuery.getInt(typeIndex)
                val sessionType: Int? =
                    if (cursorQuery.isNull(sessionTypeIndex)) null else cursorQuery.getInt(
                        sessionTypeIndex
                    )
                val contentType: Int? =
                    if (cursorQuery.isNull(contentTypeIndex)) null else cursorQuery.getInt(
                        contentTypeIndex
                    )
                val content: String? =
                    if (cursorQuery.isNull(contentIndex)) null else cursorQuery.getString(
                        contentIndex
                    )
                // upgrade is stored as an integer; any nonzero value, not just 1, becomes true,
                // and only 0 becomes false.
                val upgrade: Boolean = cursorQuery.getInt(upgradeIndex) != 0
                val extra: String? =
                    if (cursorQuery.isNull(extraIndex)) null else cursorQuery.getString(
                        extraIndex
                    )
                arrayList.add(
                    OSIMMessageTable(
                        id,
                        messageId,
                        localId,
                        seq,
                        rowUserId,
                        rowSessionId,
                        groupId,
                        from,
                        to,
                        createTime,
                        status,
                        type,
                        sessionType,
                        contentType,
                        content,
                        upgrade,
                        extra
                    )
                )
            }
            // The list is fully built before the finally block runs, so no row is read from a
            // closed cursor.
            return arrayList
        } finally {
            // The cursor is closed before the query is released, so the pooled RoomSQLiteQuery
            // goes back only after its results are no longer read.
            cursorQuery.close()
            roomSQLiteQueryAcquire.release()
        }
    }

    /**
     * Returns rows for one user and session whose createTime is strictly greater than
     * createdAfter, newest first, paged by limit and offset. With createdAfter 1000, limit 10 and
     * offset 0, a row at exactly 1000 is left out and at most the ten latest later rows come back.
     */
    override fun queryByCreateTime(
        createdAfter: Long,
        userId: String,
        sessionId: String,
        limit: Int,
        offset: Int
    ): ArrayList<OSIMMessageTable> {
        // Five fixed placeholders, bound below in order: userId, sessionId, createdAfter, limit,
        // offset.
        val roomSQLiteQueryAcquire: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM Message where userId=? and sessionId=?  and createTime>? order by createTime desc limit ? offset ?",
            5
        )
        roomSQLiteQueryAcquire.bindString(1, userId)
        roomSQLiteQueryAcquire.bindString(2, sessionId)
        roomSQLiteQueryAcquire.bindLong(3, createdAfter)
        // The defaults, Int.MAX_VALUE as LIMIT with OFFSET 0, return every matching row while the
        // query keeps its LIMIT/OFFSET form.
        roomSQLiteQueryAcquire.bindLong(4, limit.toLong())
        roomSQLiteQueryAcquire.bindLong(5, offset.toLong())
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val cursorQuery: Cursor = query(osimdbImpl, roomSQLiteQueryAcquire, false, null)
        try {
            // Same name-based column lookup and row mapping as queryByContentTypes; a change to
            // the Message columns has to be made in all four readers in this class.
            val idIndex: Int = getColumnIndexOrThrow(cursorQuery, "id")
            val messageIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "messageId")
            val localIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "localId")
            val seqIndex: Int = getColumnIndexOrThrow(cursorQuery, "seq")
            val userIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "userId")
            val sessionIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "sessionId")
            val groupIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "groupId")
            val fromIndex: Int = getColumnIndexOrThrow(cursorQuery, "from")
            val toIndex: Int = getColumnIndexOrThrow(cursorQuery, "to")
            val createTimeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "createTime")
            val statusIndex: Int = getColumnIndexOrThrow(cursorQuery, "status")
            val typeIndex: Int = getColumnIndexOrThrow(cursorQuery, "type")
            val sessionTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "sessionType")
            val contentTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "contentType")
            val contentIndex: Int = getColumnIndexOrThrow(cursorQuery, "content")
            val upgradeIndex: Int = getColumnIndexOrThrow(cursorQuery, "upgrade")
            val extraIndex: Int = getColumnIndexOrThrow(cursorQuery, "extra")
            val arrayList: ArrayList<OSIMMessageTable> =
                ArrayList<OSIMMessageTable>(cursorQuery.getCount())
            while (cursorQuery.moveToNext()) {
                val id: String = cursorQuery.getString(idIndex)
                val messageId: String? =
                    if (cursorQuery.isNull(messageIdIndex)) null else cursorQuery.getString(
                        messageIdIndex
                    )
                val localId: String? =
                    if (cursorQuery.isNull(localIdIndex)) null else cursorQuery.getString(
                        localIdIndex
                    )
                val seq: Long? =
                    if (cursorQuery.isNull(seqIndex)) null else cursorQuery.getLong(
                        seqIndex
                    )
                val rowUserId: String? =
                    if (cursorQuery.isNull(userIdIndex)) null else cursorQuery.getString(
                        userIdIndex
                    )
                val rowSessionId: String? =
                    if (cursorQuery.isNull(sessionIdIndex)) null else cursorQuery.getString(
                        sessionIdIndex
                    )
                val groupId: String? =
                    if (cursorQuery.isNull(groupIdIndex)) null else cursorQuery.getString(
                        groupIdIndex
                    )
                val from: String? =
                    if (cursorQuery.isNull(fromIndex)) null else cursorQuery.getString(
                        fromIndex
                    )
                val to: String? =
                    if (cursorQuery.isNull(toIndex)) null else cursorQuery.getString(
                        toIndex
                    )
                val createTime: Long = cursorQuery.getLong(createTimeIndex)
                val status: Int? =
                    if (cursorQuery.isNull(statusIndex)) null else cursorQuery.getInt(
                        statusIndex
                    )
                val type: Int = cursorQuery.getInt(typeIndex)
                val sessionType: Int? =
                    if (cursorQuery.isNull(sessionTypeIndex)) null else cursorQuery.getInt(
                        sessionTypeIndex
                    )
                val contentType: Int? =
                    if (cursorQuery.isNull(contentTypeIndex)) null else cursorQuery.getInt(
                        contentTypeIndex
                    )
                val content: String? =
                    if (cursorQuery.isNull(contentIndex)) null else cursorQuery.getString(
                        contentIndex
                    )
                val upgrade: Boolean = cursorQuery.getInt(upgradeIndex) != 0
                val extra: String? =
                    if (cursorQuery.isNull(extraIndex)) null else cursorQuery.getString(
                        extraIndex
                    )
                arrayList.add(
                    OSIMMessageTable(
                        id,
                        messageId,
                        localId,
                        seq,
                        rowUserId,
                        rowSessionId,
                        groupId,
                        from,
                        to,
                        createTime,
                        status,
                        type,
                        sessionType,
                        contentType,
                        content,
                        upgrade,
                        extra
                    )
                )
            }
            return arrayList
        } finally {
            cursorQuery.close()
            roomSQLiteQueryAcquire.release()
        }
    }

    /**
     * Assigns every val field declared above; none has an initializer, so Kotlin requires each to
     * be set here, and a new field needs its assignment in this block.
     */
    init {
        // The constructor parameter shares the property's name, so this. selects the field.
        this.database = database
        this.insertionAdapter = MessageInsertionAdapter(database, 0)
        this.deletionAdapter = MessageDeletionAdapter(database)
        // Some statements are built without keeping a reference to them.
        MessageSessionDeleteStatement(database, 0)
        this.clearUserStatement = ObriNexClearStatement(database, 2)
        ObriNexUpdateStatement(database, 2)
        this.deleteMessageStatement = MessageSessionDeleteStatement(database, 1)
        ObriNexClearStatement(database, 3)
        ObriNexUpdateStatement(database, 3)
        MessageSessionDeleteStatement(database, 2)
        this.updateContentStatement = ObriNexClearStatement(database, 1)
        this.clearSessionStatement = ObriNexUpdateStatement(database, 1)
    }

    /**
     * Binds messageId as the only argument to clearUserStatement and runs it inside its own
     * transaction. The changed-row count is not returned, so a messageId with no matching row
     * completes without any sign.
     */
    override fun deleteByMessageId(messageId: String) {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val messageClearStatement: ObriNexClearStatement = this.clearUserStatement
        val bindableSQLiteStatementAcquire: SupportSQLiteStatement = messageClearStatement.acquire()
        bindableSQLiteStatementAcquire.bindString(1, messageId)
        try {
            osimdbImpl.beginTransaction()
            try {
                bindableSQLiteStatementAcquire.executeUpdateDelete()
                osimdbImpl.setTransactionSuccessful()
            } finally {
                osimdbImpl.endTransaction()
            }
        } finally {
            // Release sits in the outer finally, so the statement is handed back even when
            // beginTransaction or the delete throws.
            messageClearStatement.release(bindableSQLiteStatementAcquire)
        }
    }


    /**
     * Returns the first row whose localId matches, or null when none does. The query has no ORDER
     * BY, so when several rows share a localId, which one comes back is not fixed.
     */
    override fun findByLocalId(localId: String): OSIMMessageTable? {
        val roomSQLiteQueryAcquire: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM Message where localId=?", 1)
        roomSQLiteQueryAcquire.bindString(1, localId)
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val cursorQuery: Cursor = query(osimdbImpl, roomSQLiteQueryAcquire, false, null)
        try {
            val idIndex: Int = getColumnIndexOrThrow(cursorQuery, "id")
            val messageIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "messageId")
            val localIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "localId")
            val seqIndex: Int = getColumnIndexOrThrow(cursorQuery, "seq")
            val userIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "userId")
            val sessionIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "sessionId")
            val groupIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "groupId")
            val fromIndex: Int = getColumnIndexOrThrow(cursorQuery, "from")
            val toIndex: Int = getColumnIndexOrThrow(cursorQuery, "to")
            val createTimeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "createTime")
            val statusIndex: Int = getColumnIndexOrThrow(cursorQuery, "status")
            val typeIndex: Int = getColumnIndexOrThrow(cursorQuery, "type")
            val sessionTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "sessionType")
            val contentTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "contentType")
            val contentIndex: Int = getColumnIndexOrThrow(cursorQuery, "content")
            val upgradeIndex: Int = getColumnIndexOrThrow(cursorQuery, "upgrade")
            val extraIndex: Int = getColumnIndexOrThrow(cursorQuery, "extra")
            // Assigned on exactly one of the two branches below, so it always holds a value by the
            // return.
            val oSIMMessageTable: OSIMMessageTable?
            if (cursorQuery.moveToFirst()) {
                val id: String = cursorQuery.getString(idIndex)
                val messageId: String? =
                    if (cursorQuery.isNull(messageIdIndex)) null else cursorQuery.getString(
                        messageIdIndex
                    )
                // Named rowLocalId so it does not shadow the localId parameter bound above.
                val rowLocalId: String? =
                    if (cursorQuery.isNull(localIdIndex)) null else cursorQuery.getString(
                        localIdIndex
                    )
                val seq: Long? =
                    if (cursorQuery.isNull(seqIndex)) null else cursorQuery.getLong(
                        seqIndex
                    )
                val userId: String? =
                    if (cursorQuery.isNull(userIdIndex)) null else cursorQuery.getString(
                        userIdIndex
                    )
                val sessionId: String? =
                    if (cursorQuery.isNull(sessionIdIndex)) null else cursorQuery.getString(
                        sessionIdIndex
                    )
                val groupId: String? =
                    if (cursorQuery.isNull(groupIdIndex)) null else cursorQuery.getString(
                        groupIdIndex
                    )
                val from: String? =
                    if (cursorQuery.isNull(fromIndex)) null else cursorQuery.getString(
                        fromIndex
                    )
                val to: String? =
                    if (cursorQuery.isNull(toIndex)) null else cursorQuery.getString(
                        toIndex
                    )
                val createTime: Long = cursorQuery.getLong(createTimeIndex)
                val status: Int? =
                    if (cursorQuery.isNull(statusIndex)) null else cursorQuery.getInt(
                        statusIndex
                    )
                val type: Int = cursorQuery.getInt(typeIndex)
                val sessionType: Int? =
                    if (cursorQuery.isNull(sessionTypeIndex)) null else cursorQuery.getInt(
                        sessionTypeIndex
                    )
                val contentType: Int? =
                    if (cursorQuery.isNull(contentTypeIndex)) null else cursorQuery.getInt(
                        contentTypeIndex
                    )
                val content: String? =
                    if (cursorQuery.isNull(contentIndex)) null else cursorQuery.getString(
                        contentIndex
                    )
                val upgrade: Boolean = cursorQuery.getInt(upgradeIndex) != 0
                val extra: String? =
                    if (cursorQuery.isNull(extraIndex)) null else cursorQuery.getString(
                        extraIndex
                    )
                oSIMMessageTable = OSIMMessageTable(
                    id,
                    messageId,
                    rowLocalId,
                    seq,
                    userId,
                    sessionId,
                    groupId,
                    from,
                    to,
                    createTime,
                    status,
                    type,
                    sessionType,
                    contentType,
                    content,
                    upgrade,
                    extra
                )
            } else {
                // moveToFirst returns false on an empty cursor, which is the no-match case.
                oSIMMessageTable = null
            }
            return oSIMMessageTable
        } finally {
            cursorQuery.close()
            roomSQLiteQueryAcquire.release()
        }
    }

    /**
     * Returns the first row matching both userId and messageId, or null when none does; like
     * findByLocalId, only the cursor's first row is read.
     */
    override fun findByUserAndMessage(userId: String, messageId: String): OSIMMessageTable? {
        val roomSQLiteQueryAcquire: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM Message where userId=? and messageId=?", 2)
        roomSQLiteQueryAcquire.bindString(1, userId)
        roomSQLiteQueryAcquire.bindString(2, messageId)
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val cursorQuery: Cursor = query(osimdbImpl, roomSQLiteQueryAcquire, false, null)
        try {
            val idIndex: Int = getColumnIndexOrThrow(cursorQuery, "id")
            val messageIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "messageId")
            val localIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "localId")
            val seqIndex: Int = getColumnIndexOrThrow(cursorQuery, "seq")
            val userIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "userId")
            val sessionIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "sessionId")
            val groupIdIndex: Int = getColumnIndexOrThrow(cursorQuery, "groupId")
            val fromIndex: Int = getColumnIndexOrThrow(cursorQuery, "from")
            val toIndex: Int = getColumnIndexOrThrow(cursorQuery, "to")
            val createTimeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "createTime")
            val statusIndex: Int = getColumnIndexOrThrow(cursorQuery, "status")
            val typeIndex: Int = getColumnIndexOrThrow(cursorQuery, "type")
            val sessionTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "sessionType")
            val contentTypeIndex: Int =
                getColumnIndexOrThrow(cursorQuery, "contentType")
            val contentIndex: Int = getColumnIndexOrThrow(cursorQuery, "content")
            val upgradeIndex: Int = getColumnIndexOrThrow(cursorQuery, "upgrade")
            val extraIndex: Int = getColumnIndexOrThrow(cursorQuery, "extra")
            val oSIMMessageTable: OSIMMessageTable?
            if (cursorQuery.moveToFirst()) {
                val id: String = cursorQuery.getString(idIndex)
                // Row values that share a name with a parameter carry a row prefix, so the
                // parameters keep their bound values.
                val rowMessageId: String? =
                    if (cursorQuery.isNull(messageIdIndex)) null else cursorQuery.getString(
                        messageIdIndex
                    )
                val localId: String? =
                    if (cursorQuery.isNull(localIdIndex)) null else cursorQuery.getString(
                        localIdIndex
                    )
                val seq: Long? =
                    if (cursorQuery.isNull(seqIndex)) null else cursorQuery.getLong(
                        seqIndex
                    )
                val rowUserId: String? =
                    if (cursorQuery.isNull(userIdIndex)) null else cursorQuery.getString(
                        userIdIndex
                    )
                val sessionId: String? =
                    if (cursorQuery.isNull(sessionIdIndex)) null else cursorQuery.getString(
                        sessionIdIndex
                    )
                val groupId: String? =
                    if (cursorQuery.isNull(groupIdIndex)) null else cursorQuery.getString(
                        groupIdIndex
                    )
                val from: String? =
                    if (cursorQuery.isNull(fromIndex)) null else cursorQuery.getString(
                        fromIndex
                    )
                val to: String? =
                    if (cursorQuery.isNull(toIndex)) null else cursorQuery.getString(
                        toIndex
                    )
                val createTime: Long = cursorQuery.getLong(createTimeIndex)
                val status: Int? =
                    if (cursorQuery.isNull(statusIndex)) null else cursorQuery.getInt(
                        statusIndex
                    )
                val type: Int = cursorQuery.getInt(typeIndex)
                val sessionType: Int? =
                    if (cursorQuery.isNull(sessionTypeIndex)) null else cursorQuery.getInt(
                        sessionTypeIndex
                    )
                val contentType: Int? =
                    if (cursorQuery.isNull(contentTypeIndex)) null else cursorQuery.getInt(
                        contentTypeIndex
                    )
                val content: String? =
                    if (cursorQuery.isNull(contentIndex)) null else cursorQuery.getString(
                        contentIndex
                    )
                val upgrade: Boolean = cursorQuery.getInt(upgradeIndex) != 0
                val extra: String? =
                    if (cursorQuery.isNull(extraIndex)) null else cursorQuery.getString(
                        extraIndex
                    )
                oSIMMessageTable = OSIMMessageTable(
                    id,
                    rowMessageId,
                    localId,
                    seq,
                    rowUserId,
                    sessionId,
                    groupId,
                    from,
                    to,
                    createTime,
                    status,
                    type,
                    sessionType,
                    contentType,
                    content,
                    upgrade,
                    extra
                )
            } else {
                oSIMMessageTable = null
            }
            return oSIMMessageTable
        } finally {
            cursorQuery.close()
            roomSQLiteQueryAcquire.release()
        }
    }

    /**
     * Binds userId then sessionId at indices 1 and 2 and runs deleteMessageStatement in its own
     * transaction; nothing is returned, so the caller cannot tell how many rows were removed.
     */
    override fun deleteBySession(userId: String, sessionId: String) {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val messageDeleteStatement: MessageSessionDeleteStatement = this.deleteMessageStatement
        val bindableSQLiteStatementAcquire: SupportSQLiteStatement = messageDeleteStatement.acquire()
        bindableSQLiteStatementAcquire.bindString(1, userId)
        bindableSQLiteStatementAcquire.bindString(2, sessionId)
        try {
            osimdbImpl.beginTransaction()
            try {
                bindableSQLiteStatementAcquire.executeUpdateDelete()
                osimdbImpl.setTransactionSuccessful()
            } finally {
                osimdbImpl.endTransaction()
            }
        } finally {
            // Release sits in the outer finally, so the statement is handed back even if the
            // transaction fails to start.
            messageDeleteStatement.release(bindableSQLiteStatementAcquire)
        }
    }


    /**
     * Deletes every row whose messageId is in list and returns the count, building one placeholder
     * per id just as deleteBySessionIds does; an empty list yields "in ()" and deletes nothing.
     */
    override fun deleteByMessageIds(list: List<String>): Int {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        val sb: StringBuilder = newStringBuilder()
        sb.append("DELETE FROM Message where messageId in (")
        appendPlaceholders(sb, list.size)
        sb.append(")")
        val statement: SupportSQLiteStatement = osimdbImpl.compileStatement(sb.toString())
        var i: Int = 1
        for (s: String in list) {
            statement.bindString(i, s)
            i++
        }
        // Binding finishes before the transaction begins, so a bind error throws with no
        // transaction left to end.
        osimdbImpl.beginTransaction()
        return try {
            val executeUpdateDelete: Int = statement.executeUpdateDelete()
            osimdbImpl.setTransactionSuccessful()
            executeUpdateDelete
        } finally {
            osimdbImpl.endTransaction()
        }
    }

    /**
     * Deletes, for one userId and sender, every row except the one whose messageId equals
     * lastMessageId, and returns the deleted count. For sender s with messages m1, m2 and m3 and
     * lastMessageId m3, m1 and m2 are removed and the result is 2. Rows with a NULL messageId are
     * kept, since NULL != ? is not true in SQL.
     */
    override suspend fun deleteOthers(userId: String, from: String, lastMessageId: String): Int {
        // CoroutinesRoom.execute with true runs the callable inside a transaction and suspends the
        // caller until it finishes, so this method has no begin and end calls of its own and skips
        // assertNotSuspendingTransaction.
        return CoroutinesRoom.execute(this.database, true, Callable {
            val statement: SupportSQLiteStatement = database.compileStatement(
                "DELETE FROM Message WHERE userId = ? AND `from` = ? AND messageId != ?"
            )
            statement.bindString(1, userId)
            statement.bindString(2, from)
            statement.bindString(3, lastMessageId)
            statement.executeUpdateDelete()
        })
    }

    /**
     * Passes the record to deletionAdapter inside a transaction; if handle throws, the transaction
     * ends without the success mark and is rolled back.
     */
    override fun delete(record: OSIMMessageTable) {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        osimdbImpl.beginTransaction()
        try {
            deletionAdapter.handle(record)
            osimdbImpl.setTransactionSuccessful()
        } finally {
            osimdbImpl.endTransaction()
        }
    }

    /**
     * Inserts one record in its own transaction and returns the id that the insertion adapter
     * reports for it.
     */
    override fun insert(record: OSIMMessageTable): Long {
        val osimdbImpl: OSIMDB_Impl = this.database
        osimdbImpl.assertNotSuspendingTransaction()
        osimdbImpl.beginTransaction()
        return try {
            val insertAndReturnId: Long = insertionAdapter.insertAndReturnId(record)
            osimdbImpl.setTransactionSuccessful()
            insertAndReturnId
        } finally {
            osimdbImpl.endTransaction()
        }
    }

}

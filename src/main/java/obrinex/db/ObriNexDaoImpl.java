package obrinex.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import os.android.im.db.OSIMDB_Impl;
import os.android.im.db.table.OSIMObriNexEntity;

/**
 * Room-style DAO over the family_message table. Every method runs synchronously on the calling
 * thread. Writes wrap their work in an explicit transaction; reads run as single queries.
 */
public final class ObriNexDaoImpl implements ObriNexDao {
    public final OSIMDB_Impl database;

    public final ObriNexInsertionAdapter insertionAdapter;

    public final ObriNexDeletionAdapter deletionAdapter;

    public final ObriNexClearStatement clearStatement;

    public final ObriNexIdUpdateStatement messageIdUpdateStatement;

    public final ObriNexClearStatement extraUpdateStatement;

    /**
     * The adapters and statements are built once and reused, so they share this database's
     * statement pool for the life of the DAO.
     */
    public ObriNexDaoImpl(@NonNull OSIMDB_Impl database) {
        this.database = database;
        this.insertionAdapter = new ObriNexInsertionAdapter(database);
        this.deletionAdapter = new ObriNexDeletionAdapter(database);
        this.clearStatement = new ObriNexClearStatement(database, 0);
        this.messageIdUpdateStatement = new ObriNexIdUpdateStatement(database, 0);
        this.extraUpdateStatement = new ObriNexClearStatement(database, 3);
    }

    @Override
    public final void updateMessageId(String localId, String messageId) {
        // Room's guard against running this blocking call inside a coroutine-based transaction. It
        // must come before any statement work.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it back to the pool even when begin, execute or end throws, so a failed update
        // cannot leak it.
        SupportSQLiteStatement statement = this.messageIdUpdateStatement.acquire();
        // A null messageId is written as SQL NULL rather than rejected, so this call can clear the
        // column as well as set it.
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        // Position 1 receives the new messageId and position 2 the localId that selects the row.
        // Swapping them would update the wrong column or match no row.
        statement.bindString(2, localId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.messageIdUpdateStatement.release(statement);
        }
    }

    @Override
    public final List<Long> insertAll(ArrayList<OSIMObriNexEntity> entities) {
        this.database.assertNotSuspendingTransaction();
        // All entities are written in one transaction, so either every row is stored or, if any
        // insert throws, none is. The returned row ids follow the list's iteration order.
        this.database.beginTransaction();
        try {
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList<OSIMObriNexEntity> queryPage(String userId, String sessionId, Integer offset, Integer limit) {
        // Rows whose seq is 0 are skipped, and so are rows whose seq is NULL, because NULL!=0 is
        // not true in SQL. Results run newest first by seq, and sendTime breaks ties between equal
        // seq values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_message where userId=? and sessionId=? and seq!=0 order by seq desc, sendTime desc limit ? offset ?", 4);
        query.bindString(1, userId);
        // When sessionId is null, the condition sessionId=NULL is never true in SQL, so the result
        // is an empty list rather than rows with a NULL session.
        if (sessionId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, sessionId);
        }
        // Placeholder 3 is LIMIT and placeholder 4 is OFFSET, the reverse of the parameter order.
        // For example, offset 20 and limit 10 return the 21st to 30th rows. A null offset or limit
        // throws NullPointerException when unboxed.
        query.bindLong(3, limit.intValue());
        query.bindLong(4, offset.intValue());
        this.database.assertNotSuspendingTransaction();
        // The cursor is neither copied nor cancellable. It is closed, and the query is returned to
        // Room's shared pool, in the finally block. The query must not be used after release.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter. A
            // column missing from the table makes this throw before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int upgradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upgrade");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int mentionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mention");
            // Presizes the list to the row count. With limit bound, that count is never more than
            // limit.
            ArrayList<OSIMObriNexEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                Long seq = cursor.isNull(seqIndex) ? null : Long.valueOf(cursor.getLong(seqIndex));
                String rowUserId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                String from = cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex);
                String to = cursor.isNull(toIndex) ? null : cursor.getString(toIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long sendTime = cursor.getLong(sendTimeIndex);
                Integer status = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                int type = cursor.getInt(typeIndex);
                Integer sessionType = cursor.isNull(sessionTypeIndex) ? null : Integer.valueOf(cursor.getInt(sessionTypeIndex));
                Integer contentType = cursor.isNull(contentTypeIndex) ? null : Integer.valueOf(cursor.getInt(contentTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                boolean upgrade = cursor.getInt(upgradeIndex) != 0;
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                String mention = cursor.isNull(mentionIndex) ? null : cursor.getString(mentionIndex);
                arrayList.add(new OSIMObriNexEntity(id, messageId, localId, seq, rowUserId, rowSessionId, groupId, from, to, createTime, sendTime, status, type, sessionType, contentType, content, upgrade, extra, mention));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, so the pooled query is only
            // reused after its cursor is done.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void delete(OSIMObriNexEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insert(OSIMObriNexEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateExtra(String messageId, String extra) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.extraUpdateStatement.acquire();
        MessageInsertionAdapter.bindAll(statement, extra, messageId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.extraUpdateStatement.release(statement);
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(statement);
        }
    }

    // Counts messages sent after the given time by others, skipping content types 120101-120103.
    @Override
    public final long countUnread(long sendTime, String sessionId, String userId) {
        // `from` is backquoted because FROM is an SQL keyword. It is compared with the row's own
        // userId column, not with a bound value. Rows whose from or contentType is NULL are not
        // counted, because those comparisons are not true. The time test is strict: with sendTime
        // 1000, a message sent at 1000 is not counted and one at 1001 is. The excluded contentType
        // values must match the ones in queryVisible, or the count and the latest
        // content message will disagree.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM family_message where userId=? and sessionId=? and sendTime>? and `from`!=userId and contentType!=120101 and contentType!=120102 and contentType!=120103", 3);
        query.bindString(1, userId);
        query.bindString(2, sessionId);
        query.bindLong(3, sendTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // COUNT(*) always yields one row. The 0 fallback only matters if no row comes back.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<OSIMObriNexEntity> queryRecent(String sessionId, String userId, int limit) {
        // This uses the same filter and order as queryPage, plus messageId>0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_message where userId=? and sessionId=? and messageId>0 and seq!=0 order by seq desc, sendTime desc limit ?", 3);
        // A null userId binds NULL, and userId=NULL matches nothing, so the list comes back empty.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        query.bindString(2, sessionId);
        // The limit defaults to 1, so the list holds either the single newest row or nothing.
        query.bindLong(3, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int upgradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upgrade");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int mentionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mention");
            ArrayList<OSIMObriNexEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                Long seq = cursor.isNull(seqIndex) ? null : Long.valueOf(cursor.getLong(seqIndex));
                String rowUserId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                String from = cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex);
                String to = cursor.isNull(toIndex) ? null : cursor.getString(toIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long sendTime = cursor.getLong(sendTimeIndex);
                Integer status = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                int type = cursor.getInt(typeIndex);
                Integer sessionType = cursor.isNull(sessionTypeIndex) ? null : Integer.valueOf(cursor.getInt(sessionTypeIndex));
                Integer contentType = cursor.isNull(contentTypeIndex) ? null : Integer.valueOf(cursor.getInt(contentTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                boolean upgrade = cursor.getInt(upgradeIndex) != 0;
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                String mention = cursor.isNull(mentionIndex) ? null : cursor.getString(mentionIndex);
                arrayList.add(new OSIMObriNexEntity(id, messageId, localId, seq, rowUserId, rowSessionId, groupId, from, to, createTime, sendTime, status, type, sessionType, contentType, content, upgrade, extra, mention));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final OSIMObriNexEntity findByLocalId(String localId) {
        // There is no ORDER BY. If several rows share this localId, which one is returned is not
        // determined by the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_message where localId=?", 1);
        query.bindString(1, localId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        OSIMObriNexEntity entity;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int upgradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upgrade");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int mentionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mention");
            // Only the first row is read. An empty result returns null rather than throwing.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String rowLocalId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                Long seq = cursor.isNull(seqIndex) ? null : Long.valueOf(cursor.getLong(seqIndex));
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                String from = cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex);
                String to = cursor.isNull(toIndex) ? null : cursor.getString(toIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long sendTime = cursor.getLong(sendTimeIndex);
                Integer status = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                int type = cursor.getInt(typeIndex);
                Integer sessionType = cursor.isNull(sessionTypeIndex) ? null : Integer.valueOf(cursor.getInt(sessionTypeIndex));
                Integer contentType = cursor.isNull(contentTypeIndex) ? null : Integer.valueOf(cursor.getInt(contentTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                boolean upgrade = cursor.getInt(upgradeIndex) != 0;
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                String mention = cursor.isNull(mentionIndex) ? null : cursor.getString(mentionIndex);
                entity = new OSIMObriNexEntity(id, messageId, rowLocalId, seq, userId, sessionId, groupId, from, to, createTime, sendTime, status, type, sessionType, contentType, content, upgrade, extra, mention);
            } else {
                entity = null;
            }
        } finally {
            // The entity is assigned inside try and returned after finally, so the cursor and
            // query are released before the caller receives the result.
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public final ArrayList<OSIMObriNexEntity> queryVisible(String sessionId, String userId, int limit) {
        // This is queryRecent with the same three contentType values excluded as in
        // countUnread. Rows with a NULL contentType are excluded too. Keep the three
        // exclusion lists identical.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_message where userId=? and sessionId=? and messageId>0 and seq!=0 and contentType!=120101 and contentType!=120102 and contentType!=120103 order by seq desc, sendTime desc limit ?", 3);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        query.bindString(2, sessionId);
        // With the default limit of 1, at most one entity is returned, and an empty list means no
        // row passed every filter.
        query.bindLong(3, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int upgradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upgrade");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int mentionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mention");
            ArrayList<OSIMObriNexEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                Long seq = cursor.isNull(seqIndex) ? null : Long.valueOf(cursor.getLong(seqIndex));
                String rowUserId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                String from = cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex);
                String to = cursor.isNull(toIndex) ? null : cursor.getString(toIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long sendTime = cursor.getLong(sendTimeIndex);
                Integer status = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                int type = cursor.getInt(typeIndex);
                Integer sessionType = cursor.isNull(sessionTypeIndex) ? null : Integer.valueOf(cursor.getInt(sessionTypeIndex));
                Integer contentType = cursor.isNull(contentTypeIndex) ? null : Integer.valueOf(cursor.getInt(contentTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                boolean upgrade = cursor.getInt(upgradeIndex) != 0;
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                String mention = cursor.isNull(mentionIndex) ? null : cursor.getString(mentionIndex);
                arrayList.add(new OSIMObriNexEntity(id, messageId, localId, seq, rowUserId, rowSessionId, groupId, from, to, createTime, sendTime, status, type, sessionType, contentType, content, upgrade, extra, mention));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

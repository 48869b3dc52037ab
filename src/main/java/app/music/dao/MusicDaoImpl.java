/*
 * Reads and writes rows of the music table. Read methods take a pooled RoomSQLiteQuery, bind
 * arguments, run it through DBUtil.query and map each cursor row to a MusicEntity. In finally they
 * close the cursor and return the query to its pool. Write methods use a shared statement or
 * insert adapter built once in the constructor, bind values and run it inside a begin,
 * mark-successful, end transaction, then release the statement. Only the count runs as a
 * coroutine; every other method blocks the calling thread.
 */
package app.music.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import os.social.android.cylara.db.MusicEntity;
import os.social.android.common.db.AppDatabase_Impl;

public final class MusicDaoImpl implements MusicDao {
    /**
     * Every helper below is built on this same database object, so their statements run against
     * its connection and take part in its transactions.
     */
    public final AppDatabase_Impl database;
    public final MusicDeleteByPlaylistAndNameStatement deleteByPlaylistAndNameStatement;
    public final MusicDeleteByPlaylistStatement deleteByPlaylistStatement;
    public final MusicInsertAdapter insertAdapter;
    public final MusicUpdateTopUpTimeStatement updateTopUpTimeStatement;

    /**
     * Each helper is made once and kept for the object's lifetime, so its compiled statement can
     * be reused across calls instead of being prepared on every call.
     */
    public MusicDaoImpl(@NonNull AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new MusicInsertAdapter(appDatabase_Impl);
        this.deleteByPlaylistStatement = new MusicDeleteByPlaylistStatement(appDatabase_Impl);
        this.deleteByPlaylistAndNameStatement = new MusicDeleteByPlaylistAndNameStatement(appDatabase_Impl);
        this.updateTopUpTimeStatement = new MusicUpdateTopUpTimeStatement(appDatabase_Impl);
    }

    @Override // app.music.dao.MusicDao
    public final Object countByPlaylist(String playList, Continuation<? super Integer> continuation) {
        // The query object comes from a pool sized by the argument count, 1 here. It must go back
        // through release, which the callable does after reading.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM music WHERE playList = ?", 1);
        acquire.bindString(1, playList);
        // false means no surrounding transaction. execute runs the callable away from the caller,
        // resumes the continuation with its Integer, and uses the cancellation signal to stop a
        // running query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() {
                Cursor query = DBUtil.query(MusicDaoImpl.this.database, acquire, false, null);
                try {
                    // COUNT(*) yields one row even when nothing matches, so a playlist with no
                    // songs gives 0 through getInt. The fallback 0 only covers a cursor with no
                    // row at all.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    // The query is released here inside call, not in the outer method, because it
                    // is still needed when the callable runs after countByPlaylist has returned.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.music.dao.MusicDao
    public final void deleteByPlaylist(String playList) {
        // Throws when called from inside a suspending transaction, where this blocking call is not
        // allowed; the check runs before any statement is taken.
        this.database.assertNotSuspendingTransaction();
        // acquire hands back the cached compiled statement when it is free, or a new one when
        // another caller holds it. The outer finally returns it.
        SupportSQLiteStatement acquire = this.deleteByPlaylistStatement.acquire();
        acquire.bindString(1, playList);
        try {
            this.database.beginTransaction();
            try {
                // Removes every row whose playList equals the argument; zero matches is not an
                // error.
                acquire.executeUpdateDelete();
                // Marking success before endTransaction makes the delete commit. If
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The outer finally frees the statement even when beginTransaction itself throws.
            this.deleteByPlaylistStatement.release(acquire);
        }
    }

    @Override // app.music.dao.MusicDao
    public final void deleteByPlaylistAndName(String playList, String name) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByPlaylistAndNameStatement.acquire();
        // Binding order follows the placeholders, 1 for playList and 2 for name. Only rows
        // matching both are deleted: ('Road', 'Song A') leaves 'Song A' in other playlists.
        acquire.bindString(1, playList);
        acquire.bindString(2, name);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByPlaylistAndNameStatement.release(acquire);
        }
    }

    @Override // app.music.dao.MusicDao
    public final MusicEntity findMusicByName(String name) {
        MusicEntity musicEntity;
        // Matches the name in any playlist. With LIMIT 1 and no ORDER BY, SQLite decides which row
        // comes back when several rows share the name.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM music where  name =? LIMIT 1", 1);
        acquire.bindString(1, name);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name instead of assumed, and getColumnIndexOrThrow
            // throws if a column is absent, so a schema mismatch fails here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int topUpTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "topUpTime");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int playListIndex = CursorUtil.getColumnIndexOrThrow(query, "playList");
            // An empty cursor means no such name and yields null, so callers must handle a null
            // result.
            if (query.moveToFirst()) {
                musicEntity = new MusicEntity(query.getInt(idIndex), query.getString(nameIndex), query.getString(pathIndex), query.getLong(createTimeIndex), query.getLong(topUpTimeIndex), query.getString(hashIndex), query.getString(playListIndex));
            } else {
                musicEntity = null;
            }
            return musicEntity;
        } finally {
            // The cursor and the pooled query are both released, even when building the entity
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.MusicDao
    public final MusicEntity findMusicByPlaylistAndName(String playList, String name) {
        MusicEntity musicEntity;
        // Both playlist and name must match, and at most one row is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM music where playList =? AND name =? LIMIT 1", 2);
        acquire.bindString(1, playList);
        acquire.bindString(2, name);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int topUpTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "topUpTime");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int playListIndex = CursorUtil.getColumnIndexOrThrow(query, "playList");
            if (query.moveToFirst()) {
                musicEntity = new MusicEntity(query.getInt(idIndex), query.getString(nameIndex), query.getString(pathIndex), query.getLong(createTimeIndex), query.getLong(topUpTimeIndex), query.getString(hashIndex), query.getString(playListIndex));
            } else {
                musicEntity = null;
            }
            return musicEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.MusicDao
    public final java.util.List<MusicEntity> getDistinctMusic() {
        // Keeps one row per name. The inner SELECT picks the lowest id for each name, and the
        // outer query returns those rows with the highest topUpTime first and, on ties, the oldest
        // createTime first. Example: id 1 'a' topUp 0, id 4 'a' topUp 50, id 2 'b' topUp 0 give
        // ids 1 and 2. The topUpTime of id 4 plays no part because that row is dropped.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM music\n        WHERE id IN (\n            SELECT MIN(id) FROM music\n            GROUP BY name\n        )\n         ORDER BY topUpTime DESC, createTime ASC\n    ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int topUpTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "topUpTime");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int playListIndex = CursorUtil.getColumnIndexOrThrow(query, "playList");
            // getCount only presizes the list; an empty cursor returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // moveToNext starts before the first row, so each row is visited exactly once.
            while (query.moveToNext()) {
                arrayList.add(new MusicEntity(query.getInt(idIndex), query.getString(nameIndex), query.getString(pathIndex), query.getLong(createTimeIndex), query.getLong(topUpTimeIndex), query.getString(hashIndex), query.getString(playListIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.MusicDao
    public final java.util.List<MusicEntity> getMusicByPlaylist(String playList) {
        // Returns every song in the playlist in whatever order SQLite gives, since there is no
        // ORDER BY.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM music where playList =?", 1);
        acquire.bindString(1, playList);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int topUpTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "topUpTime");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int playListIndex = CursorUtil.getColumnIndexOrThrow(query, "playList");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new MusicEntity(query.getInt(idIndex), query.getString(nameIndex), query.getString(pathIndex), query.getLong(createTimeIndex), query.getLong(topUpTimeIndex), query.getString(hashIndex), query.getString(playListIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.MusicDao
    public final void insertMusic(MusicEntity musicEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the entity into its INSERT OR ABORT statement, and an id of 0 lets
            // SQLite choose the id. If a constraint is violated the insert throws,
            // setTransactionSuccessful is skipped and the transaction rolls back.
            this.insertAdapter.insert(musicEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.music.dao.MusicDao
    public final void updateTopUpTime(long topUpTime, String name) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateTopUpTimeStatement.acquire();
        // topUpTime goes to placeholder 1 and name to 2, matching SET then WHERE in the
        // statement's SQL.
        acquire.bindLong(1, topUpTime);
        acquire.bindString(2, name);
        try {
            this.database.beginTransaction();
            try {
                // Changes the rows with this name in every playlist, since the WHERE clause tests
                // name only. A name with no rows changes nothing.
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateTopUpTimeStatement.release(acquire);
        }
    }
}

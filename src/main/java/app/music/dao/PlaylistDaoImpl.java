/*
 * Reads and writes rows of the play_list table. Lookups bind arguments into a pooled
 * RoomSQLiteQuery, map cursor rows into PlaylistEntity objects and, in finally, close the cursor
 * and release the query. Insert, update and delete hand whole entities to adapters created once in
 * the constructor. Each of those calls runs in its own transaction, which commits only if the
 * adapter call returns normally. Every method blocks the calling thread.
 */
package app.music.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import os.social.android.cylara.db.PlaylistEntity;
import os.social.android.common.db.AppDatabase_Impl;

public final class PlaylistDaoImpl implements PlaylistDao {
    public final AppDatabase_Impl database;
    public final PlaylistDeleteAdapter deleteAdapter;
    public final PlaylistInsertAdapter insertAdapter;
    public final PlaylistUpdateAdapter updateAdapter;

    public PlaylistDaoImpl(@NonNull AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new PlaylistInsertAdapter(appDatabase_Impl);
        this.deleteAdapter = new PlaylistDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new PlaylistUpdateAdapter(appDatabase_Impl);
    }

    @Override // app.music.dao.PlaylistDao
    public final void deletePlaylist(PlaylistEntity playlistEntity) {
        // Makes the same check before the transaction opens, so a call from inside a suspending
        // transaction throws before anything is deleted.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Removes only the row whose id equals the entity's id; other fields are ignored, and
            // an id with no row deletes nothing.
            this.deleteAdapter.handle(playlistEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.music.dao.PlaylistDao
    public final java.util.List<PlaylistEntity> getAllPlaylists() {
        // Rows with a createTime of 0 or less are left out, so only playlists with a positive
        // createTime are listed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM play_list where createTime>0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int itemCountIndex = CursorUtil.getColumnIndexOrThrow(query, "itemCount");
            // Presized from the cursor count; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new PlaylistEntity(query.getInt(idIndex), query.getString(nameIndex), query.getLong(createTimeIndex), query.getLong(updateTimeIndex), query.getInt(itemCountIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.PlaylistDao
    public final PlaylistEntity findPlaylistById(int id) {
        PlaylistEntity playlistEntity;
        // There is no LIMIT, but moveToFirst reads only the first row, so at most one entity is
        // returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM play_list where id = ?", 1);
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int itemCountIndex = CursorUtil.getColumnIndexOrThrow(query, "itemCount");
            // Null when no row has this id.
            if (query.moveToFirst()) {
                playlistEntity = new PlaylistEntity(query.getInt(idIndex), query.getString(nameIndex), query.getLong(createTimeIndex), query.getLong(updateTimeIndex), query.getInt(itemCountIndex));
            } else {
                playlistEntity = null;
            }
            return playlistEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.PlaylistDao
    public final PlaylistEntity findPlaylistByName(String name) {
        PlaylistEntity playlistEntity;
        // LIMIT 1 without ORDER BY: if several playlists share the name, SQLite decides which one
        // is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM play_list where name = ? LIMIT 1", 1);
        acquire.bindString(1, name);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int itemCountIndex = CursorUtil.getColumnIndexOrThrow(query, "itemCount");
            if (query.moveToFirst()) {
                playlistEntity = new PlaylistEntity(query.getInt(idIndex), query.getString(nameIndex), query.getLong(createTimeIndex), query.getLong(updateTimeIndex), query.getInt(itemCountIndex));
            } else {
                playlistEntity = null;
            }
            return playlistEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.music.dao.PlaylistDao
    public final long insertPlaylist(PlaylistEntity playlistEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the new row, which is the id SQLite chose when the entity's id
            // was 0. The value is read before the commit and returned once endTransaction has run.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(playlistEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.music.dao.PlaylistDao
    public final void updatePlaylist(PlaylistEntity playlistEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Overwrites every column of the row with the entity's id. If no row has that id
            // nothing changes and no error is raised.
            this.updateAdapter.handle(playlistEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

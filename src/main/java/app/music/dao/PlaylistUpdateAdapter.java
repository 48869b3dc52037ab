/*
 * Supplies a reusable UPDATE that rewrites every column of a play_list row, finding the row by the
 * entity's id.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.social.android.cylara.db.PlaylistEntity;

public final class PlaylistUpdateAdapter extends EntityDeletionOrUpdateAdapter<PlaylistEntity> {
    public PlaylistUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PlaylistEntity playlistEntity) {
        PlaylistEntity entity = playlistEntity;
        // Positions 1 to 5 fill the SET list in column order.
        supportSQLiteStatement.bindLong(1, entity.getId());
        supportSQLiteStatement.bindString(2, entity.getName());
        supportSQLiteStatement.bindLong(3, entity.getCreateTime());
        supportSQLiteStatement.bindLong(4, entity.getUpdateTime());
        supportSQLiteStatement.bindLong(5, entity.getItemCount());
        // The id is bound twice, and placeholder 6 is the WHERE key. An entity with id 7 updates
        // row 7 and sets its id to 7 again, so the key does not change.
        supportSQLiteStatement.bindLong(6, entity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement.
        return "UPDATE OR ABORT `play_list` SET `id` = ?,`name` = ?,`createTime` = ?,`updateTime` = ?,`itemCount` = ? WHERE `id` = ?";
    }
}

/*
 * Maps a PlaylistEntity onto the five placeholders of an insert into play_list for the base
 * adapter, whose insertAndReturnId yields the new rowid.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.social.android.cylara.db.PlaylistEntity;

public final class PlaylistInsertAdapter extends EntityInsertionAdapter<PlaylistEntity> {
    public PlaylistInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PlaylistEntity playlistEntity) {
        PlaylistEntity entity = playlistEntity;
        // Bound through nullif, so id 0 becomes NULL and SQLite assigns the id; a nonzero id is
        // stored as given.
        supportSQLiteStatement.bindLong(1, entity.getId());
        supportSQLiteStatement.bindString(2, entity.getName());
        supportSQLiteStatement.bindLong(3, entity.getCreateTime());
        supportSQLiteStatement.bindLong(4, entity.getUpdateTime());
        supportSQLiteStatement.bindLong(5, entity.getItemCount());
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint clash throw rather than replace the existing row.
        return "INSERT OR ABORT INTO `play_list` (`id`,`name`,`createTime`,`updateTime`,`itemCount`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}

/*
 * Maps a MusicEntity onto the seven placeholders of an insert into the music table, so the base
 * adapter can bind and run one compiled statement per insert.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.social.android.cylara.db.MusicEntity;

public final class MusicInsertAdapter extends EntityInsertionAdapter<MusicEntity> {
    public MusicInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull MusicEntity musicEntity) {
        MusicEntity entity = musicEntity;
        // The id goes through nullif, so an entity with id 0 is stored with an id SQLite picks,
        // while any other id is inserted as given.
        supportSQLiteStatement.bindLong(1, entity.getId());
        supportSQLiteStatement.bindString(2, entity.getName());
        supportSQLiteStatement.bindString(3, entity.getPath());
        supportSQLiteStatement.bindLong(4, entity.getCreateTime());
        supportSQLiteStatement.bindLong(5, entity.getTopUpTime());
        supportSQLiteStatement.bindString(6, entity.getHash());
        supportSQLiteStatement.bindString(7, entity.getPlayList());
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `music` (`id`,`name`,`path`,`createTime`,`topUpTime`,`hash`,`playList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}

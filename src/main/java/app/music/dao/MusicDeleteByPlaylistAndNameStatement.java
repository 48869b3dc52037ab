/*
 * Supplies the SQL for a reusable statement that deletes music rows matching both a playlist and a
 * name, with playList bound first and name second.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MusicDeleteByPlaylistAndNameStatement extends SharedSQLiteStatement {
    public MusicDeleteByPlaylistAndNameStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM music where playList =? AND name =? ";
    }
}

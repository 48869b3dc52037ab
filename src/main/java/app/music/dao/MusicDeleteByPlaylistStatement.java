/*
 * Supplies the SQL for a reusable statement that deletes every music row in one playlist, bound by
 * its single playList argument.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MusicDeleteByPlaylistStatement extends SharedSQLiteStatement {
    public MusicDeleteByPlaylistStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM music where playList =?";
    }
}

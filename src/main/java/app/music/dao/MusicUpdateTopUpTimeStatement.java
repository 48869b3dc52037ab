/*
 * Supplies the SQL for a reusable statement that sets topUpTime on every music row with a given
 * name. The time binds to placeholder 1 and the name to 2.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MusicUpdateTopUpTimeStatement extends SharedSQLiteStatement {
    public MusicUpdateTopUpTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "\n        UPDATE music\n        SET topUpTime = ?\n        WHERE name = ?\n    ";
    }
}

/*
 * Deletes every row of family_user; SharedSQLiteStatement compiles the SQL from createQuery once
 * and reuses it.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FamilyUserDeleteAllStatement extends SharedSQLiteStatement {
  public FamilyUserDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM family_user";
  }
}

package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The kind picks the statement: 0 clears family_message, 1 sets a Message's extra (extra, then
 * messageId), 2 deletes a Message by messageId, 3 sets a family message's extra (extra, then
 * messageId).
 */
public final class ObriNexClearStatement extends SharedSQLiteStatement {
  public final int kind;

  public ObriNexClearStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM family_message WHERE 1";
      case 1:
        return "UPDATE Message SET extra=? WHERE messageId=?";
      case 2:
        return "DELETE FROM Message where messageId=?";
      default:
        return "UPDATE family_message SET extra=? WHERE messageId=?";
    }
  }
}

package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Gives a family message, found by localId, its server messageId (messageId, then localId).
 */
public final class ObriNexIdUpdateStatement extends SharedSQLiteStatement {
  public final int kind;

  public ObriNexIdUpdateStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE family_message SET messageId=? WHERE localId=?";
  }
}

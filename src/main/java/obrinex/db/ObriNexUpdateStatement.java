package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Session statements: kind 1 sets topping (topping, then sessionId); any other kind deletes one
 * user's session (sessionId, then userId).
 */
public final class ObriNexUpdateStatement extends SharedSQLiteStatement {
  public final int kind;

  public ObriNexUpdateStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  public final String createQuery() {
    return kind == 1 ? "UPDATE Session SET topping=? WHERE sessionId=?" : "DELETE FROM Session WHERE sessionId = ? and userId=?";
  }
}

/*
 * Holds one reusable write statement for the Message or Session table, with its SQL fixed by the
 * kind passed to the constructor.
 */
package obrinex.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageSessionDeleteStatement extends SharedSQLiteStatement {
  public MessageSessionDeleteStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  // The kind picks which message or session statement this instance runs.
  @Override
  public final String createQuery() {
    switch (kind) {
      case 0: {
        // WHERE 1 is true for every row, so kinds 0 and 3 empty their whole table.
        return "DELETE FROM Message WHERE 1";
      }
      case 1: {
        return "DELETE FROM Message where userId=? and sessionId=?";
      }
      case 2: {
        return "UPDATE Message SET status=? WHERE localId=?";
      }
      case 3: {
        return "DELETE FROM Session WHERE 1";
      }
      // Any kind other than 0 to 3, negative values included, falls through to here.
      default: {
        return "DELETE FROM Session where userId=?";
      }
    }
  }

  public final int kind;
}

/*
 * One adapter serves two tables: the kind fixed at construction picks both the INSERT statement
 * and the way bind unpacks each row object. Both tables share the bindAll helper, which turns a
 * plain list of values into typed SQLite bindings.
 */
package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.android.im.db.table.OSIMMessageTable;
import os.android.im.db.table.OSIMSessionTable;

/**
 * Upserts rows (INSERT OR REPLACE): kind 0 writes OSIMMessageTable rows into Message, any other
 * kind OSIMSessionTable rows into Session.
 */
public final class MessageInsertionAdapter extends EntityInsertionAdapter<Object> {
  /**
   * createQuery and bind read the same kind, so the object passed in must match it: kind 0 expects
   * OSIMMessageTable, and any other kind expects OSIMSessionTable, otherwise the cast in bind
   * throws ClassCastException.
   */
  public final int kind;

  public MessageInsertionAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  public final String createQuery() {
    if (kind == 0) {
      return "INSERT OR REPLACE INTO `Message` (`id`,`messageId`,`localId`,`seq`,`userId`,`sessionId`,`groupId`,`from`,`to`,`createTime`,`status`,`type`,`sessionType`,`contentType`,`content`,`upgrade`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    return "INSERT OR REPLACE INTO `Session` (`id`,`sessionId`,`type`,`intimacy`,`userId`,`to`,`toInfo`,`lastTime`,`lastMessageId`,`lastReadTime`,`topping`,`deepChat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Binds values from index 1 in order: null as NULL, strings as text, booleans as 1/0, floats as
   * real, other numbers as integers.
   */
  public static void bindAll(SupportSQLiteProgram stmt, Object... values) {
    // SQLite placeholder indices start at 1, hence i + 1; for example bindAll(stmt, "a", true,
    // 2.5f, 7L) binds ?1 to text a, ?2 to 1, ?3 to 2.5 and ?4 to 7.
    for (int i = 0; i < values.length; i++) {
      Object v = values[i];
      if (v == null) stmt.bindNull(i + 1);
      else if (v instanceof String) stmt.bindString(i + 1, (String) v);
      else if (v instanceof Boolean) stmt.bindLong(i + 1, ((Boolean) v) ? 1 : 0);
      else if (v instanceof Float || v instanceof Double) stmt.bindDouble(i + 1, ((Number) v).doubleValue());
      else stmt.bindLong(i + 1, ((Number) v).longValue());
    }
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, Object o) {
    if (kind == 0) {
      OSIMMessageTable m = (OSIMMessageTable) o;
      // The seventeen values follow the column order of the Message insert exactly; adding or
      // moving a column needs the same change in both places.
      bindAll(stmt, m.getId(), m.getMessageId(), m.getLocalId(), m.getSeq(), m.getUserId(), m.getSessionId(), m.getGroupId(),
          m.getFrom(), m.getTo(), m.getCreateTime(), m.getStatus(), m.getType(), m.getSessionType(), m.getContentType(),
          m.getContent(), m.getUpgrade(), m.getExtra());
    } else {
      OSIMSessionTable s = (OSIMSessionTable) o;
      bindAll(stmt, s.getId(), s.getSessionId(), s.getType(), s.getIntimacy(), s.getUserId(), s.getTo(), s.getToInfo(),
          s.getLastTime(), s.getLastMessageId(), s.getLastReadTime(), s.getTopping(), s.getDeepChat());
    }
  }
}

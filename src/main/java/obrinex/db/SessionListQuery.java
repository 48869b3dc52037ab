/*
 * Runs a query that the caller has already built and bound against the database of the owning
 * SessionDaoImpl, and returns the result from call as a plain Object. Depending on the kind, the
 * result is either the first column of the first row as a string or a list of OSIMSessionTable
 * built from every row. Whether call succeeds or throws, it closes its cursor and releases the
 * query in finally, so the query is finished with after a single call.
 */
package obrinex.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import os.android.im.db.table.OSIMSessionTable;

public final class SessionListQuery implements Callable {
  public SessionListQuery(SessionDaoImpl owner , RoomSQLiteQuery query, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.query = query;
  }

  // Kind 0 reads a single string column; any other kind maps the rows to session tables.
  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        // Passing false skips copying the cursor into memory, and null means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
          final String _result;
          // An empty result and a NULL first column both give null, so a caller cannot tell the
          // two apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after closing returns the query to Room's shared pool; this runs on success
          // and on exception alike.
          this.query.release();
        }
      }
      default: {
        final Cursor _cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
          // All column indexes are resolved by name once, before the loop, and a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          // The userId column fills the from-user argument of each session row.
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfToInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "toInfo");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfTopping = CursorUtil.getColumnIndexOrThrow(_cursor, "topping");
          final int _cursorIndexOfDeepChat = CursorUtil.getColumnIndexOrThrow(_cursor, "deepChat");
          // The list is sized from the row count, and a query with no rows returns an empty list,
          // not null.
          final List<OSIMSessionTable> _result = new ArrayList<OSIMSessionTable>(_cursor.getCount());
          // moveToNext starts from before the first row, so each row is visited exactly once.
          while (_cursor.moveToNext()) {
            final OSIMSessionTable _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final @Nullable String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final @Nullable Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final @Nullable Float _tmpIntimacy;
            if (_cursor.isNull(_cursorIndexOfIntimacy)) {
              _tmpIntimacy = null;
            } else {
              _tmpIntimacy = _cursor.getFloat(_cursorIndexOfIntimacy);
            }
            final @Nullable String _tmpFromUser;
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _tmpFromUser = null;
            } else {
              _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
            }

            final @Nullable String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final @Nullable String _tmpToInfo;
            if (_cursor.isNull(_cursorIndexOfToInfo)) {
              _tmpToInfo = null;
            } else {
              _tmpToInfo = _cursor.getString(_cursorIndexOfToInfo);
            }
            final long _tmpLastTime;
            // lastTime and lastReadTime are read as primitive longs with no null check, unlike the
            // nullable columns around them.
            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
            final @Nullable String _tmpLastMessageId;
            if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
              _tmpLastMessageId = null;
            } else {
              _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
            }
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final @Nullable Boolean _tmpTopping;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTopping)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTopping);
            }
            // topping keeps three states: NULL gives null, 0 gives false, and any other value,
            // such as 2, gives true.
            _tmpTopping = _tmp == null ? null : _tmp != 0;
            final @Nullable String _tmpDeepChat;
            if (_cursor.isNull(_cursorIndexOfDeepChat)) {
              _tmpDeepChat = null;
            } else {
              _tmpDeepChat = _cursor.getString(_cursorIndexOfDeepChat);
            }
            // Arguments are positional and must follow the constructor's parameter order: twelve
            // values, from id to deepChat.
            _item = new OSIMSessionTable(_tmpId,_tmpSessionId,_tmpType,_tmpIntimacy,_tmpFromUser,_tmpTo,_tmpToInfo,_tmpLastTime,_tmpLastMessageId,_tmpLastReadTime,_tmpTopping,_tmpDeepChat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          this.query.release();
        }
      }
    }
  }

  public final int kind;

  public final SessionDaoImpl owner;

  public final RoomSQLiteQuery query;
}

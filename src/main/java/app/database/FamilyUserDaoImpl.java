/*
 * Reads and writes rows of the family_user table as FamilyUserEntity values. insert hands the
 * entity to FamilyUserInsertAdapter inside a database transaction. findByUserId runs a
 * one-parameter SELECT and maps the seven columns of the first matching row back into an entity.
 * Both methods first assert that no suspending transaction is active on the shared database
 * object.
 */
package app.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import os.social.android.common.db.AppDatabase_Impl;
import os.social.android.common.db.FamilyUserEntity;

public final class FamilyUserDaoImpl implements FamilyUserDao {
  public final AppDatabase_Impl database;
  /**
   * Built once in the constructor against the same database, so every insert goes through this one
   * adapter.
   */
  public final FamilyUserInsertAdapter insertAdapter;
  public FamilyUserDaoImpl(@NonNull final AppDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new FamilyUserInsertAdapter(database);
    new FamilyUserDeleteAllStatement(database);
  }

  @Override
  public final void insert(FamilyUserEntity entity) {
    database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    database.beginTransaction();
    try {
      insertAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final FamilyUserEntity findByUserId(String userId) {
    final String _sql = "SELECT * FROM family_user where userId= ?";
    // The second argument is the number of bind parameters; the pooled query is handed back in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a missing column throws here rather than reading
      // the wrong position.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfReal = CursorUtil.getColumnIndexOrThrow(_cursor, "real");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final FamilyUserEntity _result;
      // Only the first row is read; an empty result leaves the result null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final boolean _tmpReal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReal);
        // The flag is stored as an integer: 0 maps to false and any other value, for example 1,
        // maps to true.
        _tmpReal = _tmp != 0;
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result = new FamilyUserEntity(_tmpUserId,_tmpAvatar,_tmpNickname,_tmpAge,_tmpGender,_tmpReal,_tmpRole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

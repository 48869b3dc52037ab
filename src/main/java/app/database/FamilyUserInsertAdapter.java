/*
 * Writes one FamilyUserEntity into family_user with INSERT OR REPLACE, so a conflicting row is
 * replaced rather than rejected. bind fills the seven placeholders in the same order as the column
 * list.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.social.android.common.db.FamilyUserEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyUserInsertAdapter extends EntityInsertionAdapter {
  public FamilyUserInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `family_user` (`userId`,`avatar`,`nickname`,`age`,`gender`,`real`,`role`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Object o) {
    final FamilyUserEntity value = (FamilyUserEntity) o;
    stmt.bindString(1, value.getUserId());
    stmt.bindString(2, value.getAvatar());
    stmt.bindString(3, value.getNickname());
    stmt.bindLong(4, value.getAge());
    stmt.bindLong(5, value.getGender());
    final int _tmp;
    // The boolean is stored as 1 or 0, which the DAO's read path turns back into a boolean with a
    // nonzero test.
    _tmp = value.getReal() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    stmt.bindLong(7, value.getRole());
  }
}

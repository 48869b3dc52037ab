/*
 * Room runs the delete statement once for each entity it is given, with bind putting that entity's
 * id into the single placeholder, so the other fields of the family message object play no part.
 */
package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.android.im.db.table.OSIMObriNexEntity;

/**
 * Deletes a family_message row by its primary key.
 */
public final class ObriNexDeletionAdapter extends EntityDeletionOrUpdateAdapter<OSIMObriNexEntity> {
  public ObriNexDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `family_message` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, OSIMObriNexEntity value) {
    stmt.bindString(1, value.getId());
  }
}

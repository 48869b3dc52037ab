/*
 * Room uses createQuery's statement for each entity handed to a delete and calls bind to fill its
 * one placeholder, so only the row object's id decides which Message row is removed.
 */
package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.android.im.db.table.OSIMMessageTable;

/**
 * Deletes a Message row by its primary key.
 */
public final class MessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<OSIMMessageTable> {
  public MessageDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `Message` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, OSIMMessageTable value) {
    // Placeholder indices start at 1.
    stmt.bindString(1, value.getId());
  }
}

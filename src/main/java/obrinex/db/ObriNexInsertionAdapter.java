/*
 * Room calls bind once per entity on the insert statement, and the shared bindAll helper from the
 * Message adapter turns each getter value into the matching SQLite type.
 */
package obrinex.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.android.im.db.table.OSIMObriNexEntity;

/**
 * Upserts family_message rows (INSERT OR REPLACE).
 */
public final class ObriNexInsertionAdapter extends EntityInsertionAdapter<OSIMObriNexEntity> {
  public ObriNexInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Nineteen columns: the Message insert's set plus sendTime and mention.
    return "INSERT OR REPLACE INTO `family_message` (`id`,`messageId`,`localId`,`seq`,`userId`,`sessionId`,`groupId`,`from`,`to`,`createTime`,`sendTime`,`status`,`type`,`sessionType`,`contentType`,`content`,`upgrade`,`extra`,`mention`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, OSIMObriNexEntity m) {
    // Values follow the statement's column list one by one; a getter out of place would write its
    // value into the wrong column.
    MessageInsertionAdapter.bindAll(stmt, m.getId(), m.getMessageId(), m.getLocalId(), m.getSeq(), m.getUserId(), m.getSessionId(),
        m.getGroupId(), m.getFrom(), m.getTo(), m.getCreateTime(), m.getSendTime(), m.getStatus(), m.getType(), m.getSessionType(),
        m.getContentType(), m.getContent(), m.getUpgrade(), m.getExtra(), m.getMention());
  }
}

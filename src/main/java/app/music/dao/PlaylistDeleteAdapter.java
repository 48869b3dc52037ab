/*
 * Supplies a reusable DELETE for play_list keyed by id, so deleting with an entity removes only
 * the rows carrying that entity's id.
 */
package app.music.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import os.social.android.cylara.db.PlaylistEntity;

public final class PlaylistDeleteAdapter extends EntityDeletionOrUpdateAdapter<PlaylistEntity> {
    public PlaylistDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PlaylistEntity playlistEntity) {
        // The single placeholder takes the id; the entity's other fields play no part.
        supportSQLiteStatement.bindLong(1, playlistEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `play_list` WHERE `id` = ?";
    }
}

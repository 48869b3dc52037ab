/*
 * Holds Room access to the play_list table, with inserts, updates and deletes matched on the
 * entity's primary key.
 */
package app.music.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import os.social.android.cylara.db.PlaylistEntity

/** The room's playlists (table play_list); PlaylistDaoImpl is its generated implementation. */
@Dao
interface PlaylistDao {
    @Delete
    fun deletePlaylist(playlistEntity: PlaylistEntity)

    /**
     * Rows whose createTime is 0 or less are left out of this listing but are still found by id or
     * name.
     */
    @Query("SELECT * FROM play_list where createTime>0")
    fun getAllPlaylists(): List<PlaylistEntity>

    @Query("SELECT * FROM play_list where id = ?")
    fun findPlaylistById(id: Int): PlaylistEntity?

    @Query("SELECT * FROM play_list where name = ? LIMIT 1")
    fun findPlaylistByName(name: String): PlaylistEntity?

    @Insert
    fun insertPlaylist(playlistEntity: PlaylistEntity): Long

    /**
     * Updates the row with the entity's primary key; it does nothing if no row matches.
     */
    @Update
    fun updatePlaylist(playlistEntity: PlaylistEntity)
}

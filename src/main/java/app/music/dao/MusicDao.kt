/*
 * Holds Room queries on the music table, grouped by the playList column and matched by name.
 * Pinning works by name across every playlist, and the distinct listing keeps the lowest id per
 * name.
 */
package app.music.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import os.social.android.cylara.db.MusicEntity

/** The room's background music rows (table music); MusicDaoImpl is its generated implementation. */
@Dao
interface MusicDao {
    /**
     * This is a suspend query; the other members run blocking, so their callers must stay off the
     * main thread.
     */
    @Query("SELECT COUNT(*) FROM music WHERE playList = ?")
    suspend fun countByPlaylist(playList: String): Int

    @Query("DELETE FROM music where playList =?")
    fun deleteByPlaylist(playList: String)

    @Query("DELETE FROM music where playList =? AND name =? ")
    fun deleteByPlaylistAndName(playList: String, name: String)

    /**
     * Matches the name in any playlist, returning one row even when several playlists hold it.
     */
    @Query("SELECT * FROM music where  name =? LIMIT 1")
    fun findMusicByName(name: String): MusicEntity?

    @Query("SELECT * FROM music where playList =? AND name =? LIMIT 1")
    fun findMusicByPlaylistAndName(playList: String, name: String): MusicEntity?

    /** One row per name, pinned (topUpTime) first. */
    @Query("SELECT * FROM music WHERE id IN (SELECT MIN(id) FROM music GROUP BY name) ORDER BY topUpTime DESC, createTime ASC")
    fun getDistinctMusic(): List<MusicEntity>

    @Query("SELECT * FROM music where playList =?")
    fun getMusicByPlaylist(playList: String): List<MusicEntity>

    @Insert
    fun insertMusic(musicEntity: MusicEntity)

    /**
     * Updates every row with that name, in all playlists, which getDistinctMusic then sorts first.
     */
    @Query("UPDATE music SET topUpTime = ? WHERE name = ?")
    fun updateTopUpTime(topUpTime: Long, name: String)
}

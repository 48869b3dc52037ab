/*
 * Imports audio files picked through a content URI into a per-playlist directory and records them
 * in the music database. It also keeps playlist item counts and the shared CylaRaCenter.playlist
 * in step. Every operation runs on launchGlobalIO and hands its result to the callback inside
 * withMainContext. copyFileAndSaveMusic resolves the display name, checks that the target stays
 * inside the playlist directory and skips names already stored for that playlist, then calls
 * copyFile, which writes the bytes before inserting the row and recounting. The companion
 * functions delete one track or a whole playlist's tracks, load a playlist and set a track's
 * top-up time.
 */
package os.social.android.cylara.viewmodel

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import app.callbacks2.ErrorCallback
import app.database.DatabaseProvider
import app.cylara.callback.PlaylistMusicHandler
import app.cylara.callback.PlaylistMusicHandler2
import app.globals.AppContext
import app.log.AppLog
import app.queue.ClickActionHandler
import app.util.CommonUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.withMainContext
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.deleteDirectory

class CylaRaMusicViewModel : ViewModel() {

    /**
     * The callback gets the new MusicEntity after a successful copy. It gets null when the name is
     * missing, the path escapes the directory, the name is already stored for this playlist, the
     * stream cannot be opened, or an exception is caught.
     */
    fun copyFileAndSaveMusic(uri: Uri, playlistId: Int, callback: PlaylistMusicHandler) {
        launchGlobalIO {
            try {
                // A null display name becomes FileNotFoundException, so it takes the same
                // null-callback and log path as a missing file.
                val fileName = getDisplayName(uri) ?: throw FileNotFoundException()
                // The playlist directory path is CylaRaCenter.getTitle() followed directly by the
                // id, with no separator. deleteAllMusic builds the same string, so both must
                // change together.
                val targetDir = File("${CylaRaCenter.getTitle()}$playlistId")
                val targetFile = File(targetDir, fileName)
                // Example: with targetDir "/m/p3" and the name "../a.mp3", the canonical path is
                // "/m/a.mp3", which does not start with "/m/p3/", so the import throws before any
                // stream is opened.
                if (!isInsideDirectory(targetDir, targetFile)) throw FileNotFoundException()
                val inputStream = AppContext.getApplication().contentResolver.openInputStream(uri)

                // The duplicate check uses the playlist id string plus the file name. One name can
                // exist in several playlists, but a second import into the same playlist returns
                // null and leaves the existing file alone.
                val musicEntity = DatabaseProvider.getCurrentDatabase().musicDao().findMusicByPlaylistAndName(playlistId.toString(),fileName)
                if (musicEntity==null&&inputStream!=null) {
                    copyFile(inputStream, targetFile, fileName, playlistId, callback)
                }else{
                    // The stream is closed here because copyFile, whose use block closes it on the
                    // other path, is not reached.
                    inputStream?.close()
                    withMainContext {
                        callback(null)
                    }
                }

            } catch (e: SecurityException) {
                withMainContext {
                    callback(null)
                }
                AppLog.error("copyFileAndSaveMusic", "SecurityException: No access to the URI")
            } catch (e: FileNotFoundException) {
                withMainContext {
                    callback(null)
                }
                AppLog.error("copyFileAndSaveMusic", "FileNotFoundException: File not found for URI")
            } catch (e: Exception) {
                withMainContext {
                    callback(null)
                }
                AppLog.error("copyFileAndSaveMusic", "Unexpected error occurred")
            }
        }
    }


    /**
     * CylaRaCenter.playlist is replaced with a mutable copy before the callback runs, so anything
     * reading that shared list sees the new contents by then.
     */
    fun getLocalMusic(callback: (List<MusicEntity>) -> Unit) {
        launchGlobalIO {
            val musicList = DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic()
            CylaRaCenter.playlist = musicList.toMutableList()
            withMainContext {
                callback(musicList)
            }
        }
    }

    /**
     * The row is inserted only after copyStream returns. If copying throws, the exception reaches
     * the catch blocks in copyFileAndSaveMusic, which send null. Both streams are closed by the
     * use blocks.
     */
    private suspend fun copyFile(
        inputStream: InputStream,
        targetFile: File,
        name: String,
        playId: Int,
        callback: PlaylistMusicHandler
    ) {
        inputStream.use {
            FileOutputStream(targetFile).use { outputStream ->
                CommonUtils.copyStream(inputStream, outputStream)

                // 假设 `name` 是文件名，这里可以直接将文件名存储为数据库中的一条记录
                val musicEntity = MusicEntity().also {
                    it.name = name
                    it.path = targetFile.path
                    it.playList = playId.toString()
                    it.createTime = System.currentTimeMillis()
                }
                val database = DatabaseProvider.getCurrentDatabase()
                database.musicDao().insertMusic(musicEntity)

                // itemCount is recomputed with countByPlaylist rather than incremented, so it
                // matches the stored rows. A playlist id with no playlist row leaves the counts
                // unchanged.
                val playlistEntity = database.playlistDao().findPlaylistById(musicEntity.playList.toInt())
                playlistEntity?.run {
                    playlistEntity.itemCount = database.musicDao().countByPlaylist(playId.toString())
                    database.playlistDao().updatePlaylist(playlistEntity)
                }
                withMainContext {
                    callback(musicEntity)
                }
            }
        }
    }

    /**
     * Adding the separator stops a sibling such as "/m/p31" from counting as inside "/m/p3". The
     * directory itself also fails, because its path lacks the trailing separator.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalFile.path
        val targetPath = file.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Returns the first row's DISPLAY_NAME, or null when there is no cursor, no row or no such
     * column. use closes the cursor on every return path.
     */
    private fun getDisplayName(uri: Uri): String? {

        AppContext.getApplication().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return if (nameIndex != -1) {
                    cursor.getString(nameIndex)
                } else {
                    null
                }
            }
        }
        return null
    }

    companion object {

        /**
         * Clears and recreates the playlist directory, deletes its rows and sets itemCount to
         * zero. The callback gets true when findMusicByName no longer finds the current track's
         * name, and CylaRaCenter.currentMusic must be non-null or the !! throws.
         */
        fun deleteAllMusic(entity: PlaylistEntity, callback: PlaylistMusicHandler2) {
            launchGlobalIO {
                deleteDirectory("${CylaRaCenter.getTitle()}${entity.id}")

                val directory: File? = CommonUtils.toFileOrNull("${CylaRaCenter.getTitle()}${entity.id}")
                directory?.apply {
                    if (exists()) {
                        if (isDirectory) {
                        }
                    } else {
                        mkdirs()
                    }
                }
                DatabaseProvider.getCurrentDatabase().musicDao().deleteByPlaylist(entity.id.toString())

                entity.itemCount = 0
                DatabaseProvider.getCurrentDatabase().playlistDao().updatePlaylist(entity)
                val musicEntity = DatabaseProvider.getCurrentDatabase().musicDao().findMusicByName(CylaRaCenter.currentMusic!!.name)
                CylaRaCenter.playlist = DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic().toMutableList()
                withMainContext {
                    callback(musicEntity == null)
                }
            }
        }

        fun removeMusic(entity: MusicEntity, callback: ClickActionHandler) = deleteMusic(entity, callback)

        /**
         * Deletes the file only when it is a regular file, then removes the row by playlist and
         * name, adjusts the playlist count and refreshes CylaRaCenter.playlist.
         */
        fun deleteMusic(entity: MusicEntity, callback: ClickActionHandler) {
            launchGlobalIO {
                val file = File(entity.path)
                if (file.exists()&&file.isFile) {
                    file.delete()
                }
                val database = DatabaseProvider.getCurrentDatabase()
                database.musicDao().deleteByPlaylistAndName(entity.playList,entity.name)

                val playlistEntity = database.playlistDao().findPlaylistById(entity.playList.toInt())
                playlistEntity?.apply {
                    // Unlike copyFile, which recounts, this decrements the stored value, so an
                    // itemCount of 5 becomes 4.
                    playlistEntity.itemCount--
                    database.playlistDao().updatePlaylist(playlistEntity)
                }
                val currentMusicEntity = database.musicDao().findMusicByName(entity.name)
                CylaRaCenter.playlist = DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic().toMutableList()
                withMainContext {
                    // Gives true only when no row with this name remains and the name matches the
                    // current track. Example: deleting "a.mp3" from one of two playlists that both
                    // hold it gives false, because the other row remains.
                    when {
                        currentMusicEntity==null->{
                            if (entity.name==CylaRaCenter.currentMusic!!.name) {
                                callback(true)
                            }else{
                                callback(false)
                            }
                        }
                        else -> {
                            callback(false)
                        }
                    }
                }
            }
        }

        /**
         * A null playlistEntity yields the string "null" through toString, and that string is used
         * as the playlist key.
         */
        fun loadByPlaylist(playlistEntity: PlaylistEntity?, callback: PlaylistMusicHandler) {
            launchGlobalIO {
                val list = DatabaseProvider.getCurrentDatabase().musicDao().getMusicByPlaylist(playlistEntity?.id.toString())
                withMainContext {
                    callback(list)
                }
            }
        }

        /**
         * The same timestamp is stored through updateTopUpTime by name and copied into entity by
         * also. The updated entity is then passed back to the callback.
         */
        fun moveTop(entity: MusicEntity, callback: ErrorCallback) {
            launchGlobalIO {
                DatabaseProvider.getCurrentDatabase().musicDao().updateTopUpTime(System.currentTimeMillis().also { time->
                    entity.topUpTime = time
                }, entity.name)
                withMainContext {
                    callback.invoke(entity)
                }
            }
        }
    }
}

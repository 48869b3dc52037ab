/*
 * Creates, deletes, lists and renames playlists in the current database, and keeps a directory for
 * each playlist named from CylaRaCenter.getTitle() plus its id. Each method does its database and
 * file work inside launchGlobalIO, then calls withMainContext to pass the result to its callback.
 * When a name is already taken, the callback gets an empty PlaylistEntity instead of the playlist.
 * The playlist with id 1 is special: getPlayList creates it when it is missing, and deletePlayList
 * resets it instead of removing it.
 */
package os.social.android.cylara.viewmodel

import androidx.lifecycle.ViewModel
import app.callbacks.ActionDispatcher
import app.database.DatabaseProvider
import app.cylara.callback.FamilyChatHandler
import app.cylara.callback.PlaylistActionHandler
import app.cylara.callback.PlaylistManagerCallbacks

import os.social.android.R
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.withMainContext
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.deleteDirectory
import os.social.android.utils.ResourceUtils

class CylaRaPlayListViewModel : ViewModel() {

    fun createPlayList(playlist: PlaylistEntity, callback: PlaylistActionHandler) {
        // The timestamps are set before the IO block starts, so on insert updateTime equals
        // createTime.
        playlist.createTime = System.currentTimeMillis()
        playlist.updateTime = playlist.createTime
        launchGlobalIO {
            val playlistRepeat =
                DatabaseProvider.getCurrentDatabase().playlistDao().findPlaylistByName(playlist.name)
            // A playlist is inserted only when no stored playlist has the same name.
            if (playlistRepeat == null) {
                val id = DatabaseProvider.getCurrentDatabase().playlistDao().insertPlaylist(playlist).toInt()
                val file = java.io.File(CylaRaCenter.getTitle() + id)
                file?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                // The row is read back by the id that insertPlaylist returned and passed to
                // convert on the caller's object before the callback receives it.
                playlist.convert(
                    DatabaseProvider.getCurrentDatabase().playlistDao().findPlaylistById(id)
                )
            }
            withMainContext {
                if (playlistRepeat != null) {
                    // An empty entity tells the caller that the name was a duplicate.
                    callback.invoke(PlaylistEntity())
                } else {
                    callback.invoke(playlist)
                }
            }
        }
    }

    fun deletePlayList(
        playlist: PlaylistEntity,
        dialog: ActionDispatcher
    ) {
        launchGlobalIO {
            // The system playlist (id 1) is only reset, never removed
            if (playlist.id == 1) {
                playlist.createTime = -1
                DatabaseProvider.getCurrentDatabase().playlistDao().updatePlaylist(playlist)
            } else {
                DatabaseProvider.getCurrentDatabase().playlistDao().deletePlaylist(playlist)
            }
            // The directory and the music rows are removed in both branches, so playlist 1 is kept
            // but emptied.
            deleteDirectory(CylaRaCenter.getTitle() + playlist.id)
            DatabaseProvider.getCurrentDatabase().musicDao().deleteByPlaylist(playlist.id.toString())
            val music = DatabaseProvider.getCurrentDatabase().musicDao().findMusicByName(
                CylaRaCenter.currentMusic.name
            )
            // The shared playlist is rebuilt from the distinct music that remains after the
            // deletion.
            CylaRaCenter.playlist = DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic().toMutableList()
            withMainContext {
                // The lookup runs after deleteByPlaylist, so true means no stored music still
                // matches the current track's name.
                if (music == null) {
                    dialog.invoke(true)
                } else {
                    dialog.invoke(false)
                }
            }
        }
    }

    fun getPlayList(callback: PlaylistManagerCallbacks) {
        launchGlobalIO {
            val playlistDao = DatabaseProvider.getCurrentDatabase().playlistDao()
            val playlists = playlistDao.getAllPlaylists().toMutableList()
            // Playlist 1 is inserted only when missing. It is added to the list by hand because
            // getAllPlaylists ran before the insert.
            playlistDao.findPlaylistById(1) ?: run {
                val systemPlaylist = PlaylistEntity(1, ResourceUtils.getString2(R.string.system_playlist))
                systemPlaylist.createTime = System.currentTimeMillis()
                val id = playlistDao.insertPlaylist(systemPlaylist)
                val file = java.io.File(CylaRaCenter.getTitle() + id)
                file?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                playlists.add(systemPlaylist)
            }
            withMainContext {
                callback.invoke(playlists)
            }
        }
    }

    fun updatePlayList(playlist: PlaylistEntity, name: String, callback: FamilyChatHandler) {
        launchGlobalIO {
            val playlistRepeat =
                DatabaseProvider.getCurrentDatabase().playlistDao().findPlaylistByName(name)
            // A name that any playlist already uses blocks the rename, even when that playlist is
            // this one under its current name.
            if (playlistRepeat == null) {
                playlist.name = name
                DatabaseProvider.getCurrentDatabase().playlistDao().updatePlaylist(playlist)
            }
            withMainContext {
                if (playlistRepeat != null) {
                    callback.invoke(PlaylistEntity())
                } else {
                    callback.invoke(playlist)
                }
            }
        }
    }
}

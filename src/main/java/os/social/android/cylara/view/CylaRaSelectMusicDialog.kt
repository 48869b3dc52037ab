package os.social.android.cylara.view

import android.content.Context
import android.content.Intent
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.utils.showBottomList

/**
 * "Add" in the room's music player: the user's playlists as a bottom list; the one picked opens
 * its music screen, where songs are imported into it.
 */
class CylaRaSelectMusicDialog(private val context: Context) {
    fun showPopup() {
        CylaRaPlayListViewModel().getPlayList { playlists ->
            showBottomList(context, playlists.map { it.name }.toTypedArray(), { position, _ ->
                context.startActivity(
                    Intent(context, PlaylistMusicManagerActivity::class.java).putExtra("KEY_PLAYLIST", playlists[position])
                )
            })
        }
    }
}

/*
 * Handles a click in the music player dialog. Mode 0 cycles the play mode, and every other mode
 * skips to the next track. Play mode, playlist and current track all live in CylaRaCenter, so
 * changes made here reach playback outside this dialog.
 */
package app.nordara

import android.view.View
import os.social.android.R
import os.social.android.cylara.view.CylaRaMusicPlayerDialog
import os.social.android.request.data.cylara.PlayMode
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class MusicPlayerClickListener(

    private val dialog: CylaRaMusicPlayerDialog,

    val mode: Int,

    ) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (mode) {
            0 -> dialog.apply {
                // The cycle runs random to sequential, repeat-one to random, and any other mode to
                // repeat-one. Each step also swaps the button icon and shows a toast.
                when (CylaRaCenter.playMode) {
                    PlayMode.RANDOM -> {
                        binding.modeButton.setImageResource(R.drawable.music_player_ic_loop)
                        CylaRaCenter.playMode = PlayMode.SEQUENTIAL
                        ToastUtils.show(ResourceUtils.getString2(R.string.switching_list_loop_successfully))
                    }

                    PlayMode.REPEAT_ONE -> {
                        CylaRaCenter.playMode = PlayMode.RANDOM
                        binding.modeButton.setImageResource(R.drawable.music_player_ic_random)
                        ToastUtils.show(ResourceUtils.getString2(R.string.switching_to_random_loop_successfully))
                    }

                    else -> {
                        CylaRaCenter.playMode = PlayMode.REPEAT_ONE
                        ToastUtils.show(ResourceUtils.getString2(R.string.successfully_switched_single_loop))
                        binding.modeButton.setImageResource(R.drawable.music_player_ic_single_tune)
                    }
                }
            }
            else -> {
                if (CylaRaMusicPlayerDialog.checkPlaylistEmpty()) {
                    return
                }
                // indexOf returns -1 when the current track isn't in the playlist, so index 0 is
                // requested. From the last of 3 tracks, index 2 gives 3, the playlist size.
                val currentIndex =
                    CylaRaCenter.playlist.indexOf(CylaRaCenter.currentMusic)
                CylaRaCenter.playMusicAt(currentIndex + 1)
                val fragment = dialog.fragment
                // The list is refreshed after playMusicAt, so it reads the updated current track.
                fragment.refreshList()
            }
        }
    }

}

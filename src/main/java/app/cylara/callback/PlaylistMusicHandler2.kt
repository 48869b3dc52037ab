/*
 * Callback for the playlist music manager screen, with behavior chosen by action. Action 0 takes
 * the Boolean result of deleting all music, empties the list, and may restart playback. Any other
 * action takes a MusicEntity and shows a confirmation dialog whose confirm listener is b_2(9,
 * activity, it).
 */
package app.cylara.callback

import os.social.android.utils.showCommonDialog
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.analytics.b_2
import os.social.android.R
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.db.MusicEntity
import os.social.android.rtc.CylaRaCenter

class PlaylistMusicHandler2(val activity: PlaylistMusicManagerActivity, val action: Int) : (Any?) -> Any? {

    /**
     * The list is cleared whatever the Boolean is; the Boolean only decides whether playback may
     * restart.
     */
    private val onAllMusicDeleted: (Boolean) -> Unit = {
        activity.musicAdapter.setList(emptyList())
        if (activity.musicAdapter.data.isEmpty()) {
            // This toggles the edit mode rather than setting it to a fixed value, so the result
            // depends on the mode before the call.
            activity.musicAdapter.isEditMode = !activity.musicAdapter.isEditMode
            activity.refreshEditMode()
        }
        if (it) {
            // Playback restarts at index 0 only when the result is true and
            // CylaRaCenter.mixingState equals 710.
            if (CylaRaCenter.mixingState == 710) {
                CylaRaCenter.playMusicAt(0)
            }
        }
    }

    private val confirmDelete: (MusicEntity) -> Unit = {
        showCommonDialog(
            activity.activity,
            activity.getString(R.string.prompt),
            activity.getString(R.string.are_you_sure_to_delete_this_songs_on_this_list),
            b_2(9, activity, it),
            activity.getString(R.string.my_setting_exit3),
            null,
            activity.getString(R.string.my_setting_exit4),
            null,
            ContextCompat.getDrawable(activity, R.drawable.btn_primary_bg_12),
            null,
        )
    }

    // action selects which callback this instance runs
    override fun invoke(p1: Any?): Any? {
        return when (action) {

            // p1 must be a Boolean for action 0 and a MusicEntity otherwise, or the cast throws.
            0 -> onAllMusicDeleted(p1 as Boolean)

            else -> confirmDelete(p1 as MusicEntity)
        }
    }

}

/*
 * Click callback for the playlist music manager screen, whose behavior is fixed by action. Action
 * 0 opens the system file picker for audio and passes the result to PlaylistMusicHandler with
 * action 2. Any other action asks for confirmation and then deletes all music in the playlist.
 * That deletion reports back through PlaylistMusicHandler2 with action 0.
 */
package app.cylara.callback

import os.social.android.utils.showCommonDialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.R
import os.social.android.cylara.activity.PlaylistMusicManagerActivity

class PlaylistMusicClickListener(
    val activity: PlaylistMusicManagerActivity,
    val action: Int
) : (Any?) -> Any? {

    /**
     * The wildcard type alone would allow any file, so EXTRA_MIME_TYPES narrows the picker to the
     * listed audio formats, and CATEGORY_OPENABLE limits it to content that can be opened as a
     * stream.
     */
    private val pickAudioFile: (View) -> Unit = {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "audio/wav",
                    "audio/mpeg",
                    "audio/aac",
                    "audio/opus",
                    "audio/flac",
                    "audio/vorbis",
                    "audio/amr",
                    "audio/amr-wb",
                    "audio/x-ms-wma"
                )
            )
        }
        activity.activityResultLauncher.launch(intent, PlaylistMusicHandler(activity, 2))
    }

    /**
     * Deletion runs only from the confirm listener, so dismissing or cancelling the dialog leaves
     * the playlist unchanged.
     */
    private val confirmClearAll: (View) -> Unit = {
        showCommonDialog(
            activity.activity,
            activity.getString(R.string.prompt),
            activity.getString(R.string.are_you_sure_to_chlear_all_songs_on_this_list),
            OnConfirmListener { CylaRaMusicViewModel.deleteAllMusic(activity.playlist, PlaylistMusicHandler2(activity, 0)) },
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
        // p1 must be a View; any other argument throws ClassCastException here.
        val view = p1 as View
        // Each branch yields Unit, which becomes the callback's return value.
        return when (action) {

            0 -> pickAudioFile(view)

            else -> confirmClearAll(view)
        }
    }

}

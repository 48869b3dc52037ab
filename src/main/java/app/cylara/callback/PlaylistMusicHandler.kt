/*
 * Updates the music list of a playlist screen. Branch 0 appends a loaded list and branch 1 toggles
 * edit mode. Branch 2 takes a picked file from an activity result and asks the view model to copy
 * and save it, passing a new handler with id 3, so the saved song arrives at the else branch.
 * Every addition to the list is followed by updateButtons.
 */
package app.cylara.callback

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import os.social.android.R
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.db.MusicEntity
import os.social.android.utils.ToastUtils

/**
 * One-argument callback whose behaviour is selected by [typeId].
 */
class PlaylistMusicHandler(
    @JvmField val outer: PlaylistMusicManagerActivity,
    @JvmField val typeId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val mActivity: PlaylistMusicManagerActivity = outer
        when (typeId) {
            0 -> {
               val list: MutableList<MusicEntity> = p1 as MutableList<MusicEntity>
               // The loaded songs are appended after any already shown.
               mActivity.musicAdapter.addData(list)
               mActivity.updateButtons()

            }

            1 -> {
                val view: View = p1 as View
                mActivity.musicAdapter.isEditMode = !mActivity.musicAdapter.isEditMode
                // The flag is flipped before refreshEditMode so the redraw uses the new value.
                mActivity.refreshEditMode()
                return
            }

            2 -> {
                val result: ActivityResult = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A non-OK result or a missing Uri does nothing.
                    val selectedUri: Uri? = result.data?.getData()
                    if (selectedUri != null) {
                        // The copied song is tied to the id of the playlist this screen holds.
                        mActivity.viewModel.copyFileAndSaveMusic(
                            selectedUri,
                            mActivity.playlist.id,
                            PlaylistMusicHandler(mActivity, 3)
                        )
                    }
                }
            }

            else -> {
                val item: MusicEntity? = p1 as MusicEntity?
                if (item == null) {
                    ToastUtils.show(mActivity.getString(R.string.same_songs)) // 歌曲重复
                } else {
                    // A non-null entity is appended on its own and the buttons are refreshed.
                    mActivity.musicAdapter.addData(item)
                    mActivity.updateButtons()
                }
            }
        }
    }
}

/*
 * Handles the playlist manager screen's edit toggle and playlist creation. Branch 1 takes a typed
 * name and asks CylaRaPlayListViewModel to create the playlist. It passes a new handler with id 2
 * to receive the outcome, so a creation result always finishes in the else branch.
 */
package app.cylara.callback

import android.view.View
import os.social.android.R
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.utils.ToastUtils

/**
 * One-argument callback whose behaviour is selected by [typeId].
 */
class PlaylistActionHandler(
    @JvmField val outer: PlaylistManagerActivity,
    @JvmField val typeId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val mActivity: PlaylistManagerActivity = outer
        when (typeId) {
            0 -> {
                val view: View = p1 as View
                // The flag is flipped first, because refreshEditMode redraws from the new value.
                mActivity.adapter.isEditMode = !mActivity.adapter.isEditMode
                mActivity.refreshEditMode()
                return
            }

            1 -> {
                val playlist: String = p1 as String
                (mActivity.viewModel as CylaRaPlayListViewModel).createPlayList(
                    PlaylistEntity(name = playlist),
                    PlaylistActionHandler(mActivity, 2)
                )
                return
            }

            else -> {
                val playlist: PlaylistEntity = p1 as PlaylistEntity
                // An empty name marks a playlist that already exists
                if (playlist.name.isNotEmpty()) {
                    mActivity.adapter.addData(playlist)
                    // After the append, exactly one of these runs: refreshEditMode in edit mode,
                    // updateEndText otherwise.
                    if (mActivity.adapter.isEditMode) {
                        mActivity.refreshEditMode()
                    } else {
                        mActivity.updateEndText()
                    }
                    ToastUtils.show(mActivity.getString(R.string.save_successful))
                } else {
                    ToastUtils.show(mActivity.getString(R.string.the_same_playlist_already_exists))
                }
            }
        }
    }
}

/*
 * Handles two unrelated two-argument callbacks with different return values. With typeId 1 it acts
 * on a choice made for a playlist in the manager screen. There, which 0 shows a delete
 * confirmation, 1 opens the edit dialog, and any other value opens the music manager for that
 * playlist; this branch returns Unit. Any other typeId runs a delimiter search over text and
 * returns a position and length pair, or null.
 */
package app.cylara.callback

import os.social.android.utils.showCommonDialog
import android.content.Intent
import androidx.core.content.ContextCompat
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.view.CreatePlayListDialog
import app.queue.ClickActionHandler

/**
 * Two-argument callback whose behaviour is selected by [typeId].
 */
class PlaylistDialogHandler(
    @JvmField val outer: Any?,
    @JvmField val typeId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (typeId) {
            1 -> {
            val mActivity: PlaylistManagerActivity = outer as PlaylistManagerActivity
            val mData: PlaylistEntity = p1 as PlaylistEntity
            val which: Int = p2 as Int
            when (which) {
                0 -> {
                            mActivity.activity.let {
                                // The playlist reaches the confirm path only through the
                                // androidx.media3.exoplayer.analytics.c_2 argument, built with 17,
                                // the activity and mData.
                                showCommonDialog(
                                    it,
                                    mActivity.getString(R.string.prompt),
                                    mActivity.getString(R.string.are_you_sure_to_delete_the_playlist),
                                    androidx.media3.exoplayer.analytics.c_2(17, mActivity, mData),
                                    mActivity.getString(R.string.my_setting_exit3),
                                    null,
                                    mActivity.getString(R.string.my_setting_exit4), null,
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.btn_primary_bg_12
                                    ), null
                                )
                            }
                        }

                1 -> {
                            CreatePlayListDialog.show(
                                mActivity.activity,
                                mData,
                                { ClickActionHandler(9, mActivity, mData)(it) }
                            )
                        }

                else -> {
                            mActivity.activity.let { activity ->
                                val intent = Intent(activity, PlaylistMusicManagerActivity::class.java)
                                // The whole PlaylistEntity is passed as an extra under
                                // KEY_PLAYLIST, so it must be a type that Intent.putExtra accepts,
                                // such as Serializable or Parcelable.
                                intent.putExtra("KEY_PLAYLIST", mData)
                        activity.startActivity(intent)
                            }
                        }
            }
        }
            else -> {
            val text: CharSequence = p1 as CharSequence
            val startIndex: Int = p2 as Int
            val delimiters: CharArray = outer as CharArray
            // The search runs from startIndex for the first char found in outer, with case taken
            // into account. For example, text "a,b;c" with delimiters [',', ';'] and start 2 finds
            // index 3 and returns Pair(3, 1). The length is always 1 because each delimiter is a
            // single char.
            val index = text.indexOfAny(delimiters, startIndex, false)
            return if (index < 0) null else kotlin.Pair(index, 1)
        }
        }
        // Only the playlist branch reaches this line; the search branch returns earlier.
        return Unit
    }
}

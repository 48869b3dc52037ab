/*
 * Handles the follow button of a CylaRaDetailDialog and the result of an unfollow request, chosen
 * by kind. With kind 0 the argument is the clicked View, and its selected state decides whether
 * followRoom gets 2 with a kind-1 FollowClickListener as callback, or 1 with an ActionDispatcher.
 * With kind 1 the argument is a Boolean result that, when true, updates the dialog button,
 * CylaRaCenter.roomInfo.followType and the follow icon on the activity.
 */
package app.cylara.callback

import android.view.View
import app.callbacks.ActionDispatcher
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.databinding.ActivityCylaRaBinding
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils

/**
 * Lambda for follow button click.
 *
 * @param kind 0 = follow button clicked, 1 = unfollow result callback
 */
class FollowClickListener(
    val activity: CylaRaActivity,
    val dialog: CylaRaDetailDialog,
    val kind: Int,
) : (Any?) -> Any? {

    fun Any?.followClick(dialog: CylaRaDetailDialog) {
        val view = this as View
        // A selected button takes the unfollow path, whose result returns to followResult through
        // a new instance sharing this activity and dialog.
        if (view.isSelected) {
            activity.viewModel.followRoom(2,
                activity.roomId, FollowClickListener(activity, dialog, 1))
        } else {
            activity.viewModel.followRoom(1,
                activity.roomId, ActionDispatcher(8, activity, dialog))
        }
    }

    /**
     * The parameters shadow the class fields; invoke passes the same activity and dialog.
     */
    fun Any?.followResult(activity: CylaRaActivity, dialog: CylaRaDetailDialog) {
        val ok = this as Boolean
        // A false result leaves the dialog, the room info and the icons unchanged.
        if (ok) {
            ToastUtils.show(activity.getString(R.string.friends_cancel_follow_btn))
            dialog.setFollowBtSelected(false)
            // Stores 2, the same code the unfollow request sent to followRoom.
            CylaRaCenter.roomInfo.followType = 2
            // Game rooms and other rooms use separate follow icons; only the one matching isGame
            // is changed.
            if (CylaRaCenter.roomInfo.profile.isGame) {
                activity.requireBinding().ivGameFollow.visibility = View.VISIBLE
                activity.requireBinding().ivGameFollow.setImageResource(R.drawable.audio_room_game_ic_follow)
            } else {
                activity.requireBinding().ivRoomFollowing.visibility = View.VISIBLE
                activity.requireBinding().ivRoomFollowing.setImageResource(R.drawable.audio_room_followed_bt)
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1.followClick(dialog)
        else -> p1.followResult(activity, dialog)
    }
}

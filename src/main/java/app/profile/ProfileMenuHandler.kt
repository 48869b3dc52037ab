/*
 * Callbacks for the profile screen's action menu, chosen by kind. Kind 0 handles a greet failure,
 * kind 1 builds the more-options sheet, kind 2 handles the call button, and any other kind applies
 * a block/unblock result. Labels and colours are read from the cached accountProfile and
 * accountInfo when each call runs, so they reflect the last stored follow and block state.
 */
package app.profile

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.nordara.CylaRaActionListener
import app.nordara.DispatchListener
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.chat.activity.ChatActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.error.ApiException
import os.social.android.utils.showBottomList
import os.social.android.utils.ToastUtils

class ProfileMenuHandler(private val activity: ProfileActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the error code noted below triggers the recharge popup and the balance
                // toast; every other error is ignored here.
                val e = p0 as ApiException
                // 余额不足时弹出充值
                if (e.code == 1001){
                    val cse = ChargeSceneEnum.SCENE_PROFILE_GUEST_ACCOST
                    RechargePopupView.checkShow(
                            context = activity,
                            scope = activity.lifecycleScope,
                            scene = cse,
                    )
                    ToastUtils.show(activity.getString(R.string.insufficient_balance))
                }
            }
            1 -> {
                val it = p0 as View
                // The sheet always has three entries in this order: follow or unfollow, block or
                // unblock, report; the picked index goes to DispatchListener kind 4, so that order
                // must stay in step with it.
                showBottomList(activity.activity, arrayOf(
                        if (activity.accountProfile?.isFollow == true) {
                            activity.getString(R.string.friends_cancel_follow_btn)
                        } else {
                            activity.getString(R.string.friends_follow_btn)
                        },
                        if (activity.accountProfile?.isBan == true) {
                            activity.getString(R.string.my_add_unblacklis)
                        } else {
                            activity.getString(R.string.my_add_blacklist_confirm)
                        },
                        activity.getString(R.string.report_button)
                ), DispatchListener(activity, 4), if (activity.accountProfile?.isFollow == true){
                    mapOf(intArrayOf(0) to ContextCompat.getColor(activity.activity, R.color.Gray600))
                }else{
                    mapOf(intArrayOf(0) to ContextCompat.getColor(activity.activity, R.color.Purple600))
                })
            }
            2 -> {
                val it = p0 as View
                // A greeted user gets a choice between audio and video call, handled by
                // CylaRaActionListener kind 6; otherwise the button opens the chat screen.
                if (activity.accountInfo?.greeted == true){
                    showBottomList(activity.activity, arrayOf(
                            activity.getString(R.string.audio_call), activity.getString(R.string.video_call)
                    ), CylaRaActionListener(activity, 6), null)
                }else{
                    Intent(activity.activity, ChatActivity::class.java).apply {
                        putExtra("userid", activity.userId)
                        putExtra("from", "ProfileActivity")
                    }
                            .also { ActivityResultHelper.launchIntent(activity.activityResultLauncher, it) }
                }
            }
            else -> {
                val it = p0 as Boolean
                // Stores the block result on the cached profile so the next menu shows the
                // opposite label; a null profile is skipped.
                activity.accountProfile?.isBan = it
                if (it){
                    ToastUtils.show(activity.getString(R.string.my_in_blacklist_success))
                }else{
                    ToastUtils.show(activity.getString(R.string.my_out_blacklist_success))
                }
            }
        }
        return Unit
    }
}

/*
 * Handles the outcome of a follow request on the moments list screen, picked by kind: 0 receives
 * the new follow state as a Boolean, and any other kind receives an ApiException.
 */
package app.moments.click

import androidx.lifecycle.lifecycleScope
import os.social.android.R
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.moments.list.MomentsListActivity
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils

class FollowCallback(val activity: MomentsListActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val isFollow = p1 as Boolean
            // The state is stored on the profile before the button is redrawn, so both agree; true
            // shows the follow toast and false the unfollow toast.
            activity.accountProfile.isFollow = isFollow
            activity.updateFollowButton(isFollow)
            if (isFollow) {
                ToastUtils.show(activity.getString(R.string.friends_follow_success))
            } else {
                ToastUtils.show(activity.getString(R.string.friends_unfollow_success))
            }
        } else {
            val ex = p1 as ApiException
            // Code 1001 is the low-balance case, so the recharge popup is offered and a toast is
            // shown; every other error code is ignored.
            if (ex.code == 1001) {
                RechargePopupView.checkShow(
                    activity,
                    activity.lifecycleScope,
                    ChargeSceneEnum.SCENE_OTHER_PASSIVE,
                    activity.accountProfile.profile.avatar.url
                )
                ToastUtils.show(activity.getString(R.string.insufficient_balance))
            }
        }
        return Unit
    }
}

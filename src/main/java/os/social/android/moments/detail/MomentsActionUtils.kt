package os.social.android.moments.detail

import actions.CallbackDispatcher
import android.view.View
import listeners.CallbackAction
import os.social.android.moments.bean.MomentsBean

/**
 * The moment detail screen's actions: its more menu (delete one's own moment; follow or unfollow
 * and report another's) and the like button.
 */
class MomentsActionUtils private constructor(private val activity: MomentsDetailActivity) {

    /** The more menu is CallbackDispatcher's case 7, which reads [self] and the bean from the screen. */
    fun showMomentsActionMenu(self: Boolean, bean: MomentsBean?, anchor: View?) {
        CallbackDispatcher(activity, 7)(anchor)
    }

    /** The like is CallbackAction's case 15, which likes the screen's moment. */
    fun starMoments(activity: MomentsDetailActivity, bean: MomentsBean?) {
        CallbackAction(activity, 15)(Unit)
    }

    companion object {
        fun getInstance(activity: MomentsDetailActivity) = MomentsActionUtils(activity)
    }
}

package os.social.android.moments.detail

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.moments.action.MomentDeleteCallback
import app.moments.action.MomentUserActionCallback
import os.social.android.R
import os.social.android.moments.bean.MomentsBean
import os.social.android.utils.showBottomList

/**
 * The moment detail screen's actions: its more menu (delete one's own moment; follow or unfollow
 * and report another's) and the like button.
 */
class MomentsActionUtils private constructor(private val activity: MomentsDetailActivity) {

    fun showMomentsActionMenu(self: Boolean, bean: MomentsBean?, anchor: View?) {
        bean ?: return
        if (self) {
            val red = mapOf<IntArray, Any?>(intArrayOf(0) to ResourcesCompat.getColor(activity.resources, R.color.Red600, activity.theme))
            showBottomList(activity, arrayOf(activity.getString(R.string.dynamic_list_delete)), MomentDeleteCallback(activity, bean), red)
        } else {
            val follow = activity.getString(if (bean.isFollow) R.string.dynamic_list_unfollow else R.string.dynamic_list_follow)
            showBottomList(activity, arrayOf(follow, activity.getString(R.string.dynamic_list_report)), MomentUserActionCallback(activity, bean))
        }
    }

    fun starMoments(activity: MomentsDetailActivity, bean: MomentsBean?) {
        bean?.let { activity.getViewModelOrNull()?.star(it) }
    }

    companion object {
        fun getInstance(activity: MomentsDetailActivity) = MomentsActionUtils(activity)
    }
}

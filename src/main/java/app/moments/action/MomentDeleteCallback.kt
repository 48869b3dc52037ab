/*
 * Selecting the first item opens a confirm dialog backed by MomentUserActionCallback, so
 * confirming that dialog deletes the moment. This class's own onConfirm cancels the follow of the
 * moment's author, which is how MomentUserActionCallback's unfollow double check ends.
 */
package app.moments.action

import os.social.android.R
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.utils.showCommonDialog
import os.social.android.utils.showDoubleCheckDialog
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

class MomentDeleteCallback(private val activity: MomentsDetailActivity, private val bean: MomentsBean) :
    OnSelectListener,
    OnConfirmListener {

    /**
     * Same as the primary constructor with the arguments swapped; MomentUserActionCallback builds
     * instances in this form.
     */
    constructor(bean: MomentsBean, activity: MomentsDetailActivity) : this(activity, bean)

    override fun onSelect(index: Int, item: String) {
        if (index == 0) {
            showCommonDialog(
                activity,
                activity.getString(R.string.prompt),
                activity.getString(R.string.delete_dynamic_confirm),
                MomentUserActionCallback(activity, bean)
            )
        }
    }

    override fun onConfirm() {
        activity.accountViewModel.cancelFollow(bean.userId)
    }
}

/*
 * Menu for a moment. Item 0 follows the author directly, or, when already following, asks for a
 * double check whose confirm cancels the follow through MomentDeleteCallback. Item 1 opens the
 * moment report page. onConfirm deletes the moment and is reached from the dialog opened by
 * MomentDeleteCallback's first item.
 */
package app.moments.action

import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.utils.showCommonDialog
import os.social.android.utils.showDoubleCheckDialog
import app.webbridge.H5Urls
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

class MomentUserActionCallback(private val activity: MomentsDetailActivity, private val bean: MomentsBean) :
    OnSelectListener,
    OnConfirmListener {
    override fun onSelect(index: Int, item: String) {
        if (index == 0) {
            if (!bean.isFollow) {
                // The follow call gets an empty callback, so nothing here updates isFollow.
                activity.accountViewModel.follow(bean.userId) { }
            } else {
                showDoubleCheckDialog(
                    activity,
                    activity.getString(R.string.prompt),
                    activity.getString(R.string.unfollow_popup_text),
                    MomentDeleteCallback(bean, activity),
                    activity.getString(R.string.confirm),
                    cancelText = activity.getString(R.string.cancel)
                )
            }

        } else if (index == 1) {
            BrowserActivity.openDefault(
                activity,
                H5Urls.momentReportUrl(bean.userId, bean.id)
            )
        }
    }

    override fun onConfirm() {
        // When the activity has no view model, the delete is skipped without any notice.
        activity.getViewModelOrNull()?.deleteMoment(bean)
    }
}

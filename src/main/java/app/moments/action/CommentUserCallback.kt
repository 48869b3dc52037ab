/*
 * Handles the menu for a comment: the first item opens the comment report page in the in-app
 * browser, and other indices do nothing. onConfirm deletes the comment through the comment view
 * model, sending an empty moment id when none is loaded.
 */
package app.moments.action

import os.social.android.browser.BrowserActivity
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.detail.MomentsDetailActivity
import app.webbridge.H5Urls
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

class CommentUserCallback(private val activity: MomentsDetailActivity, private val comment: MomentsCommentBean) :
    OnSelectListener,
    OnConfirmListener {
    override fun onSelect(index: Int, item: String) {
        if (index == 0) {
            BrowserActivity.openDefault(
                activity,
                H5Urls.commentReportUrl(comment.userid, activity.momentsBean?.id, comment.commentid)
            )
        }
    }

    override fun onConfirm() {
        activity.commentViewModel.deleteComment(
            activity.momentsBean?.id ?: "",
            comment.commentid
        )
    }
}

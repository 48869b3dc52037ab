/*
 * Deletes a comment in two steps from the moment detail screen. Picking the first menu item opens
 * a confirm dialog whose listener is a fresh instance of this class, and confirming there asks the
 * comment view model to delete the comment; other indices do nothing.
 */
package app.moments.action

import os.social.android.R
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.utils.showCommonDialog
import os.social.android.utils.showDoubleCheckDialog
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

class CommentDeleteCallback(private val activity: MomentsDetailActivity, private val comment: MomentsCommentBean) :
    OnSelectListener,
    OnConfirmListener {
    override fun onSelect(index: Int, item: String) {
        if (index == 0) {
            showCommonDialog(
                activity,
                activity.getString(R.string.post_detailcomment_content),
                activity.getString(R.string.delete_dynamic_confirm),
                CommentDeleteCallback(activity, comment)
            )
        }
    }

    override fun onConfirm() {
        // When no moment is loaded, an empty string is sent as the moment id.
        activity.commentViewModel.deleteComment(
            activity.momentsBean?.id ?: "",
            comment.commentid
        )
    }
}

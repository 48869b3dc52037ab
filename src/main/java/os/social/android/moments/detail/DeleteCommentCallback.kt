/*
 * Handles a successful comment deletion: it logs the moment and comment ids, then starts a
 * coroutine through launchUIWithLifecycle on the view model and emits the result on the view
 * model's _deleteResults.
 */
package os.social.android.moments.detail

import app.log.AppLog
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.moments.bean.MomentsCommentDeleteResult

class DeleteCommentCallback(
    private val momentId: String,
    private val commentId: String,
    private val viewModel: MomentsCommentViewModel
) : (MomentsCommentDeleteResult) -> Unit {
    override fun invoke(result: MomentsCommentDeleteResult) {
        AppLog.error(
            "tag_moments",
            "deleteComment succeed $momentId, commentId = $commentId"
        )
        viewModel.launchUIWithLifecycle {
            // The comment id from the constructor replaces whatever the result held, so collectors
            // of _deleteResults always see the id of the comment this callback was built for.
            result.comment_id = commentId
            viewModel._deleteResults.emit(result)
        }
    }
}

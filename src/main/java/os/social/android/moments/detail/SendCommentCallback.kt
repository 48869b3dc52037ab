/*
 * Handles a successful comment post. It clears the view model's isLoadingMore flag, which
 * SendCommentClickListener sets to block duplicate sends. It then logs the content and moment id
 * and emits the result on _sendResults from a coroutine started through launchUIWithLifecycle.
 */
package os.social.android.moments.detail

import app.log.AppLog
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsCommentSendResult

class SendCommentCallback(
    private val viewModel: MomentsCommentViewModel,
    private val content: String,
    private val moment: MomentsBean
) : (MomentsCommentSendResult) -> Unit {

    override fun invoke(result: MomentsCommentSendResult) {
        // The flag is reset before the emit is launched, so the next send is allowed even while
        // the emit is still pending.
        viewModel.isLoadingMore = false
        val momentId = moment.id
        AppLog.error(
            "tag_moments",
            "addMoment succeed $content $momentId"
        )
        viewModel.launchUIWithLifecycle {
            viewModel._sendResults.emit(result)
        }
    }
}

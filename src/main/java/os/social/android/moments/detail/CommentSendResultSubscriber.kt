/*
 * Hides the keyboard, clears the comment input, reloads comments and shows a confirmation toast
 * each time the comment view model reports a send result.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.collectLatest
import os.social.android.R
import os.social.android.utils.hideImeForEditText
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

internal class CommentSendResultSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val sendResultFlow = activity.commentViewModel.sendResults
        sendResultFlow.collectLatest {
            val window = activity.window
            // The keyboard can only be hidden through the window, so that step is skipped when the
            // activity has none.
            if (window != null) {
                activity.bindingOrNull?.editText?.let {
                    it.hideImeForEditText(window)
                }
            }
            activity.bindingOrNull?.editText?.setText("")
            MomentsDetailActivity.loadComments(activity)
            ToastUtils.show(ResourceUtils.getString2(R.string.post_comment_toast))
        }
    }
}

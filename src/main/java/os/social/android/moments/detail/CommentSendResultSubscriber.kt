package os.social.android.moments.detail

import os.social.android.utils.hideImeForEditText
import kotlinx.coroutines.flow.collectLatest
import os.social.android.R
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

internal class CommentSendResultSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val sendResultFlow = activity.getCommentViewModel().sendResultFlow
        // A newer send result cancels unfinished handling of the previous one.
        sendResultFlow.collectLatest {
            val window = activity.window
            // Without a window only the keyboard hiding is skipped; clearing, reload and toast
            // still run.
            if (window != null) {
                activity.getBindingOrNull()?.editText?.let {
                    it.hideImeForEditText(window)
                }
            }
            activity.getBindingOrNull()?.editText?.setText("")
            activity.loadComments()
            ToastUtils.show(ResourceUtils.getString(R.string.post_comment_toast))
        }
    }
}

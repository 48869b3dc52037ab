/*
 * Reloads the activity's comments after every delete result from the comment view model, and
 * collectLatest cancels any reload still running when a newer result arrives.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.collectLatest

internal class CommentDeleteResultSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val deleteResultFlow = activity.commentViewModel.deleteResults
        deleteResultFlow.collectLatest {
            MomentsDetailActivity.loadComments(activity)
        }
    }
}

/*
 * For each detail state, stores the moment on the activity, redraws the detail view and reloads
 * comments, and returns at once if the view model or its state is null.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.collectLatest

internal class MomentDetailSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val model = activity.getViewModelOrNull() ?: return
        val detailState = model.detailState ?: return
        detailState.collectLatest { detailResult ->
            activity.momentsBean = detailResult.moment
            activity.refreshDetailUI()
            MomentsDetailActivity.loadComments(activity)
        }
    }
}

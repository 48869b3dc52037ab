/*
 * Passes each starState value to a new StarChangedResponseHandler, or returns at once when the
 * view model is null.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.collectLatest

class StarChangedResponseAction(
	private val activity: MomentsDetailActivity
) {
	suspend operator fun invoke() {
		activity.getViewModelOrNull()?.starState?.collectLatest { starResult ->
			StarChangedResponseHandler(activity)(starResult)
		}
	}
}

/*
 * Collects star-changed events from the shared event sender; collectLatest cancels an unfinished
 * StarChangedHandler when a newer event arrives.
 */
package os.social.android.moments.detail

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest

class StarChangedEventAction(
	private val activity: MomentsDetailActivity
) {
	suspend operator fun invoke() {
		StarChangedEventFlow(
			source = EventFlowHolder.eventSender
		).collectLatest { event -> StarChangedHandler(activity)(event) }
	}
}

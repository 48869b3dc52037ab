/*
 * Finishes the detail activity when a delete event for its moment arrives, by running the shared
 * event sender through the delete filter and the cast, then collecting the typed events.
 */
package os.social.android.moments.detail

import app.media.EventFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DeleteEventObserver(
    private val activity: MomentsDetailActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DeleteEventCastFlow(
            upstream = DeleteEventsFlow(
                upstream = EventFlowHolder.eventSender,
            ),
        ).collectLatest(
            // The detail screen closes when its own moment was deleted elsewhere.
            action = { event -> if (event.momentsBean.id == activity.momentId) activity.finish() },
        )
    }
}

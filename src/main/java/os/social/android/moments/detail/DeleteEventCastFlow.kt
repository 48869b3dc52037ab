/*
 * Narrows the delete-filtered event stream to a stream typed as delete events.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteEventCastFlow(
    private val upstream: DeleteEventsFlow,
) : Flow<MomentsEvent.MomentsDeleteEvent> {

    override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentsDeleteEvent>) {
        // The cast holds because the upstream filter drops every other event type.
        upstream.collect(DeleteEventCaster(collector))
    }
}

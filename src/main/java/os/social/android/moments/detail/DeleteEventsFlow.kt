/*
 * Filters an event stream down to delete events by wrapping each collector in a delete filter
 * before collecting upstream.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteEventsFlow(
    private val upstream: Flow<MomentsEvent>,
) : Flow<MomentsEvent> {

    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        upstream.collect(DeleteEventFilter(collector))
    }
}

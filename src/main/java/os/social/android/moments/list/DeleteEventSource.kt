/*
 * Filters an event flow down to delete events but keeps the general event type; each collect
 * starts a new collection of the source.
 */
package os.social.android.moments.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteEventSource(
    private val source: Flow<MomentsEvent>,
) : Flow<MomentsEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        source.collect(DeleteEventCollector(collector))
    }
}

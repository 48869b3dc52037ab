/*
 * Retypes an event flow as delete events: each collect reads the source through a casting
 * collector, so the source must emit only deletes.
 */
package os.social.android.moments.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteDetailEventFlow(
    private val source: Flow<MomentsEvent>,
) : Flow<MomentsEvent.MomentsDeleteEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentsDeleteEvent>) {
        source.collect(DeleteDetailEventCollector(collector))
    }
}

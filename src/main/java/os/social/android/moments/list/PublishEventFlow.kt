/*
 * Retypes an event flow as publish events: each collect reads the source through a casting
 * collector, so the source must emit only publishes.
 */
package os.social.android.moments.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class PublishEventFlow(
    private val source: Flow<MomentsEvent>,
) :
    Flow<MomentsEvent.MomentsPublishEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentsPublishEvent>) {
        source.collect(PublishEventCollector(collector))
    }
}

/*
 * Filters an event stream down to follow change events by wrapping each collector in a follow
 * filter before collecting upstream.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class FollowChangedEventsFlow(
    private val upstream: Flow<MomentsEvent>
) : Flow<MomentsEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        upstream.collect(FollowChangedFilter(collector))
    }
}

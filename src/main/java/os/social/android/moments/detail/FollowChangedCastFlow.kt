/*
 * Narrows the follow-filtered event stream to a stream typed as follow change events, wrapping
 * each collector in a caster.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class FollowChangedCastFlow(
    private val upstream: FollowChangedEventsFlow
) : Flow<MomentsEvent.FollowChangedEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.FollowChangedEvent>) {
        upstream.collect(FollowChangedCaster(collector))
    }
}

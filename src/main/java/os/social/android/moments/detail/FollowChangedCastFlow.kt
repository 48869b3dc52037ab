package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import event.MomentsEvent

/**
 * Accepts only FollowChangedEventsFlow, so FollowChangedCaster always receives filtered events.
 */
class FollowChangedCastFlow(
    private val upstream: FollowChangedEventsFlow
) : Flow<MomentsEvent.FollowedChangedEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.FollowedChangedEvent>) {
        upstream.collect(FollowChangedCaster(collector))
    }
}

/*
 * Re-types the filtered follow-change stream: each collect wraps the downstream collector in
 * FollowChangedCastCollector, and since the source is a FollowChangedFlow every cast succeeds.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class FollowChangedCastFlow(private val source: FollowChangedFlow) : Flow<MomentsEvent.FollowChangedEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.FollowChangedEvent>) {
        source.collect(FollowChangedCastCollector(collector))
    }
}

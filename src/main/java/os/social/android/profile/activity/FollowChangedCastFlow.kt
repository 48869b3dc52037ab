package os.social.android.profile.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.moments.event.MomentsEvent

/**
 * Narrows the filtered stream to FollowedChangedEvent. The cast depends on FollowChangedFlow
 * filtering first.
 */
class FollowChangedCastFlow(private val source: FollowChangedFlow) : Flow<MomentsEvent.FollowedChangedEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.FollowedChangedEvent>) {
        source.collect(FollowChangedCastCollector(collector))
    }
}

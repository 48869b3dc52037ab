package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import e7.l
import event.MomentsEvent

class FollowChangedEventsFlow(
    private val upstream: l<MomentsEvent>
) : Flow<MomentsEvent> {
    /**
     * Each collection runs upstream collect again with its own FollowChangedFilter.
     */
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        upstream.collect(FollowChangedFilter(collector))
    }
}

/*
 * Cold wrapper that, on each collect, subscribes to the source event stream through a
 * FollowChangedFilter, yielding only follow-change events.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class FollowChangedFlow(private val source: Flow<MomentsEvent>) : Flow<MomentsEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        source.collect(FollowChangedFilter(collector))
    }
}

/*
 * Passes only follow-change events to the downstream collector and silently drops every other
 * moments event, so nothing downstream sees other types.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

internal class FollowChangedFilter(private val downstream: FlowCollector<MomentsEvent>) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        if (value is MomentsEvent.FollowChangedEvent) {
            downstream.emit(value)
        }
    }
}

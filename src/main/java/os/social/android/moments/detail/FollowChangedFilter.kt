/*
 * Drops every event that is not a follow change, so the caster further down the chain never sees
 * another type.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

// Passes on only the follow state change events.
class FollowChangedFilter(
    private val downstream: FlowCollector<MomentsEvent>
) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        if (value is MomentsEvent.FollowChangedEvent) {
            downstream.emit(value)
        }
    }
}

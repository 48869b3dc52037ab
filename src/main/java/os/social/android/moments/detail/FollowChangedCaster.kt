/*
 * Casts each event to a follow change event and forwards it, so other event types would throw
 * ClassCastException.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class FollowChangedCaster(
    private val downstream: FlowCollector<MomentsEvent.FollowChangedEvent>
) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        downstream.emit(value as MomentsEvent.FollowChangedEvent)
    }
}

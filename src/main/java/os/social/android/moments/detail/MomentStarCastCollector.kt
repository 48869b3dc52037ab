/*
 * Lets a collector of star state events receive any moments event. emit casts each value, so any
 * other event type throws ClassCastException.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

/**
 * Casts events to [MomentsEvent.MomentStarStateChangedEvent]
 */
class MomentStarCastCollector(
    private val downstream: FlowCollector<MomentsEvent.MomentStarStateChangedEvent>
) : FlowCollector<MomentsEvent> {

    override suspend fun emit(value: MomentsEvent) {
        downstream.emit(value as MomentsEvent.MomentStarStateChangedEvent)
    }
}

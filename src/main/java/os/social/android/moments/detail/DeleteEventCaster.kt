/*
 * Casts each event to a delete event and forwards it to the typed downstream collector.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteEventCaster(
    private val downstream: FlowCollector<MomentsEvent.MomentsDeleteEvent>,
) : FlowCollector<MomentsEvent> {

    override suspend fun emit(value: MomentsEvent) {
        // Any event that is not a delete event would throw ClassCastException here.
        downstream.emit(value as MomentsEvent.MomentsDeleteEvent)
    }
}

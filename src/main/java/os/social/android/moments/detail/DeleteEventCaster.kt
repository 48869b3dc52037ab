package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import event.MomentsEvent

class DeleteEventCaster(
    private val downstream: FlowCollector<MomentsEvent.MomentsDeleteEventFromDetail>,
) : FlowCollector<MomentsEvent> {

    override suspend fun emit(value: MomentsEvent) {
        // Relies on DeleteEventFilter upstream; any other event type throws ClassCastException
        // here.
        downstream.emit(value as MomentsEvent.MomentsDeleteEventFromDetail)
    }
}

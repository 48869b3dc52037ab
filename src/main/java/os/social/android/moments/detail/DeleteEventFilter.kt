package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

// Passes on only the delete events sent from the detail screen.
class DeleteEventFilter(
    private val downstream: FlowCollector<MomentsEvent>,
) : FlowCollector<MomentsEvent> {

    /**
     * Other event types return at once; only matching events suspend on the downstream emit.
     */
    override suspend fun emit(value: MomentsEvent) {
        if (value is MomentsEvent.MomentsDeleteEvent) {
            downstream.emit(value)
        }
    }
}

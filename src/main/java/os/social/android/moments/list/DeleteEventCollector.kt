package os.social.android.moments.list

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteEventCollector<T : Any>(
    private val collector: FlowCollector<MomentsEvent>
) : FlowCollector<T> {

    // Only deletions made from the detail page are passed on
    override suspend fun emit(value: T) {
        // Other events are dropped silently, which lets the cast in DeleteDetailEventCollector
        // succeed in DeleteWatchBlock's chain.
        if (value is MomentsEvent.MomentsDeleteEvent) {
            collector.emit(value)
        }
    }
}

/*
 * Casts each upstream value to a delete event and forwards it; any other value throws
 * ClassCastException.
 */
package os.social.android.moments.list

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class DeleteDetailEventCollector<T : Any>(
    private val collector: FlowCollector<MomentsEvent.MomentsDeleteEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as MomentsEvent.MomentsDeleteEvent)
    }
}

/*
 * Holds one process-wide hot stream of MomentsEvent. Producers call emitEvent, and collectors
 * subscribe through the read-only eventSender view.
 */
package app.media

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import moments.event.MomentsEvent

// 全局单例持有
object EventFlowHolder {
    val eventFlow: MutableSharedFlow<MomentsEvent>
    val eventSender: SharedFlow<MomentsEvent>

    init{
        // With no replay, late collectors miss earlier events, and an event emitted with no
        // collector is dropped. The unbounded extra buffer means emit does not wait for slow
        // collectors.
        eventFlow = MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
        eventSender = eventFlow.asSharedFlow()
    }
    suspend fun emitEvent(event: MomentsEvent) {
        eventFlow.emit(event)
    }
}

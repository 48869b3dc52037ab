package app.media

import eventflow.AppEventFlow
import eventflow.FlowFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import moments.event.MomentsEvent

// 全局单例持有
object EventFlowHolder {
    val eventFlow: MutableSharedFlow<MomentsEvent>
    val eventSender: AppEventFlow<MomentsEvent>

    init{
        // The call asks for no replay and an Int.MAX_VALUE extra buffer. Late collectors miss
        // earlier events, and emit should practically never suspend.
        eventFlow = FlowFactory.createFlow(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
        eventSender =AppEventFlow(eventFlow)
    }
    suspend fun emitEvent(event: MomentsEvent) {
        eventFlow.emit(event)
    }
}

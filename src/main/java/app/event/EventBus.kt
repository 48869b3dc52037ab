/*
 * Broadcasts UiEvent values through one process-wide shared flow to every collector of eventFlow,
 * and post suspends only while emitting.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {

    /**
     * There is no replay, so an event posted while nothing collects is dropped, and the unbounded
     * buffer keeps slow collectors from holding up post.
     */
    private val events: MutableSharedFlow<UiEvent> = MutableSharedFlow(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)
    val eventFlow = events.asSharedFlow()

    suspend fun post(event: UiEvent) {
        events.emit(event)
    }
}

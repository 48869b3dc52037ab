/*
 * Process-wide channel for FamilyEvent values: producers call emitEvent, and collectors observe
 * eventFlow.
 */
package app.util5

import app.family.chat.FamilyEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {
    /**
     * With no replay, only collectors active at emission see an event; the unbounded buffer keeps
     * emit from waiting on slow collectors.
     */
    val _eventFlow = MutableSharedFlow<FamilyEvent>(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)
    val eventFlow = _eventFlow.asSharedFlow()
    suspend fun emitEvent(event: FamilyEvent) {
        _eventFlow.emit(event)
    }
}

/*
 * Forwards only gift-effect events to the downstream collector and silently drops every other
 * value, whatever T is.
 */
package os.social.android.family.view

import app.family.chat.FamilyEvent
import kotlinx.coroutines.flow.FlowCollector

class PlayGiftEffectFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is FamilyEvent.PlayGiftEffectEvent) {
            downstream.emit(value)
        }
    }
}

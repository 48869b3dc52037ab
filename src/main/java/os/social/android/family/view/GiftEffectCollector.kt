/*
 * Casts each FamilyEvent to a gift-effect event and passes it downstream; any other event type
 * throws ClassCastException.
 */
package os.social.android.family.view

import app.family.chat.FamilyEvent
import kotlinx.coroutines.flow.FlowCollector

class GiftEffectCollector(private val downstream: FlowCollector<FamilyEvent.PlayGiftEffectEvent>): FlowCollector<FamilyEvent> {
    override suspend fun emit(value: FamilyEvent) {
        val event = value as FamilyEvent.PlayGiftEffectEvent
        downstream.emit(event)
    }
}

/*
 * Retypes the already filtered PlayGiftEffectFlow as a flow of gift-effect events, so the cast in
 * GiftEffectCollector never fails.
 */
package os.social.android.family.view

import app.family.chat.FamilyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftEffectFlow(private val source: PlayGiftEffectFlow) : Flow<FamilyEvent.PlayGiftEffectEvent> {
    override suspend fun collect(collector: FlowCollector<FamilyEvent.PlayGiftEffectEvent>) {
        source.collect(GiftEffectCollector(collector))
    }
}

/*
 * Wraps a FamilyEvent flow so each collection runs the source through PlayGiftEffectFilter,
 * yielding only gift-effect events.
 */
package os.social.android.family.view

import app.family.chat.FamilyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayGiftEffectFlow(private val source: Flow<FamilyEvent>) : Flow<FamilyEvent> {
    override suspend fun collect(collector: FlowCollector<FamilyEvent>) {
        source.collect(PlayGiftEffectFilter(collector))
    }
}

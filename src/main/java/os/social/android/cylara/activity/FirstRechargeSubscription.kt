/*
 * A flow view over a UiEvent flow that yields only first-recharge pendant events, filtered through
 * FirstRechargeFilterCollector.
 */
package os.social.android.cylara.activity

import app.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstRechargeSubscription(private val flow: Flow<UiEvent>) :
    Flow<UiEvent> {
    override suspend fun collect(collector: FlowCollector<UiEvent>) {
        flow.collect(FirstRechargeFilterCollector(collector))
    }
}

/*
 * Passes each untyped value downstream as a first-recharge pendant event.
 */
package os.social.android.cylara.activity

import app.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BannerEventCollector(
    private val downstream: FlowCollector<UiEvent.FirstRechargeSucceedEventFromPendant>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other type, or null, makes this cast throw.
        downstream.emit(value as UiEvent.FirstRechargeSucceedEventFromPendant)
    }
}

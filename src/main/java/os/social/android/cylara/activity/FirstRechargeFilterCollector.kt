/*
 * Wraps a downstream collector and passes on only first-recharge pendant events, dropping every
 * other value without error.
 */
package os.social.android.cylara.activity

import app.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter FirstRechargeSucceedEventFromPendant events
 */
internal class FirstRechargeFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UiEvent.FirstRechargeSucceedEventFromPendant) {
            collector.emit(value)
        }
    }
}

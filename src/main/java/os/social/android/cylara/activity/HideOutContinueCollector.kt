/*
 * Narrows an untyped collector to HideOutContinueButton events by casting each value; other types
 * make the cast throw.
 */
package os.social.android.cylara.activity

import gift.combo.ComboEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HideOutContinueCollector(
    private val downstream: FlowCollector<ComboEvent.HideOutContinueButton>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as ComboEvent.HideOutContinueButton)
    }
}

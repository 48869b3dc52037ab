/*
 * Forwards only HideOutContinueButton events downstream and drops every other ComboEvent.
 */
package os.social.android.cylara.activity

import gift.combo.ComboEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HideOutContinueFilter(
    private val downstream: FlowCollector<ComboEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null is skipped; a non-null value that is not a ComboEvent makes the cast throw.
        val event = value as ComboEvent? ?: return
        when (event) {
            is ComboEvent.HideOutContinueButton -> {
                downstream.emit(event)
            }
            else -> {}
        }
    }
}

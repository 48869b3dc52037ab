/*
 * Turns a shared flow of untyped values into a Flow of ComboEvent that passes on only
 * HideOutContinueButton events, through HideOutContinueFilter.
 */
package os.social.android.cylara.activity

import gift.combo.ComboEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComboEventFlow(
    private val source: SharedFlow<*>
) : Flow<ComboEvent> {
    override suspend fun collect(collector: FlowCollector<ComboEvent>) {
        source.collect(HideOutContinueFilter(collector))
    }
}

/*
 * Narrows ComboEventFlow to a Flow of HideOutContinueButton; the cast in HideOutContinueCollector
 * holds because the upstream filter passes only that subtype.
 */
package os.social.android.cylara.activity

import gift.combo.ComboEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HideOutContinueFlow(
    private val source: ComboEventFlow
) : Flow<ComboEvent.HideOutContinueButton> {
    override suspend fun collect(
        collector: FlowCollector<ComboEvent.HideOutContinueButton>
    ) {
        source.collect(HideOutContinueCollector(collector))
    }
}

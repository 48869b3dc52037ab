/*
 * Adapts a MomentsEvent flow to a star-state-change flow by wrapping the downstream collector;
 * each collect call collects the source again.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class StarChangedEventFlow(
	private val source: Flow<MomentsEvent>
) : Flow<MomentsEvent.MomentStarStateChangedEvent> {
	override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentStarStateChangedEvent>) {
		// Each source event reaches the filter collector first, then the cast collector.
		source.collect(MomentStarFilterCollector(MomentStarCastCollector(collector)))
	}
}

/*
 * Re-types the filtered greet stream: each collect wraps the downstream collector in
 * GreetCastCollector, and because the source is a GreetEventFlow every cast succeeds.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

class GreetCastFlow(private val source: GreetEventFlow) : Flow<MomentsEvent.MomentsPageGreetedEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentsPageGreetedEvent>) {
        source.collect(GreetCastCollector(collector))
    }
}

/*
 * Passes only greet events to the downstream collector and silently drops every other moments
 * event type.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

internal class GreetFilter(private val downstream: FlowCollector<MomentsEvent>) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        if (value is MomentsEvent.MomentsPageGreetedEvent) {
            downstream.emit(value)
        }
    }
}

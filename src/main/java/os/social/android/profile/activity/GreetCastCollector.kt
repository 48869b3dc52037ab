/*
 * Narrows each moments event to a greet event before passing it on; the cast holds only because
 * GreetFilter upstream drops every other type.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

internal class GreetCastCollector(private val downstream: FlowCollector<MomentsEvent.MomentsPageGreetedEvent>) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        downstream.emit(value as MomentsEvent.MomentsPageGreetedEvent)
    }
}

/*
 * Narrows each moments event to a follow-change event before passing it on; the cast holds only
 * because an upstream filter already dropped every other type.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

internal class FollowChangedCastCollector(private val downstream: FlowCollector<MomentsEvent.FollowChangedEvent>) : FlowCollector<MomentsEvent> {
    override suspend fun emit(value: MomentsEvent) {
        downstream.emit(value as MomentsEvent.FollowChangedEvent)
    }
}

/*
 * Listens on the shared event flow for moments-page greeted events and passes each to a new
 * GreetedChangedBlock built with the list activity.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import moments.event.MomentsEvent

class ObserverGreetedChangedEvent(
    private val activity: MomentsListActivity
) {
    /**
     * Suspends while collecting; collectLatest cancels an unfinished handler when a newer greeted
     * event arrives, so only the latest is fully handled.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Subscribe to greeted events only: filter by type, then cast
        EventFlowHolder.eventSender.filter { it is MomentsEvent.MomentsPageGreetedEvent }
            .map { it as MomentsEvent.MomentsPageGreetedEvent }
            .collectLatest { event -> GreetedChangedBlock(activity)(event) }
    }

}

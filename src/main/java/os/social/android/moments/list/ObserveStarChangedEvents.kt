/*
 * Mirrors star-state events from the shared event flow into the adapter, updating a moment's
 * starred flag and star count.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import moments.event.MomentsEvent

suspend fun MomentsListActivity.observeStarChangedEvents() {
    EventFlowHolder.eventSender
        .filterIsInstance<MomentsEvent.MomentStarStateChangedEvent>()
        .collectLatest { event ->
            adapter?.updateStarAndCommentCount(event.momentId, event.starred, event.starCount)
        }
}

/*
 * Listens on the shared event flow for comment-count changes and writes each latest count into the
 * adapter row for that moment.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import moments.event.MomentsEvent

suspend fun MomentsListActivity.observeCommentChangedEvents() {
    EventFlowHolder.eventSender
        .filterIsInstance<MomentsEvent.MomentCommentNumberChangedEvent>()
        .collectLatest { event ->
            adapter?.updateCommentCount(event.latestCount, event.momentId)
        }
}

/*
 * Suspends while collecting shared events through EventSubscription as publish events, and passes
 * each one to a PublishEventHandler for this activity.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest

class PublishWatchBlock(
    private val activity: MomentsListActivity,
) {
    suspend operator fun invoke() {
        PublishEventFlow(EventSubscription(EventFlowHolder.eventSender))
            .collectLatest(PublishEventHandler(activity))
    }
}

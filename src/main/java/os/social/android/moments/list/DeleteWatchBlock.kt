/*
 * Suspends while collecting shared events, filtered and then cast to deletes, and hands each
 * deleted moment's bean to removeByBean for this activity.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest

class DeleteWatchBlock(
    private val activity: MomentsListActivity,
) {
    suspend operator fun invoke() {
        DeleteDetailEventFlow(DeleteEventSource(EventFlowHolder.eventSender))
            .collectLatest { MomentsListActivity.removeByBean(activity, it.momentsBean) }
    }
}

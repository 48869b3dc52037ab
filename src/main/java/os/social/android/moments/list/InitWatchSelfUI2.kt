/*
 * Reloads the moments list whenever a publish event arrives for the user this screen shows;
 * publish events from other users are ignored.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import moments.event.MomentsEvent

suspend fun MomentsListActivity.initWatchSelfUI2() {
    EventFlowHolder.eventSender.filterIsInstance<MomentsEvent.MomentsPublishEvent>().collectLatest {
        if (it.userId == userId) {
            getViewModelOrNull()?.getMomentsList(userId, true, pageSize = 0)
        }
    }
}

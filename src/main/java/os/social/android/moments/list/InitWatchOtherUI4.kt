/*
 * Listens for follow-change events and, when one concerns the user this screen shows, stores the
 * new follow state and updates the follow button.
 */
package os.social.android.moments.list

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import moments.event.MomentsEvent

suspend fun MomentsListActivity.initWatchOtherUI4() {
    EventFlowHolder.eventSender.filterIsInstance<MomentsEvent.FollowChangedEvent>().collectLatest {
        if (it.targetUserId == userId) {
            accountProfile.isFollow = it.followed
            updateFollowButton(it.followed)
        }
    }
}

/*
 * Wraps the shared event sender in FollowChangedEventsFlow and FollowChangedCastFlow, and passes
 * each value to a new FollowChangedHandler for the activity.
 */
package os.social.android.moments.detail

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest

internal class FollowedChangedSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val subscribe1 = FollowChangedEventsFlow(EventFlowHolder.eventSender)
        val subscribe2 = FollowChangedCastFlow(subscribe1)
        subscribe2.collectLatest { FollowChangedHandler(activity)(it) }
    }
}

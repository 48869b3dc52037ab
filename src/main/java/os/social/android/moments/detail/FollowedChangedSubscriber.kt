package os.social.android.moments.detail

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest

internal class FollowedChangedSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val subscribe1 = FollowedChangedSubscribe1(EventFlowHolder.eventSender)
        val subscribe2 = FollowedChangedSubscribe2(subscribe1)
        // collectLatest cancels unfinished handling of a follow event when a newer one arrives.
        subscribe2.collectLatest(FollowedChangedEventCollector(activity))
    }
}

/*
 * Coroutine body that narrows the shared event stream to follow changes and feeds them to
 * FollowChangedHandler; collectLatest cancels an unfinished handler call when a newer event
 * arrives.
 */
package os.social.android.profile.activity

import app.media.EventFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ProfileDynamicCollector(private val activity: ProfileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FollowChangedCastFlow(FollowChangedFlow(EventFlowHolder.eventSender)).collectLatest(FollowChangedHandler(activity))
    }
}

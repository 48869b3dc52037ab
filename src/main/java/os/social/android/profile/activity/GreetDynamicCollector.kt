/*
 * Coroutine body that takes greet events from the shared event stream and hands each to
 * GreetedHandler; collectLatest cancels a still-running handler call when a newer event arrives.
 */
package os.social.android.profile.activity

import app.media.EventFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GreetDynamicCollector(private val activity: ProfileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GreetCastFlow(GreetEventFlow(EventFlowHolder.eventSender)).collectLatest(GreetedHandler(activity))
    }
}

/*
 * Refreshes one adapter row per emitted triple. A non-null payload is passed to notifyItemChanged
 * so binders can do a partial update; otherwise the whole row is rebound.
 */
package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import app.family.chat.ChatEvent
import app.logging.Logger

internal class UpdateItemCollector(private val view: FamilyChatView) : FlowCollector<Triple<Int, Any, ChatEvent?>> {
    override suspend fun emit(value: Triple<Int, Any, ChatEvent?>) {
        val (position, msg, payload) = value

        if (payload != null) {
            view.mAdapter.notifyItemChanged(position, payload)
        } else {
            view.mAdapter.notifyItemChanged(position)
        }
        Logger.d("update item -> position: $position, payload: $payload")
    }
}

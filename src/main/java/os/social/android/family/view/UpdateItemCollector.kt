package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import app.family.chat.ItemPayload
import app.logging.Logger2

internal class UpdateItemCollector(private val view: FamilyChatView) : FlowCollector<Triple<Int, Any, ItemPayload?>> {
    override suspend fun emit(value: Triple<Int, Any, ItemPayload?>) {
        val (position, msg, payload) = value

        // A payload allows a partial rebind; without one, the whole row at that position is
        // rebound.
        if (payload != null) {
            view.mAdapter.notifyItemChanged(position, payload)
        } else {
            view.mAdapter.notifyItemChanged(position)
        }
        Logger2.d("update item -> position: $position, payload: $payload")
    }
}

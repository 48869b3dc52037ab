/*
 * Adds each new chat item from a flow to the list adapter, then scrolls to the bottom if the list
 * was already there or a welcome was shown.
 */
package os.social.android.family.view

import app.family.chat.FamilyChatItem
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import os.social.android.family.viewmodel.FamilyChatViewModel

class AddItemCollector<T : Triple<FamilyChatItem, Number, String>>(
    private val chatView: FamilyChatView,
    private val viewModel: FamilyChatViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (item, position, from) = value
        val positionInt = position.toInt()
        Logger.log("add item -> from: $from, position: ${positionInt}, thread:${Thread.currentThread()}")
        val adapter = chatView.mAdapter
        try {
            // -1 appends; any other value inserts at that index, e.g. 0 puts the item first.
            if (positionInt == -1) {
                adapter.addData(item)
            } else {
                adapter.data.add(positionInt, item)
                adapter.notifyItemInserted(positionInt)
                adapter.onDataSizeChanged(1)
            }
        } catch (t: Throwable) {
            // A failed insert is only logged, so the scroll check below still runs.
            Logger.log("adapter add data error: $t, from: $from")
        }
        if (chatView.mDatabind.chatRV.isScrolledBottom() || viewModel.welcomeShown) {
            viewModel.welcomeShown = false
            chatView.mDatabind.chatRV.scrollToBottom("add message")
        }
    }
}

package os.social.android.family.view

import app.family.chat.FamilyChatItem
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger2
import os.social.android.family.viewmodel.FamilyChatViewModel

class AddItemCollector<T : Triple<FamilyChatItem, Number, String>>(
    private val chatView: FamilyChatView,
    private val viewModel: FamilyChatViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (item, position, from) = value
        val positionInt = position.toInt()
        Logger2.log("add item -> from: $from, position: ${positionInt}, thread:${Thread.currentThread()}")
        val adapter = chatView.mAdapter
        try {
            if (positionInt == -1) {
                adapter.addItem(item)
            } else {
                adapter.items.add(positionInt, item)
                adapter.notifyItemInserted(positionInt)
                adapter.onDataSizeChanged(1)
            }
        } catch (t: Throwable) {
            Logger2.log("adapter add data error: $t, from: $from")
        }
        if (chatView.mDatabind.chatRecyclerView.isAtBottom() || viewModel.welcomeShown) {
            viewModel.welcomeShown = false
            chatView.chatBinding.chatRecyclerView.scrollToBottom("add message")
        }
    }
}

/*
 * Applies each emitted batch of chat items to the view's adapter, either appending it or inserting
 * it at an index. Afterwards it scrolls to the bottom if the list is already there.
 */
package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

internal class AddItemsCollector(private val view: FamilyChatView) : FlowCollector<Triple<List<Any>, Int, String>> {
    override suspend fun emit(value: Triple<List<Any>, Int, String>) {
        val (addItems, position, from) = value

        val mAdapter = view.mAdapter
        val mBinding = view.mDatabind
        val thread: Thread = Thread.currentThread()
        Logger.d("add items -> from: $from, position: $position, thread:$thread")
        try {
            // A position of -1 means append. Any other value is the insertion index. A bad index
            // throws, the error is logged, and the scroll check still runs.
            if (position == -1) {
                mAdapter.addData(addItems)
            } else {
                mAdapter.data.addAll(position, addItems)
                mAdapter.notifyItemRangeInserted(position, addItems.size)
                mAdapter.onDataSizeChanged(addItems.size)
            }
        } catch (e: Throwable) {
            Logger.d("adapter add data list error: $e, from: $from")
        }

        if (mBinding.chatRV.isScrolledBottom()) {
            view.mDatabind.chatRV.scrollToBottom("add messages")
        }
    }
}

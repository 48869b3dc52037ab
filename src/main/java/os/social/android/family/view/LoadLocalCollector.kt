package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import app.log.AppLog
import app.util.CommonUtils

internal class LoadLocalCollector(private val view: FamilyChatView) : FlowCollector<Triple<List<Any>, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<List<Any>, Boolean, Boolean>) {
        val (items, isRefresh, hasNoMoreData) = value

        Logger.d("add items -> isRefresh: $isRefresh, hasNoMoreData: $hasNoMoreData")
        val mAdapter = view.mAdapter
        // History goes in front of the existing rows; inserting 10 items at 0 moves the old row 0
        // to index 10.
        mAdapter.data.addAll(0, items) // 加载历史消息
        mAdapter.notifyItemRangeInserted(0, items.size)
        mAdapter.onDataSizeChanged(items.size)

        // Only a refresh scrolls to the bottom and may show the notify float view; paging in older
        // messages keeps the scroll position.
        // Both the first load and a pull for older messages end any refresh in progress.
        view.mDatabind.chatSRL.finishRefresh()
        if (isRefresh) {
            AppLog.info("FamilyTestTag", "trace time -> tag: loadLocalItems, coast: ${System.currentTimeMillis() - CommonUtils.timestamp}")
            view.mDatabind.chatRV.scrollToBottom("load db message")
            view.considerShowNotifyFloatView()
        }

        // A false flag leaves hasMoreData unchanged; it is never set back to true here.
        if (hasNoMoreData) {
            view.mDatabind.chatSRL.setEnableRefresh(false)
        }
    }
}

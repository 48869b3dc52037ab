/*
 * Applies each emitted list result to the screen: any list goes to the adapter, then the matching
 * refresh or load-more indicator is finished. Refresh wins when both flags are set, and may
 * schedule a scroll to the top.
 */
package os.social.android.moments.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.log.AppLog
import os.social.android.moments.bean.MomentsListResult

class ListResultCollector(
    private val activity: MomentsListActivity,
    private val scope: CoroutineScope,
) : FlowCollector<MomentsListResult> {
    override suspend fun emit(value: MomentsListResult) {
        value.list?.let {
            activity.binding?.adapter?.setData(it, value.localIsRefreshing)
        }
        if (value.localIsRefreshing) {
            activity.binding?.refreshLayout?.finishRefresh()
            if (value.localNeedMoveToTop) {
                // A null or empty adapter skips the scroll.
                if ((activity.adapter?.itemCount ?: 0) >= 1) {
                    AppLog.debug("tag_moments", "smoothScrollToPosition 0")
                    activity.binding?.recyclerView?.postDelayed({
                        scope.launch { activity.binding?.recyclerView?.smoothScrollToPosition(0) }
                    }, 100)
                }
            }
        } else if (value.localIsLoadingMore) {
            activity.binding?.refreshLayout?.finishLoadMore()
        } else {
            AppLog.debug("tag_moments", "no more data")
            activity.binding?.refreshLayout?.finishLoadMore()
        }
    }
}

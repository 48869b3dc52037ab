// Stands in for the maker's refresh library (os.social.widget.refresh, a repackaged SmartRefreshLayout 2.x): the layout as its listeners and
// header/footer see it, and the header/footer components.
package os.social.widget.refresh.api

import android.view.View
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState

interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun setNoMoreData(noMoreData: Boolean): RefreshLayout
    fun resetNoMoreData(): RefreshLayout
}

interface RefreshComponent {
    fun getView(): View
    /** Called when refreshing or loading ends; returns how long (ms) the finished look stays. */
    fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int
    fun onStateChanged(layout: SmartRefreshLayout?, oldState: RefreshState, newState: RefreshState)
}

interface RefreshHeader : RefreshComponent

interface RefreshFooter : RefreshComponent

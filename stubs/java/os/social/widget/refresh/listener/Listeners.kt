// Stands in for the maker's refresh library (os.social.widget.refresh, a repackaged SmartRefreshLayout 2.x): the refresh and load-more listeners.
package os.social.widget.refresh.listener

import os.social.widget.refresh.api.RefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}

fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayout)
}

interface OnRefreshLoadMoreListener : OnRefreshListener, OnLoadMoreListener

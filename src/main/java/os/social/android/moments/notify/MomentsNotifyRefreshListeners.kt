package os.social.android.moments.notify

import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener
import os.social.widget.refresh.listener.OnRefreshListener

/** Pulling the notification list down reloads its first page. */
class MomentsNotifyPullRefreshListener(private val fragment: MomentsNotifyFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModelOrNull?.getNotifyList(fragment.notifyType, true)
    }
}

/** Reaching the end of the notification list loads its next page. */
class MomentsNotifyRefreshListener(private val fragment: MomentsNotifyFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModelOrNull?.getNotifyList(fragment.notifyType, false)
    }
}

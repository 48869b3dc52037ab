package os.social.android.vip

import os.social.android.ext.request
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnRefreshListener

class VisitorListRefreshListener (private val activity: VisitorListActivity): OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.apply {
            // Returns before any request while the adapter is not yet set.
            if (adapter == null) {
                return
            }
            if (isVip) {
                getViewModelOrNull()?.let { viewModel ->
                    request(
                        viewModel = viewModel,
                        loadData = {
                            viewModel.loadMore()
                        },
                        doSuccess = {
                            viewModel.lastIndex = it.lastIndex
                        },
                        doFinally = {
                        },

                        )
                }
            } else {
                // Non-VIP users make no request; this only closes the load-more indicator.
                getBindingOrNull()?.refreshLayout?.finishLoadMore(200, false)
            }
         }
    }
}

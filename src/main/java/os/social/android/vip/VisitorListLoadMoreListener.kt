package os.social.android.vip

import actions.CallbackDispatcher
import androidx.lifecycle.viewModelScope
import listeners.CallbackAction
import os.social.android.common.request
import os.social.android.request.data.ApiResponse
import app.visitor.list.VisitorLoadCallback
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener

class VisitorListLoadMoreListener (private val activity: VisitorListActivity): OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.apply {
            // Returns before any request while the adapter is not yet set.
            if (adapter == null) {
                return
            }
            if (isVip) {
                getViewModelOrNull()?.let { viewModel ->
                    // A page stores its lastIndex and is appended; a failure ends the load-more.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.request(
                        { viewModel.loadMore() as ApiResponse<Any> },
                        { CallbackAction(viewModel, 26)(it) },
                        VisitorLoadCallback(viewModel, 1),
                    )
                }
            } else {
                // Non-VIP users make no request; this only closes the load-more indicator.
                bindingOrNull?.smartRefreshLayout?.finishLoadMore(200, false, false)
            }
         }
    }
}

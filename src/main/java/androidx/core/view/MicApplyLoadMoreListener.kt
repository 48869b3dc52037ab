package androidx.core.view

import app.cylara.callback.CylaRaApplyHandler
import listeners.CallbackAction
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener

/**
 * Loading more of the room's mic applicants ([id] 21): the next page from the fragment's current
 * offset, without the first page's exposure report.
 */
class MicApplyLoadMoreListener(val target: Any, val id: Int) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        with(target as CylaRaApplyMembersFragment) {
            viewModel.getCylaRaMicApplyList(sessionId, roomId, pageIndex, CylaRaApplyHandler(this, false), CallbackAction(this, 4))
        }
    }
}

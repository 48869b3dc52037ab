package os.social.android.vip

import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnRefreshListener

/** A pull checks the VIP state again, which reloads the first page for VIP users. */
class VisitorListRefreshListener(private val activity: VisitorListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.checkVipAndLoad()
    }
}

package androidx.core.view

import app.cylara.callback.CylaRaApplyHandler
import listeners.CallbackAction
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnRefreshListener

/**
 * Pull-to-refresh of the room's member lists, chosen by [id]: 16 the mic applicants, 17 the online
 * members. Both reload from the first page.
 */
class MemberListRefreshListener(val target: Any, val id: Int) : OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        if (id == 16) {
            with(target as CylaRaApplyMembersFragment) {
                pageIndex = CylaRaApplyMembersFragment.INITIAL_PAGE_INDEX
                viewModel.getCylaRaMicApplyList(sessionId, roomId, pageIndex, CylaRaApplyHandler(this, true), CallbackAction(this, 4))
            }
        } else {
            with(target as CylaRaMemberFragment) {
                pageSize = 0
                loadMembers()
            }
        }
    }
}

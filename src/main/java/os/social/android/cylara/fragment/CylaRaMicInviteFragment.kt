/*
 * Shows a paged list of members who can be invited to a mic seat, using data requested through
 * CylaRaMicInviteViewModel. initView attaches the adapter and requests the first page. initData
 * wires load-more back to loadInvites, pull-to-refresh to a MultiListener and each row's invite
 * button to a MicInviteCallback. The room ids and index are set from outside before the view is
 * built and are written into the saved-state bundle. showEmptyState installs an empty view and
 * stops both loading indicators.
 */
package os.social.android.cylara.fragment

import app.mine.MultiListener
import android.os.Bundle
import actions.DispatchingCallback
import actions.MicInviteCallback
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaMicInviteAdapter
import os.social.android.cylara.viewmodel.CylaRaMicInviteViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentCylaRaMicInviteBinding
import os.social.widget.refresh.listener.OnRefreshListener

class CylaRaMicInviteFragment : BaseFragment<CylaRaMicInviteViewModel, FragmentCylaRaMicInviteBinding>() {

    /**
     * loadInvites sends no request while roomSessionId is null; roomId may be null and is passed
     * through as is.
     */
    var roomId: String? = null
    var roomSessionId: String? = null
    var index: Int? = null

    /**
     * Passed unchanged with every request; nothing in this class advances it.
     */
    var page = 0
    val items = arrayListOf<os.social.android.request.data.cylara.CylaRaMember>()

    val adapter = CylaRaMicInviteAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_mic_invite

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.userList.adapter = adapter
        loadInvites()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under these keys; index is written only when it has been set.
        outState.putString("room_id", roomId)
        outState.putString("room_session_id", roomSessionId)
        index?.apply { outState.putInt("index", this) }
    }

    override fun initData() {
        val refreshLayout = dataBinding.refreshLayout
        refreshLayout.setOnLoadMoreListener { loadInvites() }
        refreshLayout.setOnRefreshListener(MultiListener(this, 12))
        // A tap on a row's invite button invites that member to a seat.
        adapter.inviteListener = MicInviteCallback(this, 1)
    }

    fun loadInvites() {
        // The request needs the session id, so it is skipped entirely without one.
        roomSessionId?.let {
            viewModel.getCylaRaMicInviteList(
                page,
                it,
                roomId,
                DispatchingCallback(this, 3),
                MicInviteCallback(this, 0)
            )
        }
    }

    // Adds the empty view once, then stops the refresh and load-more indicators
    fun showEmptyState() {
        // The guard keeps repeated empty results from installing a second empty view.
        if (!adapter.hasEmptyView()) {
            val content = context
            // context is null once the fragment is detached; the empty view is then skipped, but
            // the indicators below are still stopped.
            if (content != null) {
                val emptyView = EmptyListView(content)
                emptyView.setEmptyImage(R.drawable.empty_ic_list)
                emptyView.setEmptyText(getString(R.string.there_nothing_here))
                adapter.setEmptyView(emptyView)
            }
        }
        dataBinding.refreshLayout.finishRefresh()
        dataBinding.refreshLayout.finishLoadMore()
    }
}

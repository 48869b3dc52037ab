/*
 * Shows a paged list of room members that can be refreshed and extended. initView attaches the
 * adapter and asks the view model for one page. The request uses roomId, roomKey, pageIndex and
 * pageSize, and hands over two callbacks that hold this fragment. initData wires pull-to-refresh,
 * load-more and the adapter's two click hooks. updateEmptyState adds a placeholder once and stops
 * the refresh and load-more indicators.
 */
package os.social.android.cylara.fragment

import android.os.Bundle
import androidx.core.view.MemberListRefreshListener
import app.mine.MultiListener
import app.ui.dispatch.GeneralFactory
import actions.CallbackDispatcher
import actions.DispatchingCallback
import listeners.CallbackAction
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaOnlineAdapter
import os.social.android.cylara.viewmodel.CylaRaMemberViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentCylaRaMemberListBinding
import os.social.android.request.data.cylara.CylaRaMember
import unnamed.MultiActionFunction

class CylaRaMemberFragment : BaseFragment<CylaRaMemberViewModel, FragmentCylaRaMemberListBinding>() {


    var roomKey: String? = null
    val members = ArrayList<CylaRaMember>()
    /**
     * The lazy adapter is built on first getAdapter call. That call casts the result to
     * CylaRaOnlineAdapter.
     */
    val adapterLazy = lazy(GeneralFactory(20))
    var pageIndex = 0
    /** Which list this is (1 online, 2 admins); the dialog sets it through pageIndex. */
    val listType get() = pageIndex
    var pageSize = 0
    var onMemberClick: (CylaRaMember) -> Any? = MultiActionFunction(9)

    init {
        ArrayList<Any>()
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_member_list
    var roomId: String? = null
    fun getAdapter(): CylaRaOnlineAdapter {
        return adapterLazy.value as CylaRaOnlineAdapter
    }
    fun updateEmptyState() {
        // The placeholder is added only once. Later calls skip straight to stopping the
        // indicators.
        if (!getAdapter().hasEmptyView()) {
            val context = this.context
            // Without a context no placeholder is added, but the indicators are still stopped.
            if (context != null) {
                val helper = getAdapter()
                val view = EmptyListView(context)
                view.setEmptyImage(R.drawable.empty_ic_list)
                view.setEmptyText(getString(R.string.theres_nothing_here))
                helper.setEmptyView(view)
            }
        }
        // Both indicators are stopped on every call, whether or not a placeholder was added.
        dataBinding.refreshLayout.finishRefresh()
        dataBinding.refreshLayout.finishLoadMore()
    }

    fun loadMembers() {
        // With a null roomId no request is made, so nothing from this path stops the indicators.
        roomId?.let { id ->
            viewModel.getAllOnlineList(pageSize, id, roomKey, pageIndex, CallbackDispatcher(this, 1), CallbackAction(this, 8))
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
        val refreshLayout = dataBinding.refreshLayout
        refreshLayout.setOnRefreshListener(MemberListRefreshListener(this, 17))
        refreshLayout.setOnLoadMoreListener(MultiListener(this, 4))
        getAdapter().managerActionListener = DispatchingCallback(this, 2)
        // The current lambda is copied now. Assigning onMemberClick after initData does not reach
        // the adapter.
        getAdapter().memberClickListener = onMemberClick
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.memberList.adapter = getAdapter()
        // roomId has to be set before this point, or the first load is skipped.
        loadMembers()
    }
    companion object {
        const val DEFAULT_TAB = 0
    }
}

/*
 * Shows the visitor list to VIP accounts and empty-state views to others. On each resume,
 * checkVipAndLoad fetches the profile when the network is available, or falls back to the cached
 * AccountCenter profile. applyVipState then either reveals the refresh layout and list and
 * requests the first page, or hides them and shows the empty views. initData wires the refresh
 * layout's load-more and refresh listeners and the adapter, and marks the visitor session read.
 * View-model state is observed through a FunctionObserver registered in onViewReady.
 */
package os.social.android.vip

import actions.CallbackDispatcher
import actions.DispatchingCallback
import android.os.Bundle
import android.view.View
import app.util5.DrawableFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import app.visitor.list.VisitorLoadCallback
import kotlinx.coroutines.launch
import os.social.android.common.request
import os.social.android.request.data.ApiResponse
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.VipActivityVisitorListBinding
import os.social.android.request.data.user.AccountProfile
import os.social.android.task.treasure_box.NetworkStatusManager
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.showView
import unnamed.MiscActionCallback
import unnamed.MultiActionFunction
import app.visitor.list.VisitorLabelItem

class VisitorListActivity : BaseActivity<VisitorViewModel, VipActivityVisitorListBinding>() {

    /**
     * Rewritten by each applyVipState, so it reflects the latest profile handled.
     */
    var isVip = false

    companion object {
        /**
         * First page index, stored in viewModel.lastIndex as "0" before a refresh and used as the
         * scroll target.
         */
        const val PAGE_START = 0
    }

    var adapter: VisitorListAdapter? = null
    /**
     * Typed as Any? and created on first access; checkVipAndLoad casts its value to
     * AccountViewModel.
     */
    val accountViewModel: Lazy<Any?> = lazy(MiscActionCallback(this, 16))

    override fun getLayoutId(): Int {
        return os.social.android.R.layout.vip_activity_visitor_list
    }

    override fun onViewReady() {
        viewModel.state.observe(this, FunctionObserver(CallbackDispatcher(this, 22)))
    }

    override fun initView() {
        bindingOrNull?.emptyTitle?.setThrottledClickListener { MultiActionFunction(15)(it) }
    }

    override fun initData(bundle: Bundle?) {
        bindingOrNull?.let { StatusBarUtils.applyStatusBarHeight(it.statusBar) }
        bindingOrNull?.appBar?.setTitle(getString(os.social.android.R.string.visitor_title))
        bindingOrNull?.appBar?.setTipsTextTextSize(16)
        bindingOrNull?.appBar?.setEndIconVisibility(View.GONE)
        val emptyGradient = DrawableFactory.createGradient(ResourceUtils.parseColorSafe("#F0BBAF"), DisplayUtils.dpToPx(46f).toFloat(), ResourceUtils.parseColorSafe("#F6DACB"), 270)
        bindingOrNull?.emptyTitle?.setBackground(emptyGradient)
        bindingOrNull?.smartRefreshLayout?.setHeaderHeightPx(DisplayUtils.dpToPx(48f))
        bindingOrNull?.smartRefreshLayout?.dragRate = 0.3f
        bindingOrNull?.smartRefreshLayout?.enableAutoLoadMore = true
        bindingOrNull?.smartRefreshLayout?.setOnLoadMoreListener(
            VisitorListLoadMoreListener(this))
        bindingOrNull?.smartRefreshLayout?.setOnRefreshListener(
            VisitorListRefreshListener(this)
        )
        adapter = VisitorListAdapter()
        bindingOrNull?.setAdapter(adapter)
        // Launched in lifecycleScope, so it is cancelled with the activity's lifecycle.
        lifecycleScope.launch { viewModel.makeVisitorSessionRead() }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so a change in VIP state is picked up on return.
        checkVipAndLoad()
    }

    fun checkVipAndLoad() {
        if (NetworkStatusManager.checkNetworkAvailable()) {
            (accountViewModel.value as AccountViewModel).fetchProfile { DispatchingCallback(this, 25)(it) }
        } else {
            // Offline with no cached profile, only the placeholder item is set; isVip and the view
            // visibilities keep their previous values.
            AccountCenter.profile?.let { accountProfile: AccountProfile ->
                applyVipState(accountProfile)
            } ?: showEmptyView()
        }
    }

    fun applyVipState(accountProfile: AccountProfile) {
        isVip = accountProfile.profile.isVip
        if (isVip) {
            bindingOrNull?.smartRefreshLayout?.visibility = View.VISIBLE
            bindingOrNull?.recyclerView?.visibility = View.VISIBLE
            bindingOrNull?.emptyBg.hideSafely()
            bindingOrNull?.emptyTitle.hideSafely()
            bindingOrNull?.emptyDesc.hideSafely()
            // A throw anywhere in the refresh sequence is logged, and the list stays visible with
            // whatever it held.
            try {
                bindingOrNull?.smartRefreshLayout?.autoRefresh()
                // Paging restarts from the first page before refresh runs.
                viewModel.lastIndex = PAGE_START.toString()
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.request(
                    { viewModel.refresh() as ApiResponse<Any> },
                    VisitorLoadCallback(viewModel, 0),
                    { CallbackDispatcher(viewModel, 24)(it) },
                )
                bindingOrNull?.recyclerView?.scrollToPosition(PAGE_START)
            } catch (t: Throwable) {
                CommonUtils.logGlobalError("visitor list childRefreshToTop error", t)
            }
        } else {
            // Non-VIP: the list and refresh layout are hidden, not cleared.
            bindingOrNull?.smartRefreshLayout?.visibility = View.GONE
            bindingOrNull?.recyclerView?.visibility = View.GONE
            bindingOrNull?.emptyBg.showView()
            bindingOrNull?.emptyTitle.showView()
            bindingOrNull?.emptyDesc.showView()
        }
    }

    fun showEmptyView() {
        // Replaces the whole list with a single placeholder label item.
        adapter?.setList(listOf(
            VisitorLabelItem(
                os.social.android.R.drawable.empty_ic_home_list,
                ResourceUtils.getString2(os.social.android.R.string.landing_non)
            )
        ))
    }
}

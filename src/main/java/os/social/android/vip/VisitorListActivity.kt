package os.social.android.vip

import actions.CallbackDispatcher
import actions.DispatchingCallback
import android.os.Bundle
import android.view.View
import app.util5.DrawableFactory
import g6.n_2
import app.util.CommonUtils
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

    var isVip = false

    companion object {
        const val PAGE_START = 0
    }

    var adapter: VisitorListAdapter? = null
    /**
     * Created on first access and cast to AccountViewModel where it is used.
     */
    val accountViewModel: Lazy<Any?> = lazy(MiscActionCallback(this, 16))

    override fun getLayoutId(): Int {
        return os.social.android.R.layout.vip_activity_visitor_list
    }

    override fun observe() {
        viewModel?.liveState?.observe(this, FunctionObserver(CallbackDispatcher(this, 22)))
    }

    override fun initView() {
        _binding?.emptyTitle?.setThrottledClickListener(MultiActionFunction(15))
    }

    override fun initData(bundle: Bundle?) {
        _binding?.let { StatusBarUtils.applyStatusBarHeight(it.statusBar) }
        _binding?.appBar?.setTitle(getString(os.social.android.R.string.visitor_title))
        _binding?.appBar?.setTipsTextTextSize(16)
        _binding?.appBar?.setEndIconVisibility(View.GONE)
        val emptyGradient = DrawableFactory.createGradient(ResourceUtils.parseColorSafe("#F0BBAF"), DisplayUtils.dpToPx(46), ResourceUtils.parseColorSafe("#F6DACB"), 270)
        _binding?.emptyTitle?.setBackground(emptyGradient)
        _binding?.smartRefreshLayout?.v(DisplayUtils.dpToPx(48))
        _binding?.smartRefreshLayout?.r0 = 0.3f
        _binding?.smartRefreshLayout?.M = true
        _binding?.smartRefreshLayout?.setOnLoadMoreListener(
            VisitorListLoadMoreListener(this))
        _binding?.smartRefreshLayout?.setOnRefreshListener(
            VisitorListRefreshListener(this)
        )
        adapter = VisitorListAdapter()
        _binding?.adapter = adapter
        viewModel?.makeVisitorSessionRead()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // VIP state is checked again on every resume, not only at creation.
        checkVipAndLoad()
    }

    /**
     * When offline, the cached AccountCenter profile is used. With no cached profile, only the
     * empty label is shown and nothing is loaded.
     */
    fun checkVipAndLoad() {
        if (NetworkStatusManager.checkNetworkAvailable()) {
            (accountViewModel.value as AccountViewModel).fetchProfile(DispatchingCallback(this, 25))
        } else {
            AccountCenter.profile?.let { accountProfile: AccountProfile ->
                applyVipState(accountProfile)
            } ?: showEmptyState()
        }
    }

    fun applyVipState(accountProfile: AccountProfile) {
        isVip = accountProfile.profile.isVip
        if (isVip) {
            _binding?.smartRefreshLayout?.visibility = View.VISIBLE
            _binding?.recyclerView?.visibility = View.VISIBLE
            _binding?.emptyBg.hideSafely()
            _binding?.emptyTitle.hideSafely()
            _binding?.emptyDesc.hideSafely()
            // Refresh errors are logged instead of thrown, so a failed reload cannot crash
            // onResume.
            try {
                _binding?.smartRefreshLayout?.autoRefresh()
                // Resetting lastIndex to "0" before refresh makes paging restart from the first
                // page. PAGE_START also serves as the scroll position.
                viewModel?.lastIndex = PAGE_START.toString()
                viewModel?.refresh()
                _binding?.recyclerView?.scrollToPosition(PAGE_START)
            } catch (t: Throwable) {
                CommonUtils.logGlobalError("visitor list childRefreshToTop error", t)
            }
        } else {
            // Non-VIP users see the empty views in place of the list. No data is requested.
            _binding?.smartRefreshLayout?.visibility = View.GONE
            _binding?.recyclerView?.visibility = View.GONE
            _binding?.emptyBg.showView()
            _binding?.emptyTitle.showView()
            _binding?.emptyDesc.showView()
        }
    }

    fun showEmptyState() {
        adapter?.A(n_2.s(
            VisitorLabelItem(
                os.social.android.R.drawable.empty_ic_home_list,
                ResourceUtils.getString2(os.social.android.R.string.landing_non)
            )
        ))
    }
}

/*
 * Shows the blocked-user list in a pull-to-refresh layout with paging. The view model's
 * getBlackList runs on open and on refresh with a cursor of 0, and on load-more with the current
 * startId. Each call gets callback objects built around this activity. updateEmptyView ends both
 * loading animations and shows either the list or the empty view.
 */
package os.social.android.setting.activity

import android.os.Bundle
import android.view.View
import app.setting.click.BlackListActionCallback
import app.setting.click.BlackListLoadCallback
import app.ui.dispatch.CallbackDispatcher
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingBlackListBinding
import os.social.android.setting.adapter.BlackListAdapter
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils

class SettingBlackListActivity : BaseActivity<SettingViewModel, ActivitySettingBlackListBinding>() {

    /**
     * Paging cursor handed to getBlackList. This class only ever sets it to 0, on refresh, so
     * load-more sends whatever value it holds at that moment.
     */
    internal var startId: Long = 0

    override fun onViewReady() {
        // The unblocked user's row goes and "Unblocked" is shown.
        viewModel.messages.observe(this) { CallbackDispatcher(this, 6)(it) }
    }

    override fun initView() {
        binding.srlBlack.setOnRefreshListener {
            startId = 0
            viewModel.getBlackList(startId, BlackListLoadCallback(this, 0), BlackListActionCallback(this, 0))
        }
        binding.srlBlack.setOnLoadMoreListener {
            viewModel.getBlackList(startId, BlackListLoadCallback(this, 1), BlackListActionCallback(this, 2))
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        binding.rvBlack.adapter = adapter

        // The first load passes a literal 0 rather than reading startId.
        viewModel.getBlackList(0L, BlackListLoadCallback(this, 0), BlackListActionCallback(this, 0))
    }

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.activity_setting_black_list

    /**
     * Example: with no rows in the adapter, emptyView becomes VISIBLE and srlBlack GONE. With one
     * or more rows it is the reverse, so exactly one of the two is shown.
     */
    internal fun updateEmptyView() {
        binding.srlBlack.finishRefresh()
        binding.srlBlack.finishLoadMore()
        val isEmpty = adapter.data.isEmpty()
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.srlBlack.visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Built during construction, so it already exists when initData attaches it to rvBlack. Inside
     * apply, plain this is the adapter, so the activity has to be named as
     * this@SettingBlackListActivity.
     */
    val adapter = BlackListAdapter().apply {
        listener = BlackListActionCallback(this@SettingBlackListActivity, 1)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

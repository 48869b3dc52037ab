/*
 * Lists punishments for a room. initData reads CylaRaInfo from "INTENT_KEY_ROOM_INFO", attaches
 * the adapter with an empty view, and makes the first loadPunishList call. That call passes the
 * room's sessionId and roomId to the view model. The punishList observer stops both refresh
 * indicators and gives the adapter the Success data. Pull-to-refresh and load-more both call
 * loadPunishList with the same arguments. Taps on a row go to ActionDispatcher with the activity
 * and the adapter.
 */
package os.social.android.cylara.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaPunishAdapter
import os.social.android.cylara.viewmodel.CylaRaPunishListViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityCylaRaPunishListBinding
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.utils.StatusBarUtils
import app.callbacks.ActionDispatcher
import os.social.android.ext.ApiState
import os.social.android.request.data.cylara.CylaRaPunishList

class CylaRaPunishListActivity : BaseActivity<CylaRaPunishListViewModel, ActivityCylaRaPunishListBinding>() {

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    var roomInfo: CylaRaInfo? = null

    /**
     * Built at construction. Inside apply, this is the adapter and this@CylaRaPunishListActivity
     * is the screen.
     */
    val adapter = CylaRaPunishAdapter().apply {
        onPunishClick = { punish ->
            ActionDispatcher(10, this@CylaRaPunishListActivity, this)(punish)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_room_punish_list

    override fun isFullScreen(): Boolean = true

    override fun onViewReady() {
        // The observer receives every state the view model posts, so it runs for Loading and
        // failures too.
        viewModel.punishList.observe(this) { list ->
            binding.punishRefresh.finishRefresh()
            binding.punishRefresh.finishLoadMore()
            // Any state other than Success, such as Loading, passes null to setList.
            adapter.setList((list as? ApiState.Success)?.data?.list)
        }
    }

    override fun initView() {
        binding.punishRefresh.run {
            // No page number is passed, so a load-more asks for the same list as a refresh.
            setOnRefreshListener { loadPunishList() }
            setOnLoadMoreListener { loadPunishList() }
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        roomInfo = intent.getParcelableExtra<CylaRaInfo>("INTENT_KEY_ROOM_INFO")
        binding.punishList.adapter = adapter
        val emptyView = EmptyListView(activity).apply {
            setEmptyImage(R.drawable.empty_ic_list)
            setEmptyText(R.string.there_nothing_here)
        }
        // The empty view is set before the first load, so it is ready for an empty or null result.
        adapter.setEmptyView(emptyView)
        // Runs after the adapter is attached, so the first result has a list to fill.
        loadPunishList()
    }

    /** A loaded page replaces the adapter contents, as in onViewReady. */
    fun onPunishListLoaded(data: Any?) {
        // Data that is not a CylaRaPunishList passes null.
        adapter.setList((data as? CylaRaPunishList)?.list)
    }

    /** A failed load keeps the current rows; the refresh indicators are stopped. */
    fun onPunishListFailed(error: Throwable) {
        binding.punishRefresh.finishRefresh()
        binding.punishRefresh.finishLoadMore()
    }

    fun loadPunishList() {
        // When the extra is missing, both ids are sent as null.
        viewModel.getCylaRaPunishList(roomInfo?.profile?.sessionId, roomInfo?.profile?.roomId)
    }
}

/*
 * Shows a two-column grid of rooms from the view model's following list, paged through a swipe
 * refresh layout. Pull-to-refresh sets pageIndex to 0 and load-more raises it before asking
 * CylaRaListViewModel for that page. The roomListLiveData observer then replaces the list for page
 * 0 or appends for later pages, reporting exposure for the rooms shown. A null result shows an
 * empty view with a reload action when nothing is listed, and steps pageIndex back. initView
 * builds the grid and starts the first refresh unless a result was already handled.
 */
package os.social.android.main.fragment

import app.sessionui.CylaRaDataItem
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaListViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentCylaRaFollowingBinding
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.DisplayUtils

class CylaRaFollowingFragment :
    BaseFragment<CylaRaListViewModel, FragmentCylaRaFollowingBinding>() {

    /**
     * Tapping a room opens it with its room and session ids, tagged with the "room_follow" source.
     */
    val adapter = CylaRaAdapter().apply {
        profileClickListener = {
            CylaRaLauncher.launchRoom(CylaRaStartParam(requireContext(), it.roomId, it.sessionId, from = "room_follow"), null)
        }
    }

    /**
     * Filled only from page 0 results, which clear it first; dataList exposes it.
     */
    private val items = arrayListOf<app.sessionui.ItemWrapper<*>>()

    private val spanCount = 2

    /**
     * Zero-based page last requested, changed by the refresh and load-more listeners and by the
     * observer on failure.
     */
    var pageIndex = 0

    /** Rooms listed so far, used to skip rooms a later page repeats. */
    val roomList = arrayListOf<os.social.android.request.data.cylara.CylaRaProfile>()

    /** Whether the "In a break" title has been added since the first page. */
    var hasBreakHeader = false

    private var isLoaded = false

    /**
     * Set when a null result or a first page reaches the observer; initView then skips its
     * automatic refresh.
     */
    private var hasPostedAdapter = false

    /** Read by the room hall: whether the list is due for a refresh when its tab is selected. */
    val refreshChecker = RefreshChecker(60_000L)

    /**
     * Returns the items list itself as a read-only List, not a copy.
     */
    val dataList: List<Any> get() = items

    /** Set by the room hall before it starts a refresh on tab selection. */
    var isAutoRefresh = false

    fun autoRefresh() {
        dataBindingOrNull?.srlRoom?.autoRefresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_following

    override fun initListeners() {
        viewModelOrNull?.roomListLiveData?.observe(this) {
            dataBindingOrNull?.srlRoom?.finishLoadMore()
            dataBindingOrNull?.srlRoom?.finishRefresh()
            // Both indicators are stopped before this check, so they end even when the observer
            // returns early.
            if (isFinishing(dataBindingOrNull?.root)) return@observe

            if (it == null) {
                if (items.isEmpty()) {
                    adapter.setEmptyView(adapter.createEmptyView(
                        object : OnEmptyCallback {
                            override fun onReload() {
                                dataBindingOrNull?.srlRoom?.autoRefresh()
                            }
                        }
                    ))
                }
                hasPostedAdapter = true
                // Undoes the increment made by the load-more listener; for example a failed page 3
                // leaves pageIndex at 2, so the next load-more asks for 3 again, while page 0
                // stays at 0.
                if (pageIndex > 0) pageIndex -= 1
                dataBindingOrNull?.srlRoom?.finishRefresh()
                dataBindingOrNull?.srlRoom?.finishLoadMore()
            } else {
                val data = it.list.map { room -> CylaRaDataItem(room) }
                // An empty page marks the end of paging, so load-more stops.
                if (data.isNullOrEmpty()) {
                    dataBindingOrNull?.srlRoom?.setNoMoreData(true)
                } else {
                    if (pageIndex == 0) {
                        items.clear()
                        items.addAll(data)
                        // The adapter gets a copy, so it does not share the items list; for
                        // example six rooms on page 0 leave six in items and six shown.
                        adapter.setList(ArrayList(items))
                        hasPostedAdapter = true
                        userAction.reportExposureList(items)
                    } else {
                        userAction.reportExposureList(data)
                        // Later pages are appended to the adapter only, with exposure reported for
                        // just the new rooms.
                        adapter.addData(data)
                    }
                }
            }
        }
    }

    override fun initData() {
        dataBindingOrNull?.srlRoom?.let {
            it.setOnRefreshListener { refreshLayout ->
                viewModelOrNull?.loadRoomBaseConfig()
                // Set to 0 before the request so the response is handled as a first page and
                // replaces the list; resetNoMoreData lets load-more work again after an earlier
                // empty page.
                pageIndex = 0
                refreshLayout.resetNoMoreData()
                viewModelOrNull?.loadFollowingMultiItemList(pageIndex)
            }
            it.setOnLoadMoreListener { refreshLayout ->
                pageIndex += 1
                viewModelOrNull?.loadFollowingMultiItemList(pageIndex)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.rvRoom?.apply {
            val gridLayoutManager = GridLayoutManager(this@CylaRaFollowingFragment.context, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = this@CylaRaFollowingFragment.adapter.getItemViewType(position)
                    // the adapter's special view type spans the full row
                    if (itemViewType == 268436821) {
                        return spanCount
                    }
                    // Item types 2 and 3 span both columns and every other type takes one, so two
                    // ordinary rooms share a row.
                    val type = this@CylaRaFollowingFragment.adapter.data[position].itemType
                    return when (type) {
                        2 -> spanCount
                        3 -> spanCount
                        else -> 1
                    }
                }
            }
            layoutManager = gridLayoutManager
        }
        // Spacing values are given in dp and converted to pixels for the two-column grid.
        val itemSpace = MomentsItemSpace(
            spanCount,
            DisplayUtils.dpToPx(16f),
            DisplayUtils.dpToPx(7f),
            DisplayUtils.dpToPx(8f),
            DisplayUtils.dpToPx(8f)
        )
        dataBindingOrNull?.rvRoom?.addItemDecoration(itemSpace)
        dataBindingOrNull?.rvRoom?.adapter = adapter
        // post runs the refresh in a later message on the view's queue, and the flag skips it once
        // a result has already arrived.
        if (!hasPostedAdapter) {
            dataBindingOrNull?.srlRoom?.post { dataBindingOrNull?.srlRoom?.autoRefresh() }
        }
    }
}

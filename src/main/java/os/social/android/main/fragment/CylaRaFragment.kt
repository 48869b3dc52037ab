/*
 * Shows a two-column grid of rooms from the view model's general room list, with a banner in the
 * adapter. Three observers feed it: listLiveData replaces the whole adapter list, roomListLiveData
 * appends each page of rooms and reports exposure, and indexLiveData overwrites pageIndex from the
 * view model. initView builds the grid, requests page 0 and enables load-more, while the refresh
 * and load-more listeners ask for page 0 or the next page. The banner runs only while the fragment
 * is started and visible, and the AdClickTracker records are cleared when it is hidden or stopped.
 */
package os.social.android.main.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaListViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentCylaRaBinding
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.DisplayUtils
import tracker.AdClickTracker
import app.sessionui.CylaRaDataItem
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher

class CylaRaFragment : BaseFragment<CylaRaListViewModel, FragmentCylaRaBinding>() {

    var pageIndex = 0

    /**
     * Tapping a room opens it with its room and session ids, tagged with the "room_list" source.
     */
    val adapter = CylaRaAdapter().apply {
        profileClickListener = {
            CylaRaLauncher.launchRoom(CylaRaStartParam(requireContext(), it.roomId, it.sessionId, from = "room_list"), null)
        }
    }

    private val spanCount = 2

    /**
     * Passed to the adapter as its banner listener; its records are cleared on hide and on stop.
     */
    private val cache: AdClickTracker = AdClickTracker()

    override fun getLayoutId(): Int = R.layout.fragment_audio_room

    override fun initListeners() {
        viewModelOrNull?.listLiveData?.observe(this) { list ->
            adapter.setList(list)
        }
        viewModelOrNull?.roomListLiveData?.observe(this) { cylaRaListBean ->
            dataBindingOrNull?.srlRoom?.finishRefresh()
            if (isFinishing(dataBindingOrNull?.root)) return@observe
            if (cylaRaListBean == null) {
                if (adapter.data.isEmpty()) {
                    adapter.setEmptyView(adapter.createEmptyView(
                            object : OnEmptyCallback {
                                override fun onReload() {
                                    dataBindingOrNull?.srlRoom?.autoRefresh()
                                }
                            }
                    ))
                }
                // A null result for page 0 also ends load-more and marks no more data.
                if (pageIndex == 0) {
                    dataBindingOrNull?.srlRoom?.finishLoadMore()
                    dataBindingOrNull?.srlRoom?.setNoMoreData(true)
                }
            } else {
                val data = cylaRaListBean.list.map { CylaRaDataItem(it) }
                if (data.isNullOrEmpty()) {
                    // An empty page marks the end of paging until a refresh resets it.
                    dataBindingOrNull?.srlRoom?.setNoMoreData(true)
                } else {
                    dataBindingOrNull?.srlRoom?.finishLoadMore()
                    adapter.addData(data)
                    userAction.reportExposureList(data)
                }
            }
        }
        // The view model can set the page index; for example if it posts 3, the next load-more
        // asks for page 4.
        viewModelOrNull?.indexLiveData?.observe(this) { index ->
            pageIndex = index
        }
    }

    override fun initData() {
        dataBindingOrNull?.srlRoom?.let {
            it.setOnRefreshListener { refreshLayout ->
                viewModelOrNull?.loadRoomBaseConfig()
                pageIndex = 0
                viewModelOrNull?.loadCylaRaMultiItemList(pageIndex)
                // Clears any earlier no-more-data state so load-more works again after the
                // refresh.
                refreshLayout.resetNoMoreData()
            }
            it.setOnLoadMoreListener {
                pageIndex += 1
                viewModelOrNull?.loadCylaRaMultiItemList(pageIndex)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.rvRoom?.apply {
            val gridLayoutManager = GridLayoutManager(this@CylaRaFragment.context, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = this@CylaRaFragment.adapter.getItemViewType(position)
                    // the adapter's special view type spans the full row
                    if (itemViewType == 268436821) {
                        return spanCount
                    }
                    // Only itemType 0 takes a single column and any other type fills the row; for
                    // example a type-1 item followed by two type-0 rooms gives rows [type 1] and
                    // [room, room].
                    val isNormalItem = this@CylaRaFragment.adapter.data[position].itemType == 0
                    return if (isNormalItem) 1 else spanCount
                }
            }
            layoutManager = gridLayoutManager
        }
        val itemSpace = MomentsItemSpace(
                spanCount,
                DisplayUtils.dpToPx(16f),
                DisplayUtils.dpToPx(7f),
                DisplayUtils.dpToPx(8f),
                DisplayUtils.dpToPx(8f)
        )
        dataBindingOrNull?.rvRoom?.addItemDecoration(itemSpace)
        dataBindingOrNull?.rvRoom?.adapter = adapter

        // The first load: the tracker is attached, config is requested, and page 0 is asked for
        // with load-more enabled.
        adapter.bannerListener = cache
        viewModelOrNull?.loadRoomBaseConfig()
        dataBindingOrNull?.srlRoom?.autoRefresh()
        pageIndex = 0
        dataBindingOrNull?.srlRoom?.setEnableLoadMore(true)
        viewModelOrNull?.loadCylaRaMultiItemList(pageIndex)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isDataBindingReady) {
            // bannerView may be null; it is stopped when the fragment is hidden and restarted when
            // it is shown.
            adapter.bannerView?.apply {
                if (hidden) {
                    stop()
                } else {
                    start()
                }
            }
            // Click records are dropped whenever the fragment becomes hidden, as they are in
            // onStop.
            if (isHidden) {
                cache.records.clear()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs for a hidden fragment, so the banner is restarted only when the
        // fragment is visible.
        if (!isHidden) {
            adapter.bannerView?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // The banner is stopped and click records are cleared on every stop, whether the fragment
        // is hidden or not.
        adapter.bannerView?.stop()
        cache.records.clear()
    }
}

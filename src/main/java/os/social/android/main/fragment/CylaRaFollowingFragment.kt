package os.social.android.main.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaListViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentCylaRaFollowingBinding
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.DisplayUtils

/**
 * Grid of followed rooms loaded page by page through the refresh layout. Page 0 results go through
 * items and replace the adapter list, and later pages are appended.
 */
class CylaRaFollowingFragment :
    BaseFragment<CylaRaListViewModel, FragmentCylaRaFollowingBinding>() {

    val adapter = CylaRaAdapter().apply {
        profileClickListener = {
            val profileDialogFragment = ProfileDialogFragment.newInstance(it.uid, "room_follow")
            profileDialogFragment.show(childFragmentManager, "ProfileDialogFragment")
        }
    }

    /**
     * Collects rows from page 0 responses only. Later pages are added to the adapter directly.
     */
    private val items = arrayListOf<Any>()

    private val spanCount = 2

    var pageIndex = 0

    private var isLoaded = false

    /**
     * Set once a response has been handled. When it is already true, initView skips the automatic
     * refresh.
     */
    private var hasPostedAdapter = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_room_following
    }

    override fun initListeners() {
        viewModel?.roomListLiveData?.observe(this) {
            dataBinding?.followRefreshLayout?.finishLoadMore()
            dataBinding?.followRefreshLayout?.finishRefresh()
            // The refresh and load-more indicators are stopped before the finishing check, so they
            // are stopped even when the rest of the response is ignored.
            if (isFinishing(dataBinding?.root)) return@observe

            // A null response shows the empty view only if nothing is listed yet. Its reload
            // action starts a new refresh.
            if (it == null) {
                if (items.isEmpty()) {
                    adapter.emptyView = adapter.createEmptyView(
                        object : OnEmptyCallback {
                            override fun onReload() {
                                dataBinding?.followRefreshLayout?.autoRefresh()
                            }
                        }
                    )
                }
                hasPostedAdapter = true
                dataBinding?.followRefreshLayout?.finishRefresh()
                dataBinding?.followRefreshLayout?.finishLoadMore()
            } else {
                val data = it.data
                // An empty page ends paging until the next refresh calls resetNoMoreData.
                if (data.isNullOrEmpty()) {
                    dataBinding?.followRefreshLayout?.setNoMoreData(true)
                } else {
                    if (pageIndex == 0) {
                        items.addAll(data)
                        // Hands the adapter a copy, so items and the adapter's list are separate
                        // objects.
                        adapter.setList(ArrayList(items))
                        hasPostedAdapter = true
                        userAction.reportExposureList(items)
                    } else {
                        userAction.reportExposureList(data)
                        adapter.addData(data)
                    }
                }
            }
        }
    }

    override fun initData() {
        dataBinding?.followRefreshLayout?.let {
            it.setOnRefreshListener { refreshLayout ->
                viewModel?.loadRoomBaseConfig()
                // Refresh restarts at page 0 and clears the no-more-data state, so load-more works
                // again.
                pageIndex = 0
                refreshLayout.resetNoMoreData()
                viewModel?.loadFollowingMultiItemList(pageIndex)
            }
            it.setOnLoadMoreListener { refreshLayout ->
                pageIndex += 1
                viewModel?.loadFollowingMultiItemList(pageIndex)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding?.followRecycler?.apply {
            val gridLayoutManager = GridLayoutManager(this@CylaRaFollowingFragment.context, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = this@CylaRaFollowingFragment.adapter.getItemViewType(position)
                    // the adapter's special view type spans the full row
                    if (itemViewType == 268436821) {
                        return spanCount
                    }
                    // Types 2 and 3 span both columns. Other rows take one cell, two per row.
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
        val itemSpace = MomentsItemSpace(
            spanCount,
            DisplayUtils.dpToPx(16f),
            DisplayUtils.dpToPx(7f),
            DisplayUtils.dpToPx(8f),
            DisplayUtils.dpToPx(8f)
        )
        dataBinding?.followRecycler?.addItemDecoration(itemSpace)
        dataBinding?.followRecycler?.adapter = adapter
        if (!hasPostedAdapter) {
            // post runs the refresh after the current message-queue work instead of during
            // initView.
            dataBinding?.followRefreshLayout?.post { dataBinding?.followRefreshLayout?.autoRefresh() }
        }
    }
}

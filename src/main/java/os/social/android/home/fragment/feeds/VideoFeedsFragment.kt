package os.social.android.home.fragment.feeds

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.util.CommonUtils
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentVideoFeedsBinding
import os.social.android.home.viewmodel.VideoFeedsViewModel
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.DisplayUtils

class VideoFeedsFragment : BaseFragment<VideoFeedsViewModel, FragmentVideoFeedsBinding>() {
    var adapter: VideoFeedsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_feeds
    }

    override fun initListeners() {
        // Tied to the fragment's lifecycle. Each emission replaces the adapter's whole list.
        viewModelOrNull?.state?.observe(this) { feeds ->
            adapter?.setList(feeds)
        }
        // The first load goes through the same path as a manual refresh to the top.
        refreshToTop()
    }

    fun refreshToTop() {
        try {
            // Clears the no-more-data state so load more works again after the previous list
            // reached its end.
            getDataBindingOrNull()?.refreshLayout?.resetNoMoreData()
            viewModelOrNull?.refresh()
            getDataBindingOrNull()?.recyclerView?.scrollToPosition(0)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("video feeds childRefreshToTop error", e)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding through a fragment transaction does not call onPause, so playback is stopped here
        // too.
        if (isHidden) {
            adapter?.stopPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter?.stopPlayback()
    }

    override fun initData() {
        getDataBindingOrNull()?.refreshLayout?.run {
            setHeaderHeightPx(DisplayUtils.dpToPx(48))
            // The header moves 0.3 of the finger's drag distance.
            dragRate = 0.3f
            setOnRefreshListener { viewModelOrNull?.refresh() }
            setOnLoadMoreListener { viewModelOrNull?.loadMore() }
        }
        getDataBindingOrNull()?.refreshLayout?.setEnableRefresh(true)
        getDataBindingOrNull()?.refreshLayout?.enableAutoLoadMore = true
    }


    override fun initView(bundle: Bundle?) {
        adapter =
            VideoFeedsAdapter().apply {
                // contentLoader asks for the next page, and videoLoader ends the load-more
                // indicator.
                contentLoader = {
                    viewModelOrNull?.loadMore()
                }

                videoLoader = {
                    getDataBindingOrNull()?.refreshLayout?.finishLoadMore()
                }
            }
        getDataBindingOrNull()?.run {
            val gridLayoutManager =
                GridLayoutManager(context, 2).apply {
                    // The full-width type spans both columns and every other item takes one. The 2
                    // here must match COLUMN_COUNT.
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Full-width item type occupies both columns
                                return if (adapter?.getItemViewType(position) == 268436821) {
                                    2
                                } else {
                                    adapter?.data?.get(position)
                                    1
                                }
                            }
                        }
                }
            recyclerView.layoutManager = gridLayoutManager
            val spacePx = DisplayUtils.dpToPx(16)
            val leftAlignPx = DisplayUtils.dpToPx(7)
            val rightAlignPx = DisplayUtils.dpToPx(8)
            // COLUMN_COUNT must equal the grid's span count so the spacing follows the columns:
            // 16dp between items, 7dp and 8dp at the edges.
            recyclerView.addItemDecoration(
                MomentsItemSpace(
                    COLUMN_COUNT, spacePx, leftAlignPx, rightAlignPx, DisplayUtils.dpToPx(12)
                )
            )
            recyclerView.adapter = adapter
        }
    }

    companion object {
        private const val COLUMN_COUNT = 2
    }
}

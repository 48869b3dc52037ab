/*
 * Shows a video feed as a two-column grid with pull-to-refresh and load-more, fed by the view
 * model's state LiveData. initView builds the adapter and the grid, and initData configures the
 * refresh layout. initListeners subscribes to state and then calls refreshToTop. A refreshing
 * state replaces the adapter's rows, a loading-more state appends to them, and both hiding and
 * pausing the fragment stop playback through the adapter.
 */
package os.social.android.home.fragment.feeds

import app.mine.MultiListener
import actions.CallbackDispatcher
import listeners.CallbackAction
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.util.CommonUtils
import app.video.feed.VideoFeedItem
import os.social.android.common.view.EmptyListView
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentVideoFeedsBinding
import os.social.android.home.viewmodel.VideoFeedsViewModel
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.DisplayUtils

class VideoFeedsFragment : BaseFragment<VideoFeedsViewModel, FragmentVideoFeedsBinding>() {
    /**
     * Created in initView and null before that, so every use goes through a safe call.
     */
    var adapter: VideoFeedsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_feeds
    }

    override fun initListeners() {
        // Tied to the fragment's lifecycle. The loading indicators are stopped before the error
        // check, so they also end on failure.
        viewModelOrNull?.state?.observe(this) { state ->
            if (state.isRefreshing) dataBindingOrNull?.refreshLayout?.finishRefresh()
            if (state.isLoadingMore) dataBindingOrNull?.refreshLayout?.finishLoadMore()
            // An error state leaves the shown list as it was.
            if (state.isError) return@observe
            val list = state.list
            if (state.isRefreshing) {
                // An empty refresh sets the empty view and clears the rows already in the adapter.
                if (list.isEmpty()) {
                    // Without an attached context the empty view is not built and the adapter
                    // keeps its old rows.
                    val context = context ?: return@observe
                    val view = EmptyListView(context)
                    view.setEmptyImage(R.drawable.empty_ic_home_list)
                    view.setEmptyText(getString(R.string.landing_non))
                    adapter?.setEmptyView(view)
                    adapter?.setList(list.map { VideoFeedItem(it) })
                } else {
                    adapter?.setList(list.map { VideoFeedItem(it) })
                }
            } else if (state.isLoadingMore && list.isNotEmpty()) {
                adapter?.addData(list.map { VideoFeedItem(it) })
            }
        }
        // Starts the first load right after subscribing, so its result reaches this observer.
        refreshToTop()
    }

    /**
     * Clears the no-more-data flag so load-more works again on the fresh list, then reloads and
     * scrolls to the top. A failure is logged, not thrown.
     */
    fun refreshToTop() {
        try {
            dataBindingOrNull?.refreshLayout?.resetNoMoreData()
            viewModelOrNull?.refresh()
            dataBindingOrNull?.recyclerView?.scrollToPosition(0)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("video feeds childRefreshToTop error", e)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding stops playback. Becoming visible again does not restart it here.
        if (isHidden) {
            adapter?.stopPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops on every pause, whether or not the fragment is hidden.
        adapter?.stopPlayback()
    }

    override fun initData() {
        dataBindingOrNull?.refreshLayout?.run {
            setHeaderHeightPx(DisplayUtils.dpToPx(48f))
            dragRate = 0.3f
            // Pull-to-refresh only asks the view model to reload. Unlike refreshToTop, it neither
            // resets the no-more-data state nor scrolls.
            setOnRefreshListener { viewModelOrNull?.refresh() }
            setOnLoadMoreListener(MultiListener(this@VideoFeedsFragment, 21))
        }
        dataBindingOrNull?.refreshLayout?.setEnableRefresh(true)
        dataBindingOrNull?.refreshLayout?.enableAutoLoadMore = true
    }


    override fun initView(bundle: Bundle?) {
        adapter =
            VideoFeedsAdapter().apply {
                // A card click starts a video call with the member, its call button opens the member's profile.
                contentLoader = { CallbackDispatcher(this@VideoFeedsFragment, 20)(it) }
                videoLoader = { CallbackAction(this@VideoFeedsFragment, 25)(it) }
            }
        dataBindingOrNull?.run {
            // The span count 2 here and COLUMN_COUNT passed to the decoration describe the same
            // grid, so a change to one needs the same change to the other.
            val gridLayoutManager =
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Full-width item type occupies both columns
                                return if (adapter?.getItemViewType(position) == 268436821) {
                                    2
                                } else {
                                    // Every item other than the full-width type spans one of the
                                    // two columns.
                                    adapter?.data?.get(position)
                                    1
                                }
                            }
                        }
                }
            recyclerView.layoutManager = gridLayoutManager
            val spacePx = DisplayUtils.dpToPx(16f)
            val leftAlignPx = DisplayUtils.dpToPx(7f)
            val rightAlignPx = DisplayUtils.dpToPx(8f)
            // Spacing of 16dp, side insets of 7dp and 8dp, and 12dp are converted to pixels once
            // here and passed to the decoration.
            recyclerView.addItemDecoration(
                MomentsItemSpace(
                    COLUMN_COUNT, spacePx, leftAlignPx, rightAlignPx, DisplayUtils.dpToPx(12f)
                )
            )
            recyclerView.adapter = adapter
        }
    }

    companion object {
        /**
         * Column count given to MomentsItemSpace. It has to match the literal span count of the
         * GridLayoutManager built in initView.
         */
        private const val COLUMN_COUNT = 2
    }
}

/*
 * Shows one moments list, whose type is read from saved state or arguments and turned into a page
 * name. initView builds the adapter and its callback. initData sets up pull-to-refresh and
 * load-more. initListeners collects the view model's list and star flows and app-wide moment
 * events, patching adapter rows in place, then starts the first load. Collectors read the adapter
 * field at each emission, so they act on whatever adapter initView stored, and do nothing while it
 * is null. Video playback is stopped when the fragment pauses or is hidden.
 */
package os.social.android.moments.on_main

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util.CommonUtils
import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.MomentsCommonListFragmentBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsListResult
import os.social.android.moments.bean.StarResultBean
import moments.event.MomentsEvent
import os.social.android.moments.list.MomentsListAdapter
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.moments.list.MomentsListViewModel
import os.social.android.utils.DisplayUtils

class MomentsCommonListFragment : BaseFragment<MomentsListViewModel, MomentsCommonListFragmentBinding>() {

    /**
     * List type chosen in initView; 0, 1 and 2 map to page names in toPageName, and the default 1
     * maps to "post_recommend".
     */
    var listType = 1
    var adapter: MomentsListAdapter? = null

    /**
     * Scoped to the activity, so the same AccountViewModel instance is shared with the host; it is
     * created on first access in initView.
     */
    val accountViewModelLazy: Lazy<AccountViewModel> =
        kotlin.lazy { ViewModelProvider(requireActivity())[AccountViewModel::class.java] }

    override fun getLayoutId(): Int =
        R.layout.moments_common_list_fragment

    override fun initListeners() {

        //list result
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelOrNull?.listFlow?.collect { result: MomentsListResult ->

                result.list?.let {
                    dataBindingOrNull?.adapter?.setData(it, result.localIsRefreshing)
                }

                // A result is either a refresh, a load-more or neither, and only the matching
                // footer or header is closed; when neither flag is set both are closed so no
                // spinner stays visible.
                if (result.localIsRefreshing) {
                    dataBindingOrNull?.refreshLayout?.finishRefresh()
                    if (result.localNeedMoveToTop) {
                        // The scroll is skipped for an empty list, so a refresh returning zero
                        // items never scrolls.
                        if (adapter != null && adapter!!.itemCount >= 1) {
                            AppLog.debug("tag_moments", "smoothScrollToPosition 0")
                            // Posted 100 ms later so the scroll runs after setData has laid out
                            // the new rows; launch runs it in the collector's scope.
                            dataBindingOrNull?.recyclerView?.postDelayed({
                                launch { dataBindingOrNull?.recyclerView?.smoothScrollToPosition(0) }
                            }, 100L)
                        }
                    }
                } else if (result.localIsLoadingMore) {
                    dataBindingOrNull?.refreshLayout?.finishLoadMore()
                } else {
                    dataBindingOrNull?.refreshLayout?.finishRefresh()
                    dataBindingOrNull?.refreshLayout?.finishLoadMore()
                }
            }
        }

        //star result
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished update if a newer star result arrives.
            viewModelOrNull?.starState?.collectLatest { starres: StarResultBean ->
                adapter?.updateStarAndCommentCount(starres.localMomentId, starres.starred, starres.star_count)
            }
        }
        // 动态评论数量更新
        viewLifecycleOwner.lifecycleScope.launch {
            // Only comment-count events pass the filter, so the cast in map cannot fail.
            EventFlowHolder.eventSender
                .filter { it is MomentsEvent.MomentCommentNumberChangedEvent }
                .map { it as MomentsEvent.MomentCommentNumberChangedEvent }
                .collectLatest { appEvent ->
                    adapter?.updateCommentCount(appEvent.latestCount, appEvent.momentId)
                }
        }
        // 动态点赞状态更新
        viewLifecycleOwner.lifecycleScope.launch {
            EventFlowHolder.eventSender
                .filter { it is MomentsEvent.MomentStarStateChangedEvent }
                .map { it as MomentsEvent.MomentStarStateChangedEvent }
                .collectLatest { appEvent ->
                    adapter?.updateStarAndCommentCount(appEvent.momentId, appEvent.starred, appEvent.starCount)
                }
        }
        // 动态页面： 更新Greeting状态
        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the view's lifecycleScope, so the collector runs for the view's life and
            // reads whatever adapter is current.
            EventFlowHolder.eventSender
                .filter { it is MomentsEvent.MomentsPageGreetedEvent }
                .map { it as MomentsEvent.MomentsPageGreetedEvent }
                .collectLatest { appEvent ->
                    adapter?.let { listAdapter ->
                        val userId = appEvent.userId
                        // Any failure in the greeting update is caught here and logged below
                        // instead of ending the collector.
                        runCatching {
                            // Exits only this event's handling; the collector keeps running for
                            // later events.
                            if (TextUtils.isEmpty(userId)) return@collectLatest
                            // positions of this user's items that are not greeted yet
                            val indexes = listAdapter.items.mapIndexedNotNull { index, bean ->
                                if (bean.userId == userId && !bean.greeted) index else null
                            }
                            if (indexes.isEmpty()) return@collectLatest
                            (listAdapter.items as? ArrayList<MomentsBean>)?.let { list ->
                                for (index in indexes) {
                                    // Each matching bean is replaced by a copy with greeted =
                                    // true, so row 3 of user A goes from greeted false to true.
                                    list[index] = list[index].copy(greeted = true)
                                    if (index >= 0) {
                                        try {
                                            // Calls are limited to positions below itemCount, so
                                            // items and itemCount can differ without an
                                            // out-of-range notify.
                                            if (index < listAdapter.itemCount) {
                                                // The payload lets the adapter rebind only the
                                                // greeting part of the row.
                                                listAdapter.notifyItemChanged(index, "payload_greet_changed")
                                            }
                                        } catch (e: Exception) {
                                            AppLog.errorWithThrowable("tag_moments", "updateGreetedToChat notifyItemChanged error", e)
                                        }
                                    }
                                }
                            }
                        }.exceptionOrNull()?.let {
                            AppLog.errorWithThrowable("tag_moments", "updateGreetedToChat error", it)
                        }
                    }
                }
        }
        try {
            // autoRefresh shows the refresh header while the first page is requested with the same
            // arguments as a pull-to-refresh.
            dataBindingOrNull?.refreshLayout?.autoRefresh()
            viewModelOrNull?.getMomentsList(AccountCenter.userId, true, pageSize = 0)
        } catch (t: Throwable) {
            // Any error during the first load is logged globally rather than thrown from
            // initListeners.
            CommonUtils.logGlobalError("video feeds childRefreshToTop error", t)
        }
    }


    override fun toPageName(fragmentName: String): String? {
        // Any other listType gives no page name.
        return when (listType) {
            0 -> "post_follow"
            1 -> "post_recommend"
            2 -> "post_nearby"
            else -> {
                null
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only acts once the binding exists; hiding stops every playing video, and showing again
        // does not restart any.
        if (isDataBindingReady) {
            AppLog.debug("tag_moments", "moments common list onHiddenChanged $listType hidden = $hidden")
            if (hidden) {
                VideoFeedsPlayManager.getInstance().stopAll()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        VideoFeedsPlayManager.getInstance().stopAll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "type", which initView reads first when the fragment is restored.
        outState.putInt("type", listType)
    }

    override fun initData() {
        dataBindingOrNull?.run {
            // Header is 48 dp tall; a drag rate of 0.3 moves the header by 30% of the finger's
            // travel.
            refreshLayout?.setHeaderHeightPx(DisplayUtils.dpToPx(48f))
            refreshLayout?.dragRate = 0.3f
            refreshLayout?.enableAutoLoadMore = true
        }
        dataBindingOrNull?.run {
            // Load-more loads with false, unlike the initial load and the refresh, which pass true.
            refreshLayout?.setOnLoadMoreListener(app.mine.MultiListener(this@MomentsCommonListFragment, 13))
        }
        dataBindingOrNull?.run {
            refreshLayout?.setOnRefreshListener {
                viewModelOrNull?.getMomentsList(AccountCenter.userId, true, pageSize = 0)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // Saved state wins, then arguments, then 1. A non-null bundle without "type" gives 0,
        // since getInt falls back to 0 and not null.
        listType = bundle?.run { getInt("type") } ?: arguments?.getInt("type") ?: 1
        viewModelOrNull?.pageSize = listType
        // The adapter and its callback are only created while an activity is attached.
        activity?.run {
            adapter = MomentsListAdapter()
            val adapterListener = MomentsListAdapterCallbackImpl(this, viewLifecycleOwner.lifecycleScope, "", viewModelOrNull,
                    accountViewModelLazy.value, null)
            adapter?.listener = adapterListener
            dataBindingOrNull?.setAdapter(adapter)
        }
    }
}

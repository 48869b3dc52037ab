/*
 * A list of custom event rooms built on SmartRefreshLayout, where callers feed data in and get
 * events out through function properties. Init sets up the RecyclerView and adapter. It routes row
 * clicks to onCustomEventItemClickListener and child-view clicks to onBookClickListener, and it
 * forwards refresh and load-more gestures to the matching listeners. onRoomsLoaded applies a
 * loaded page: param.uiAction 0 replaces the list, 1 appends, and load-more is enabled only while
 * the response reports more data. updateBookState patches one row's booked flag in place and
 * rebinds just that row with a payload.
 */
package os.social.android.cylara.view

import app.util.CommonUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.os.third_lib.adapter.base.listener.ItemChildClickListener
import com.os.third_lib.adapter.base.listener.ItemClickListener
import os.social.android.R
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaCustomEventRoomParam
import os.social.android.cylara.data.CylaRaCustomEventRoomResponse
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.CylaRaViewCustomEventPageBinding
import os.social.android.main.adapter.CustomEventRoomAdapter
import os.social.android.request.data.cylara.CylaRaPayload
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.SpaceItemDecoration
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.listener.OnRefreshListener

/**
 * 自定义活动页View
 */
class CylaRaCustomEventPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * Alias for this, so refresh calls read as acting on the refresh layout.
     */
    private val refreshLayout get() = this
    var onRefreshListener: (() -> Any?)? = null
    var onLoadMoreListener: (() -> Any?)? = null
    var onBookClickListener: ((CylaRaCustomEventRoom) -> Any?)? = null
    var onCustomEventItemClickListener: ((CylaRaCustomEventRoom) -> Unit)? = null
    /**
     * Public, so callers can read adapter.data directly.
     */
    val adapter = CustomEventRoomAdapter()

    init {
        val binding = CylaRaViewCustomEventPageBinding.inflate(LayoutInflater.from(context), this)
        binding.rv.apply {
            // With no item animator, notifyItemChanged from updateBookState redraws a row without
            // the default change animation.
            itemAnimator = null
            addItemDecoration(
                SpaceItemDecoration(
                    0, DisplayUtils.dpToPx(4f)
                )
            )
            layoutManager = LinearLayoutManager(context)
            adapter = this@CylaRaCustomEventPageView.adapter.apply {
                onItemClickListener = object : ItemClickListener<CylaRaCustomEventRoom?>() {
                    override fun onItemClick(
                        view: View,
                        position: Int,
                        item: CylaRaCustomEventRoom?,
                    ) {
                        // A null item ends the click without invoking the listener.
                        onCustomEventItemClickListener?.invoke(item ?: return)
                    }
                }

                onItemChildClickListener = object : ItemChildClickListener<CylaRaCustomEventRoom?>() {
                    override fun onItemChildClick(
                        view: View,
                        position: Int,
                        item: CylaRaCustomEventRoom?,
                    ) {
                        // Any child-view click the adapter reports is forwarded as a booking
                        // request for that row's room.
                        onBookClickListener?.invoke(item ?: return)
                    }
                }
            }
        }


        refreshLayout.apply {
            // Pull-to-refresh starts disabled, so onRefreshListener fires only if refresh is
            // enabled later.
            setEnableRefresh(false)

            setOnRefreshListener(OnRefreshListener { onRefreshListener?.invoke() })
            setOnLoadMoreListener { onLoadMoreListener?.invoke() }
        }
    }

    /**
     *  自定义活动页数据
     */
    fun onRoomsLoaded(
        result: Result<Pair<CylaRaCustomEventRoomParam, CylaRaCustomEventRoomResponse>>,
        tag: String?,
    ) {
        // The pair is split into the request parameters and the server response.
        result.onSuccess { (param, action) ->
            val uiAction = param.uiAction
            val adapter = adapter
            // Any exception while updating the list is logged and not rethrown, so a bad response
            // cannot crash the view.
            runCatching {

                // uiAction 0 is a fresh load, so the whole list is replaced and the refresh
                // animation ends.
                if (uiAction == 0) {
                    adapter.setList(action.list)
                    refreshLayout.finishRefresh()
                    // A null or empty first page installs an empty-state view. An exception while
                    // building it is swallowed silently by this inner runCatching.
                    if (action.list.isNullOrEmpty()) {
                        runCatching {
                            val emptyView = EmptyListView(context).apply {
                                setEmptyImage(R.drawable.empty_ic_home_list)
                                setEmptyText(ResourceUtils.getString2(R.string.landing_non))
                            }
                            adapter.setEmptyView(emptyView)
                        }
                    }
                }

                // uiAction 1 appends a page. A null list appends nothing but still ends the
                // load-more animation.
                if (uiAction == 1) {
                    adapter.addData(action.list ?: emptyList())
                    refreshLayout.finishLoadMore()
                }

                // This runs for any uiAction. For example, uiAction 2 skips both branches and only
                // toggles load-more.
                val hasMoreData = action.hasMoreData

                // Load-more is enabled only while the response reports more data.
                refreshLayout.setEnableLoadMore(hasMoreData)
            }.onFailure { CommonUtils.logGlobalError("audio room custom event page error: ", it) }

        }.onFailure {
            // 错误处理：完成动作并恢复状态
            refreshLayout.finishRefresh()
            // A failed result ends both animations, because this branch does not know whether a
            // refresh or a load-more was running.
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * 更新按钮状态
     */
    fun updateBookState(param: CylaRaCustomEventBookParam, booked: Boolean) {
        runCatching {
            // Rows are matched by room id against the booked event's id.
            val index = adapter.data.indexOfFirst { it.id == param.eventId }
            // An id that is not in the list is ignored.
            if (index >= 0) {
                adapter.data.getOrNull(index)?.isBooked = booked
                // The payload lets the adapter rebind only what changed for this row, if its bind
                // checks payloads.
                adapter.notifyItemChanged(index, CylaRaPayload.CustomEventBookStateChange)
            }
        }.onFailure { CommonUtils.logGlobalError("custom event refresh book state error: ", it) }

    }
}

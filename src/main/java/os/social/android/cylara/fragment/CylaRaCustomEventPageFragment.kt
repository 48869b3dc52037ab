/*
 * Shows one tab of custom-event rooms, loading pages through the view model and rendering them in
 * the page view. initView reads the tab's event type and room id from the saved state or the
 * arguments, wires the refresh, load-more, book and item-click listeners, then requests page 0.
 * initListeners collects the room and booking flows and the global refresh events on the view
 * lifecycle scope. Every room request carries the current tabData filters.
 */
package os.social.android.cylara.fragment

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import os.social.android.R
import app.webbridge.H5Urls
import os.social.android.browser.BrowserActivity
import os.social.android.cylara.data.CylaRaCustomEventTabData
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import app.event.UiEvent
import app.event.EventBus
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.CylaRaFragmentCustomEventPageBinding

/**
 * 定制活动 Tab 子 Fragment
 */
class CylaRaCustomEventPageFragment :
    BaseFragment<CylaRaCustomEventViewModel, CylaRaFragmentCustomEventPageBinding>() {

    /** Tab 信息：eventType + roomId */
    var tabData: CylaRaCustomEventTabData? = null

    /** Set by the tab pager: handles an item click; a null result leaves the click to the event page. */
    var callback: ((CylaRaCustomEventRoom) -> Any?)? = null

    override fun getLayoutId(): Int = R.layout.audio_room_fragment_custom_event_page

    override fun initView(savedInstanceState: Bundle?) {
        // If the view model or binding is missing, nothing is wired and tabData stays unread, so
        // later requests send null filters.
        val vm = viewModelOrNull ?: return
        val b = dataBindingOrNull ?: return

        // The untyped getParcelable overload is deprecated, and it is still used below API 33.
        @Suppress("DEPRECATION")
        tabData = try {
            val readTab = { bundle: Bundle ->
                when {
                    Build.VERSION.SDK_INT >= 33 ->
                        bundle.getParcelable("intent_key_custom_event_tab", CylaRaCustomEventTabData::class.java)
                    else ->
                        bundle.getParcelable<CylaRaCustomEventTabData>("intent_key_custom_event_tab")
                }
            }
            // 优先从保存状态读取，读不到时回退到 arguments
            savedInstanceState?.let(readTab) ?: arguments?.let(readTab)
        } catch (e: Throwable) {
            // Any failure while reading the parcel leaves tabData null, so rooms are requested
            // without an event type or room id.
            null
        }

        b.pageView.apply {
            // A refresh restarts at page 0 with the same tab filters.
            setOnRefreshListener { vm.getCustomEventRooms(0, tabData?.eventType, tabData?.roomId) }
            setOnLoadMoreListener { vm.loadMoreRooms(tabData?.eventType, tabData?.roomId) }
            onBookClickListener = { room -> vm.onCustomEventRoomClick(context, room) }
            // If callback is null or returns null, the H5 activity-room page for the room's id
            // opens in the browser.
            onCustomEventItemClickListener = { roomEntity ->
                callback?.invoke(roomEntity) ?: BrowserActivity.openDefault(this@CylaRaCustomEventPageFragment.context, H5Urls.getActivityRoomUrl(roomEntity.id))
            }
        }

        vm.getCustomEventRooms(
            page = 0,
            eventType = tabData?.eventType,
            roomId = tabData?.roomId
        )
    }

    override fun initData() {}

    override fun initListeners() {
        val vm = viewModelOrNull ?: return
        val b = dataBindingOrNull ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an older result that is still rendering when a newer one
            // arrives, and collection stops with the view lifecycle.
            vm.roomsFlow.collectLatest { result ->
                b.pageView.onRoomsLoaded(result, tag = "custom_event_tab_pager")
            }
        }

        // Only successful booking results update the item state, because getOrNull turns a failure
        // into null and the failure is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.bookingFlow.collectLatest { result ->
                result.getOrNull()?.let { (roomId, booked) ->
                    b.pageView.updateBookState(roomId, booked)
                    // The booking result is handled only while the fragment still has a context.
                    context?.let { CylaRaCustomEventViewModel.handleBookResult(it, roomId, booked) }
                }
            }
        }

        // 收到活动房间的刷新事件时重新加载第一页
        viewLifecycleOwner.lifecycleScope.launch {
            // Only RefreshPage events whose type is "activity_room" reload page 0, and other event
            // types are ignored.
            EventBus.eventFlow
                .filter { it is UiEvent.RefreshPage }
                .map { it as UiEvent.RefreshPage }
                .collectLatest { event ->
                    if (event.type == "activity_room") {
                        vm.getCustomEventRooms(0, tabData?.eventType, tabData?.roomId)
                    }
                }
        }
    }
}

/*
 * Keeps a gift selection (tab, page, slot within the page, and gift) in the group adapter's
 * pageTracker, and keeps the tab ViewPager2, each tab's Banner pages and each page's RecyclerView
 * adapter in step with it. refreshGiftList applies new data: it rebuilds the selection from the
 * previous or pending gift, rebinds the tabs, then either resets the current tab or walks the
 * views to the target slot, guarded by isGiftSelecting. Tab and page changes go through the
 * resetPosition methods, which prefer the last sent gift's slot and otherwise use slot 0.
 * Subclasses supply the adapter, the scene type, the reload and the selection callback, and a bus
 * event triggers reloads.
 */
package os.social.android.giftknapsack.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.postDelayed
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log.AppLog
import app.event.UiEvent
import app.event.EventBus
import app.gift2.GiftSelectionEvent
import app.gift2.GiftSelectionState.LastSentGiftState
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.util.CommonUtils
import os.android.lib.pop.enums.PopupPosition
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.view.CylaRaGiftNumberMorePopupView
import os.social.android.common.fragment.BaseFragment
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.view.GiftNumberMorePopupView
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.DisplayUtils
import os.social.android.utils.showDoubleCheckDialog
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils
import os.social.android.utils.ToastUtils
import com.youth.banner.Banner
import os.social.tablayout.OSSlidingTabLayout
import os.android.lib.pop.core.PopupInfo
import app.stats.StatsReporter

abstract class BaseGiftFragment<VM : ViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    companion object {
        /**
         * Opens the recharge popup with a charge scene mapped from sceneType: 1, 2 and 3 go to the
         * active 1v1, audio room and family scenes, and 0 or any other value goes to none. It then
         * reports a button click. The report is sent even when the fragment has no context;
         * page_name and consume_scenario are added only when a context exists.
         */
        fun showTopUpPopup(fragment: BaseGiftFragment<*, *>) {
            fragment.context?.apply {
                RechargePopupView.checkShow(this, fragment.lifecycleScope, when (fragment.sceneType) {
                    0 -> ChargeSceneEnum.SCENE_NONE
                    1 -> ChargeSceneEnum.SCENE_1V1_GIFT_ACTIVE
                    2 -> ChargeSceneEnum.SCENE_AUDIO_ROOM_GIFT_ACTIVE
                    3 -> ChargeSceneEnum.SCENE_FAMILY_GIFT_ACTIVE
                    else -> ChargeSceneEnum.SCENE_NONE
                }, "")
            }
            val data = mutableMapOf<String, String>("button_name" to "topup_button")
            val contextForPage = fragment.context
            if (contextForPage != null) {
                // page_name is added only when the reporter returns a name for the host context's
                // class, while consume_scenario is filled whenever a context exists.
                val pageName = StatsReporter.pageNameFor(contextForPage::class.java.simpleName)
                if (pageName != null) {
                    data["page_name"] = pageName
                }
            }
            fragment.context?.apply {
                data["consume_scenario"] = StatsReporter.channelFor(this::class.java.simpleName)
            }

            StatsReporter.reportEvent("gift_panel_buttonclick", data)
        }
    }

    /**
     * Created on first use and reused after that. Its click listener is set only at creation, so
     * it keeps the first TextView and callback it was given.
     */
    var giftNumberPopup: GiftNumberMorePopupView? = null
    /**
     * Fallback id used by initGiftSelectionState when nothing was selected yet. A gift with this
     * id also becomes the last sent state.
     */
    var pendingGiftId: String? = null

    abstract val adapter: GiftGroupAdapter
    abstract val sceneType: Int
    /**
     * The second argument is true when a bag gift runs out, false for bus events, and isReturn for
     * send errors.
     */
    abstract fun refreshGifts(isMoved: Boolean, isLastPage: Boolean)
    abstract fun onGiftSelectionChanged(giftInfo: GiftInfo?)

    /**
     * Returns false and shows feedback when the send must stop. That happens when the selected tab
     * is the group with id "-1000" and has no gifts, or when the account's wealth level (0 if
     * missing or not numeric) is below the gift's threshold; e.g. level 3 against threshold 5
     * shows the dialog. Returns true when there is no tab layout, and also when any step throws.
     */
    fun checkWealthLevel(
        giftTabLayout: OSSlidingTabLayout?, adapter: GiftGroupAdapter, selectedGift: GiftInfo
    ): Boolean {
        try {
            val selectedPosition = giftTabLayout?.currentTab ?: return true
            val tabInfo = adapter.giftGroups.getOrNull(selectedPosition)
            if (tabInfo?.id == "-1000" && tabInfo.gifts.isEmpty()) {
                ToastUtils.show(ResourceUtils.getString2(R.string.bag2))
                return false
            }
            val accountInfo = AccountCenter.getAccountInfo()
            val level = StringUtils.toIntOrDefault(0, accountInfo?.wealthLevel)
            if (level < selectedGift.wealthLevelThreshold) {
                context?.let {
                    showDoubleCheckDialog(
                        it,
                        getString(R.string.prompt),
                        ResourceUtils.getString2(R.string.level1),
                        { },
                        ResourceUtils.getString2(R.string.level2)
                    )
                }
                return false
            }
        } catch (e: Throwable) {
            // ignored
        }
        return true
    }

    /**
     * Returns true when the code is handled here and false for any other code, so the caller
     * handles the rest. Codes 222 and 107101 reload the list, and in scene 3 they also toast the
     * server message. Code 1001 maps scenes 1 to 3 to passive charge scenes, opens the recharge
     * popup for uid (empty when null) and toasts the balance text. Scene 0 or an unknown scene
     * shows nothing but still returns true.
     */
    fun handleSendGiftError(e: ApiException, uid: String?, isReturn: Boolean): Boolean {
        val errorCode = e.code
        val errorMessage = e.message
        AppLog.error("tag_gift_board", "send gift error: $errorCode, msg: $errorMessage")
        when (errorCode) {
            222, 107101 -> {
                refreshGifts(false, isReturn)
                if (sceneType == 3 && !errorMessage.isNullOrEmpty()) {
                    ToastUtils.show(e.message)
                }
                return true
            }

            1001 -> {
                val chargeScene = when (sceneType) {
                    0 -> null
                    1 -> ChargeSceneEnum.SCENE_1V1_GIFT_PASSIVE
                    2 -> ChargeSceneEnum.SCENE_AUDIO_ROOM_GIFT_PASSIVE
                    3 -> ChargeSceneEnum.SCENE_FAMILY_GIFT_PASSIVE
                    else -> null
                }
                chargeScene?.let {
                    context?.apply {
                        RechargePopupView.checkShow(this, lifecycleScope, it, uid ?: "")
                        ToastUtils.show(getString(R.string.insufficient_balance))
                        return true
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Empty hook; refreshBagItem calls it when a bag gift's count reaches zero.
     */
    open fun onGiftSelected(gift: GiftInfo) {

    }

    /**
     * Stores the current tab, page and slot together with the given gift as the last sent state,
     * which the resetPosition methods read to restore the slot.
     */
    fun saveGiftSelection(giftInfo: GiftInfo) {
        adapter.pageTracker.lastSentState = LastSentGiftState(
            adapter.pageTracker.tabIndex,
            adapter.pageTracker.pageIndex,
            adapter.pageTracker.count,
            giftInfo
        )
    }

    /**
     * Chooses the id to select: the tracker's selected gift once the state is initialized,
     * otherwise pendingGiftId. It returns with nothing changed when neither exists. A gift's flat
     * index in its group splits into page and slot at eight gifts per page, e.g. index 19 gives
     * page 2, slot 3.
     */
    fun initGiftSelectionState(giftGroupList: List<GiftGroupInfo>) {

        val isGiftSelected = adapter.pageTracker.isStateInitialized
        CommonUtils.logGiftBoard("initGiftSelectionState -> isStateInitialized: $isGiftSelected")
        val giftId = if (isGiftSelected && adapter.pageTracker.selectedGift != null) {
            adapter.pageTracker.selectedGift?.uniqueId
        } else {
            pendingGiftId
        }
        if (giftId == null) {
            return
        }

        // The loops do not stop at the first match, so if the id occurs in several groups, the
        // last occurrence wins.
        var targetGift: GiftInfo? = null
        giftGroupList.forEachIndexed { ig, g ->
            g.gifts.forEachIndexed { ix, gift ->
                if (gift.uniqueId == giftId) {
                    val targetPageIndex = ix / 8
                    val targetGiftIndex = ix % 8
                    adapter.pageTracker.tabIndex = ig
                    adapter.pageTracker.pageIndex = targetPageIndex
                    adapter.pageTracker.count = targetGiftIndex
                    adapter.pageTracker.selectedGift = gift

                    targetGift = gift
                }

                // This check is separate from the selection match, so the pending gift sets the
                // last sent state even while an earlier selected gift is being restored.
                if (gift.uniqueId == pendingGiftId) {
                    val targetPageIndex = ix / 8
                    val targetGiftIndex = ix % 8
                    adapter.pageTracker.lastSentState = LastSentGiftState(
                        ig, targetPageIndex, targetGiftIndex, gift
                    )
                }
            }
        }

        // When the id is missing from the new list, the selection falls back to tab 0, page 0,
        // slot 0 with the first gift of the first group, or null if the list is empty.
        if (targetGift == null) {
            CommonUtils.logGlobalError("init gift selection state, target gift not found!!", null)
            adapter.pageTracker.tabIndex = 0
            adapter.pageTracker.pageIndex = 0
            adapter.pageTracker.count = 0
            adapter.pageTracker.selectedGift = giftGroupList.firstOrNull()?.gifts?.firstOrNull()
            return
        }

        CommonUtils.logGiftBoard("init gift selection state, find target gift: ${targetGift?.name}")
    }

    /**
     * Runs on a tab change. The tab index is stored even while isGiftSelecting is set, and the
     * rest is then skipped so a running selectTargetGift keeps its target slot. Otherwise the
     * tracker moves to page 0 at the chosen slot, the views are reset, and onGiftSelectionChanged
     * receives the gift.
     */
    fun resetPositionOnGroupSelected(position: Int) {

        adapter.pageTracker.tabIndex = position

        if (adapter.pageTracker.isGiftSelecting) {
            CommonUtils.logGiftBoard("reset group position ignored, isGiftSelecting: ${adapter.pageTracker.isGiftSelecting}")
            return
        }

        try {
            CommonUtils.logGiftBoard("resetSelectedPositionOnGroupSelected -> position: $position")

            var targetGiftPosition = 0
            adapter.pageTracker.lastSentState?.run {
                // Slot 0 is excluded because it is already the default. E.g. a last send at tab 2,
                // page 0, slot 5 makes selecting tab 2 pick slot 5, while a last send on page 1
                // leaves slot 0.
                if (giftTab == position && giftPage == 0 && giftCount != 0) {
                    targetGiftPosition = giftCount
                    CommonUtils.logGiftBoard("select last sent gift when group selected -> target position:$targetGiftPosition")
                }
            }

            // An out-of-range tab or slot yields a null selection instead of throwing.
            val targetGift = adapter.giftGroups.getOrNull(position)?.gifts?.getOrNull(targetGiftPosition)

            adapter.pageTracker.pageIndex = 0
            adapter.pageTracker.selectedGift = targetGift
            adapter.pageTracker.count = targetGiftPosition
            adapter.pageTracker.isStateInitialized = true

            // If no banner pair is registered for this tab yet, the view reset is retried once, 64
            // ms later, on the root view. The tracker and callback below are updated immediately
            // either way.
            val pagerAdapters = adapter.pagerAdapters[position]
            if (pagerAdapters != null) {
                resetViewPagerOnGroupSelected(adapter, position, targetGiftPosition)
            } else {
                dataBindingOrNull?.root?.postDelayed(64) {
                    resetViewPagerOnGroupSelected(adapter, position, targetGiftPosition)
                }
            }
            // Tags the gift with 3 on a group change, against 2 set by
            // resetRecyclerViewOnPageSelected.
            targetGift?.localResumeFrom = 3
            onGiftSelectionChanged(targetGift)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("reset group position error: ", e)
        }
    }

    /**
     * Runs on a page change within the current tab. The slot is chosen now: the last sent slot
     * when it was on this tab and page and non-zero, else 0. The adapter lookup and the selection
     * callback run in a task posted to the root view.
     */
    fun resetPositionOnPageSelected(position: Int) {
        try {
            CommonUtils.logGiftBoard("resetSelectedPositionOnPageSelected -> position: $position")

            // The tab index is captured before posting, so the posted task uses the tab that was
            // current at the page change.
            val pagerAdapter = adapter
            val tabIndex = adapter.pageTracker.tabIndex

            var targetGiftPosition = 0
            adapter.pageTracker.lastSentState?.run {
                if (giftTab == tabIndex && giftPage == position && giftCount != 0) {
                    targetGiftPosition = giftCount
                    CommonUtils.logGiftBoard("select last sent gift when page selected -> target position:$targetGiftPosition")
                }
            }

            adapter.pageTracker.count = targetGiftPosition

            dataBindingOrNull?.root?.post {
                resetRecyclerViewOnPageSelected(pagerAdapter, tabIndex, position, targetGiftPosition)
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("reset page position error: ", e)
        }
    }

    /**
     * Only bag gifts are affected. It subtracts position × pageData.size from the stored count (an
     * unparsable count counts as 0) and clamps at 0. E.g. count 10, position 3 and two entries
     * leave 4, which is written back, and the selected cell is redrawn. Count 5 with the same
     * input reaches 0, which clears the selection, calls onGiftSelected and reloads the list.
     */
    fun refreshBagItem(giftInfo: GiftInfo, position: Int, pageData: List<String>) {
        if (giftInfo.isBagGift) {
            try {
                val selectedPosition = adapter.pageTracker.count
                val selectedAdapter: RecyclerView.Adapter<*>? = adapter.pageTracker.adapter

                var remainNumber = StringUtils.toIntOrDefault(
                    0, giftInfo.bagGiftNumber
                ) - (position * pageData.size)
                if (remainNumber < 0) remainNumber = 0
                CommonUtils.logGiftBoard("remainNumber = $remainNumber, refresh bag -> selectedPosition: $selectedPosition, selectedAdapter：${selectedAdapter}")
                if (remainNumber <= 0) {
                    adapter.pageTracker.count = 0
                    adapter.pageTracker.selectedGift = null
                    adapter.pageTracker.adapter = null
                    onGiftSelected(giftInfo)

                    refreshGifts(false, true)
                } else {
                    giftInfo.bagGiftNumber = remainNumber.toString()
                    // A slot of -1 means no cell is selected, so nothing is redrawn. The payload
                    // lets a payload-aware bind refresh only part of the cell.
                    if (selectedPosition > -1) {
                        selectedAdapter?.notifyItemChanged(
                            selectedPosition, GiftSelectionEvent.BagGiftRefreshEvent
                        )
                    }
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("refresh bag item error: ", e)
            }
        }
    }

    /**
     * Applies a new list. The old tab, page, slot and gift are captured before
     * initGiftSelectionState can change them. If all four match afterwards, the views already show
     * that gift and no walk starts. A bag refresh skips the rebuild and resets the current tab to
     * page 0, slot 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshGiftList(
        mAdapter: GiftGroupAdapter,
        giftGroupList: List<GiftGroupInfo>,
        tabLayout: OSSlidingTabLayout,
        viewPager: ViewPager2,
        param: GiftListRequestParam
    ) {
        try {
            CommonUtils.logGiftBoard("start refresh gift list =======>")
            val oldTabIndex = adapter.pageTracker.tabIndex
            val oldPageIndex = adapter.pageTracker.pageIndex
            val oldSelectedPosition = adapter.pageTracker.count
            val oldSelectedGift = adapter.pageTracker.selectedGift

            // 初始化 giftSelectionState
            if (!param.isRefreshBag) {
                initGiftSelectionState(giftGroupList)
            }

            //update gift list
            mAdapter.giftGroups = giftGroupList
            mAdapter.notifyDataSetChanged()

            // 尝试更新 TabLayout 标题
            val giftGroupTitles = giftGroupList.map { it.name }
            // 如果 TabLayout 标题存在，则关联 ViewPager
            if (giftGroupTitles.isNotEmpty()) {
                // An empty list leaves the tab layout's earlier binding untouched.
                tabLayout.setViewPager(viewPager, giftGroupTitles)
            }

            val isReselected = adapter.pageTracker.tabIndex == oldTabIndex
                    && adapter.pageTracker.pageIndex == oldPageIndex
                    && adapter.pageTracker.count == oldSelectedPosition
                    && adapter.pageTracker.selectedGift?.uniqueId == oldSelectedGift?.uniqueId
            if (param.isRefreshBag) {
                val targetGroupPosition = adapter.pageTracker.tabIndex
                adapter.pageTracker.pageIndex = 0
                adapter.pageTracker.count = 0
                // Posted so the reset runs after the pager has handled the data change.
                viewPager.post {
                    resetPositionOnGroupSelected(targetGroupPosition)
                }
            } else {
                if (!isReselected) {
                    // While set, tab changes caused by the walk do not reset the slot in
                    // resetPositionOnGroupSelected.
                    adapter.pageTracker.isGiftSelecting = true
                    lifecycleScope.launch {
                        selectTargetGift(viewPager)
                    }

                    //超时保护：如果超过 1 秒仍未完成，强制取消选中状态
                    lifecycleScope.launch {
                        delay(1000)
                        adapter.pageTracker.isGiftSelecting = false
                        CommonUtils.logGiftBoard("timeout set isGiftSelecting to false, for safety")
                    }
                }
            }
            CommonUtils.logGiftBoard("selected gift: ${adapter.pageTracker.selectedGift?.id}-${adapter.pageTracker.selectedGift?.name}, isReselected: $isReselected, isRefreshBag: ${param.isRefreshBag}")
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("refresh gift list error: ", e)
        }
    }

    /**
     * Walks the views to the tracker's target in three suspended steps. First it switches the
     * ViewPager2 to the tab and waits for that tab's banner. Then it moves the banner to the page
     * and waits for that page's RecyclerView. Finally it selects the slot in the page's
     * GiftAdapter and registers that adapter. The targets are read once at the start, so later
     * tracker changes do not redirect the walk.
     */
    private suspend fun selectTargetGift(targetViewPager: ViewPager2) {
        val startTimestamp = System.currentTimeMillis()

        val targetGroupPosition = adapter.pageTracker.tabIndex
        val targetPagePosition = adapter.pageTracker.pageIndex
        val targetGiftPosition: Int = adapter.pageTracker.count

        // Each step resumes once the view of the previous step has been laid out
        val targetBanner = suspendCancellableCoroutine<Banner<*, *>> { cont ->
            try {
                targetViewPager.setCurrentItem(targetGroupPosition, false)
                targetViewPager.post {
                    adapter.pagerAdapters[targetGroupPosition]?.let { cont.resume(it.first) }
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("selectLastSentGiftGroup error: ", e)
            }
        }

        val targetRecycler = suspendCancellableCoroutine<RecyclerView> { cont ->
            try {
                // The banner's item index is offset by its startPosition, while the indicator
                // takes the plain page index.
                targetBanner.setCurrentItem(targetBanner.startPosition + targetPagePosition, false)
                targetBanner.indicator?.onPageSelected(targetPagePosition)
                targetBanner.post {
                    adapter.pagerAdapters[targetGroupPosition]?.second?.pageAdapters?.get(targetPagePosition)?.let {
                        cont.resume(it.first)
                    }
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("selectLastSentGiftPage error: ", e)
            }
        }

        // This step always resumes, even when the RecyclerView's adapter is not a GiftAdapter.
        suspendCancellableCoroutine<Unit> { cont ->
            targetRecycler.post {
                (targetRecycler.adapter as? GiftAdapter)?.let { giftAdapter ->
                    giftAdapter.setSelectedPosition(targetGiftPosition)
                    adapter.pageTracker.adapter = giftAdapter
                }
                cont.resume(Unit)
            }
        }

        // Cleared here when the walk completes; otherwise the one-second timer clears it.
        adapter.pageTracker.isGiftSelecting = false

        val costTime = System.currentTimeMillis() - startTimestamp
        CommonUtils.logGiftBoard("select last sent gift cost time: ${costTime}ms")
    }

    /**
     * Selects the slot on the given page of the given tab and publishes it. The gift at that slot
     * becomes the selected gift, or null if the page holds fewer gifts. The page's GiftAdapter
     * becomes the tracker's adapter, and onGiftSelectionChanged receives the gift tagged 2.
     * Nothing happens when the tab or page has no registered adapters.
     */
    fun resetRecyclerViewOnPageSelected(
        targetAdapter: GiftGroupAdapter, selectedGroupIndex: Int, selectedPosition: Int, targetPosition: Int
    ) {
        try {
            CommonUtils.logGiftBoard("resetRecyclerViewOnPageSelected -> groupPosition: $selectedGroupIndex, pagePosition: $selectedPosition, targetGiftPosition: $targetPosition")
            targetAdapter.pagerAdapters[selectedGroupIndex]?.let {

                val pagerAdapter = it.second
                pagerAdapter.pageAdapters.get(selectedPosition)?.let {
                    val giftAdapter = it.second
                    val targetGift = giftAdapter.giftList.getOrNull(targetPosition)
                    giftAdapter.setSelectedPosition(targetPosition)
                    adapter.pageTracker.selectedGift = targetGift
                    adapter.pageTracker.adapter = giftAdapter
                    targetGift?.localResumeFrom = 2
                    onGiftSelectionChanged(targetGift)
                    adapter.pageTracker.isStateInitialized = true
                    CommonUtils.logGiftBoard("reset page select gift: ${targetGift?.name}")
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("reset page position error1: ", e)
        }
    }

    /**
     * Moves the tab's banner back to page 0 and marks the slot in that page's GiftAdapter. Unlike
     * the page variant, it leaves selectedGift and the callback alone, because
     * resetPositionOnGroupSelected has already set them.
     */
    fun resetViewPagerOnGroupSelected(
        targetAdapter: GiftGroupAdapter, selectedGroupIndex: Int, targetPosition: Int
    ) {
        try {
            CommonUtils.logGiftBoard("resetViewPagerOnGroupSelected -> groupPosition: $selectedGroupIndex, targetGiftPosition: $targetPosition")
            targetAdapter.pagerAdapters[selectedGroupIndex]?.let {

                val pagerBanner = it.first
                val pagerAdapter = it.second

                // The group reset always shows the first page (the looping banner's start
                // position) and moves the indicator with it, which matches the page 0 check in
                // resetPositionOnGroupSelected.
                pagerBanner.setCurrentItem(pagerBanner.startPosition, false)
                pagerBanner.indicator?.onPageSelected(0)

                pagerAdapter.pageAdapters.get(0)?.let {
                    val giftAdapter = it.second
                    val targetGift = giftAdapter.giftList.getOrNull(targetPosition)
                    giftAdapter.setSelectedPosition(targetPosition)
                    adapter.pageTracker.adapter = giftAdapter
                    CommonUtils.logGiftBoard("reset group select gift: ${targetGift?.name}, giftAdapter:${System.identityHashCode(giftAdapter)}")
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("reset group position error1: ", e)
        }
    }

    /**
     * Reports the giveaway button click with the same fields as showTopUpPopup, without opening
     * anything.
     */
    fun onGiveawayClicked() {
        val data = mutableMapOf<String, String>("button_name" to "giveaway_button")
        val contextForPage = context
        if (contextForPage != null) {
            val pageName = StatsReporter.pageNameFor(contextForPage::class.java.simpleName)
            if (pageName != null) {
                data["page_name"] = pageName
            }
        }
        context?.apply {
            data["consume_scenario"] = StatsReporter.channelFor(this::class.java.simpleName)
        }
        StatsReporter.reportEvent("gift_panel_buttonclick", data)
    }

    /**
     * Shows the quantity picker above view, filled with the selected gift's numbers, or an empty
     * list when nothing is selected. Scene 2 uses a different popup class. Picking a number writes
     * it into the cached view and passes it to the cached callback. Nothing is shown without an
     * activity.
     */
    fun showGiftNumberPopup(view: TextView?, onNumberClick: (Int) -> Unit) {
        if (view == null) return
        if (giftNumberPopup == null) {
            giftNumberPopup = context?.let {
                if (sceneType == 2) CylaRaGiftNumberMorePopupView(it) else GiftNumberMorePopupView(it)
            }
            giftNumberPopup?.onGiftNumberClickListener = { number ->
                view.text = number.toString()
                onNumberClick(number)
            }
        }

        val selectedGift = adapter.pageTracker.selectedGift
        val numbers = selectedGift?.numbers ?: emptyList()
        giftNumberPopup?.apply {
            this.numbers = numbers
        }

        activity?.let {
            PopupInfo().apply {
                hasShadowBg = true
                dismissOnBackPressed = true
                autoDismiss = true
                hasShadowBg = true

                // Keeps the popup after dismissal so the cached giftNumberPopup can be shown
                // again.
                isDestroyOnDismiss = false
                isViewMode = true
                offsetX = 0
                offsetY = -1

                dismissOnTouchOutside = true

                atView = view
                popupPosition = PopupPosition.Top
                hasShadowBg = false
                moveUpToKeyboard = false

                offsetX = DisplayUtils.dpToPx(-64f)
                offsetY = DisplayUtils.dpToPx(4f)

                offsetY = 0
            }.let {
                giftNumberPopup?.let { popup ->
                    popup.popupInfo = it
                    popup.show()
                }
            }
        }
    }

    /**
     * Reports a backpack exposure only when the tab at position has id "-1000" and a context
     * exists; other tabs send nothing.
     */
    fun showBagExposure(mAdapter: GiftGroupAdapter, position: Int) {
        try {
            val tab = mAdapter.giftGroups.getOrNull(position)
            if (tab?.id == "-1000") {
                val context = this.context ?: return
                val data = linkedMapOf<String, String>()
                StatsReporter.pageNameFor(context::class.java.simpleName)?.let {
                    data["page_name"] = it
                }

                data["exposure_scene"] = StatsReporter.channelFor(context::class.java.simpleName)
                StatsReporter.reportEvent("backpack_exposure", data)
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("bag show error: ", e)
        }
    }

    /**
     * Cancels the scale animator of every page adapter in every tab. Each cancel has its own try,
     * so one failure does not skip the rest.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {

            adapter.pagerAdapters.forEach {
                it.value.second.run {
                    pageAdapters.forEach {
                        val giftAdapter = it.value.second
                        try {
                            giftAdapter.scaleAnimator?.cancel()
                        } catch (e: Throwable) {
                            CommonUtils.logGlobalError("cancel gift animator error: $e", null)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("cancel gift animator error: ", e)
        }
    }

    /**
     * Final, so subclasses cannot override it. Collection is bound to the view lifecycle, so each
     * RefreshGiftListEvent reloads the list while the view exists, and collection stops when the
     * view is destroyed.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.eventFlow.filterIsInstance<UiEvent.RefreshGiftListEvent>().collect {
                refreshGifts(false, false)
            }
        }
    }
}

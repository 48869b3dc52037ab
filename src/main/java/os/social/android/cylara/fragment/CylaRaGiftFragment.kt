/*
 * Shows the audio-room gift board: it restores room info, the focused recipient, a preselected
 * gift and the tab, loads gift groups and account balances through the view model, and renders
 * them into a tab strip and pager. Changes in gift selection reset the count, the banner and the
 * send button. sendGift resolves recipients from the focused user or the mic selection and hands
 * them to the view model with result callbacks. A combo event stream drives a continue-send view,
 * and ComboTypeRegistry keeps a per-continueSendId visibility state that both
 * hideContinueSendButton and the combo collector read and write.
 */
package os.social.android.cylara.fragment

import actions.CallbackDispatcher
import actions.GiftBannerCallback
import actions.GiftFragmentCallback
import actions.GiftItemClickListener
import actions.UserInfoCallback
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.GiftSendCallback
import app.callbacks.ActionDispatcher
import ui.util2.getStringArgument
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView
import app.queue.ClickActionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import listeners.ChatBubbleCache
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaGiftGroupAdapter
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.finance.PayCenter
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.fragment.BaseGiftFragment
import os.social.android.giftknapsack.viewmodel.GiftViewModel
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import gift.combo.ComboEvent
import gift.combo.ComboFlows
import gift.combo.ComboTypeRegistry
import gift.combo.NumberUpdater
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.RichTextHelper
import os.social.android.utils.loadImageSimple
import gift.combo.LayoutBinder
import app.gift.GiftCache
import os.social.tablayout.listener.OnTabSelectListener
import app.util.CommonUtils
import unnamed.ViewActionHandler

/**
 * Fragment for displaying the gift board, where users can view and select gifts.
 */
class CylaRaGiftFragment : BaseGiftFragment<GiftViewModel, FragmentCylaRaGiftBinding>() {

    /**
     * Restored in initView from saved state first, then arguments, under "room_info", and saved
     * back in onSaveInstanceState. While it is null, refreshGifts and sendGift return without
     * doing anything.
     */
    var cylaRaInfo: CylaRaInfo? = null

    /**
     * The focused recipient. When it is null, sendGift sends to whatever the mic list has
     * selected.
     */
    var userId: String? = null

    /**
     * Only read back from the arguments, logged and saved again; nothing else in this class
     * branches on it.
     */
    var fromSource: String? = null

    /**
     * A single instance, so the same object added to PayCenter.listeners in initData is the one
     * removed in onDestroy. After a payment result it re-fetches balances, which reach the UI
     * through the accountBalances observer.
     */
    val payListener = object : PayCenter.PayResultListener {
        override fun onResult() {
            viewModelOrNull?.getAccountBalances()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_gift

    /**
     * A single adapter whose pageTracker holds the selected gift and tab index that most methods
     * here read.
     */
    val giftAdapter: CylaRaGiftGroupAdapter = CylaRaGiftGroupAdapter()

    override val adapter: GiftGroupAdapter get() = giftAdapter

    /**
     * Requests balances and an immediate gift-list load without clearing the cache. Results arrive
     * through the observers set up in createObserver.
     */
    override fun onAfterInit() {
        viewModelOrNull?.getAccountBalances()
        refreshGifts(true, false)
    }

    override val sceneType: Int = 2

    /**
     * If the newly selected gift already carries a continue-send id, its combo is ended so the
     * continue button does not linger over the new selection.
     */
    override fun onGiftSelected(gift: GiftInfo) {
        gift.continueSendId?.let {
            hideContinueSendButton(it)
        }
    }

    /**
     * Without a room id no request is sent. The response is consumed by the giftListFlow collector
     * in createObserver.
     */
    override fun refreshGifts(immediately: Boolean, clearCache: Boolean) {
        val roomId = cylaRaInfo?.profile?.roomId ?: return
        viewModelOrNull?.getGiftGroupList(
            GiftListRequestParam(
                GiftRequestScene.AUDIO_ROOM_GIFT_LIST,
                immediately,
                roomId,
                clearCache
            )
        )
    }

    /**
     * Resets the count to the gift's first allowed number, or 1, so a count chosen for the
     * previous gift is not kept. For example, numbers [10, 99] give a count of 10. Failures are
     * logged instead of thrown.
     */
    override fun onGiftSelectionChanged(selectedGift: GiftInfo?) {
        runCatching {
            dataBindingOrNull?.let {
                it.sendGroup.setVisibleIf(selectedGift?.isSupportSendButton())
                val selectedNumber = selectedGift?.numbers?.firstOrNull() ?: 1
                viewModelOrNull?.count?.value = selectedNumber
                it.numberTV.text = selectedNumber.toString()
                updateBanner()
                updateSendButton()
            }
        }.onFailure { CommonUtils.logGlobalError("reset gift state error: ", it) }
    }

    /**
     * from is recorded on the gift as localSendButtonFrom and logged, so callbacks can tell which
     * button started the send.
     */
    fun sendGift(from: Int) {
        val selectedUserId = userId

        // Determine the target users for this gift send:
        // 1. If a specific user is in focus: if that user is on mic use the mic list's selection (falling back to that user), else just send to that user
        // 2. If no single user: use all currently selected mic users
        val selectedUserIds = when {
            selectedUserId != null -> {
                // A user counts as on mic when any mic entry holds their id.
                val isOnMic = cylaRaInfo?.mics?.values?.any { it.userId == selectedUserId } == true
                if (isOnMic) {
                    // Even with a focused user, the mic selection wins while that user is on mic.
                    // An empty selection yields an empty list and the toast below, not the focused
                    // user.
                    dataBinding.micUserAdapter?.selectedUserIds?.toList() ?: listOf(selectedUserId)
                } else {
                    listOf(selectedUserId)
                }
            }
            else -> {
                dataBinding.micUserAdapter?.selectedUserIds?.toList() ?: emptyList()
            }
        }

        if (selectedUserIds.isEmpty()) {
            ToastUtils.show(getString(R.string.please_choose_a_gift_recipient))
            return
        }
        val roomInfo = cylaRaInfo ?: return

        val adapter = giftAdapter

        // Sending needs a selected gift and a count; if either is missing the method returns
        // silently, after the recipient check has passed.
        val gift = adapter.pageTracker.selectedGift ?: return
        val count = viewModelOrNull?.count?.value ?: return

        CommonUtils.logGiftBoard(
            "send gift -> userIds: $selectedUserIds, giftId: ${gift.id}, amount: $count, from: $from"
        )

        // The send is aborted when checkWealthLevel rejects the gift for the current tab and
        // adapter.
        if (!checkWealthLevel(dataBindingOrNull?.giftKnapsackSTL, adapter, gift)) {
            return
        }
        // The local send id and source are set on the gift before the request, so the callbacks
        // below see them on the same object.
        gift.createLocalSendIdIfNeed()
        gift.localSendButtonFrom = from
        // Null ids are dropped here, but the success callback still receives the unfiltered list.
        // The first lambda handles the send result and the second handles the other outcome
        // through ViewActionHandler.
        viewModelOrNull?.sendGiftWithCallbacks(
            selectedUserIds.filterNotNull(),
            gift,
            count,
            GiftRequestScene.AUDIO_ROOM_GIFT_SEND,
            CylaRaCommonParam(
                roomInfo.profile.roomId,
                roomInfo.profile.sessionId
            ),
            { GiftSendCallback(gift, this, count, selectedUserIds, 1).invoke(it) },
            { ViewActionHandler(23, this, gift)(it) }
        )

        // Runs right after sendGiftWithCallbacks returns, without waiting for either callback.
        onGiveawayClicked()
    }

    /**
     * Marking the id GONE in the registry makes the combo collector ignore later events for it.
     * The view and the gift's local send id are then reset, and HideOutContinueButton is emitted
     * for other listeners. Accessing viewLifecycleOwner throws when no view exists; runCatching
     * turns that into a log entry.
     */
    fun hideContinueSendButton(id: String) {
        runCatching {
            ComboTypeRegistry.putType(View.GONE, id)
            AppLog.debug(
                "tag_gift_combo",
                "hideContinueSendButton[${Thread.currentThread().name}] continueId = ${id} " +
                        "gone, continueId = ${ComboTypeRegistry.typesOldKey}"
            )
            dataBindingOrNull?.continueSendView?.reset()
            giftAdapter.pageTracker.selectedGift?.resetLocalSendId()
            viewLifecycleOwner.lifecycleScope.launch {
                ComboFlows.flow.emit(
                    ComboEvent.HideOutContinueButton(id)
                )
            }
        }.onFailure {
            AppLog.errorWithThrowable(
                "tag_gift_combo",
                "hideContinueSendButton error",
                it
            )
        }
    }

    /**
     * Ends whatever combo the registry last tracked before deciding on the plain send button, so
     * the two views are not shown together.
     */
    fun updateSendButton() {
        hideContinueSendButton(ComboTypeRegistry.typesOldKey)

        val selectedGift = giftAdapter.pageTracker.selectedGift ?: return
        if (selectedGift.isSupportSendButton()) {
            dataBindingOrNull?.sendGroup.showView()
        } else {
            dataBindingOrNull?.sendGroup.hideSafely()
        }
    }

    /**
     * The whole banner is hidden when no gift is selected or the gift has no banner info.
     */
    fun updateBanner() {
        val binding = dataBindingOrNull ?: return
        val gift = giftAdapter.pageTracker.selectedGift

        binding.bannerCL.apply {
            val info = gift?.bannerInfo
            if (info == null) {
                this.hideSafely()
                return
            }
            this.showView()
            binding.bannerIV.loadImageSimple(info.background)
            val richText = info.richText
            if (richText != null) {
                RichTextHelper.applyRichText(binding.bannerTV, richText, null, 0)
                binding.bannerTV.apply {
                    // A marquee only scrolls while the view is selected and single-line. A repeat
                    // limit of -1 makes it scroll indefinitely.
                    isSelected = true
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    marqueeRepeatLimit = -1
                }
            } else {
                binding.bannerTV.visibility = View.GONE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        val binding = dataBindingOrNull ?: return
        val viewModel = viewModelOrNull ?: return
        viewModel.accountBalances.observe(viewLifecycleOwner) { UserInfoCallback(binding, 2)(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.giftListFlow.collectLatest { result ->
                result.onSuccess { (giftGroups, requestParam) ->
                    refreshGiftList(
                        giftAdapter,
                        giftGroups,
                        binding.giftKnapsackSTL,
                        binding.giftKnapsackVP,
                        requestParam
                    )

                    binding.sendGroup.setVisibleIf(giftAdapter.pageTracker.selectedGift?.itemType != 2)
                    val selectedNumber = giftAdapter.pageTracker.selectedGift
                    val currentNumber = binding.numberTV.text.toString()
                    // The displayed count is kept only if it is still allowed for the selected
                    // gift. For example, "99" with numbers [1, 10, 99] stays, while [1, 10] resets
                    // it to 1. With no selected gift the condition is true, so the count becomes
                    // 1.
                    if (selectedNumber?.numbers?.contains(currentNumber.toIntOrNull()) != true) {
                        viewModel.count.value = giftAdapter.pageTracker.selectedGift?.numbers?.firstOrNull() ?: 1
                        binding.numberTV.text = (giftAdapter.pageTracker.selectedGift?.numbers?.firstOrNull() ?: 1).toString()
                    }
                    updateBanner()
                }
            }
        }
        // User info for the focused recipient, requested in initView, feeds the header through
        // UserInfoCallback.
        viewModel.userInfo.observe(viewLifecycleOwner) { UserInfoCallback(binding, 0)(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only local combo events are handled, and only when their continueId matches the
            // selected gift's continueSendId. Events for other gifts are dropped.
            ComboFlows.sharedFlow
                .filterIsInstance(ComboEvent.LocalSendGiftComboEvent::class)
                .collectLatest {
                    val selectedGift = giftAdapter.pageTracker.selectedGift ?: return@collectLatest
                    if (TextUtils.isEmpty(selectedGift.continueSendId) ||
                        selectedGift.continueSendId != it.continueId
                    ) {
                        return@collectLatest
                    }
                    val continueId = it.continueId
                    // The continue view is shown, with the send group hidden, only when the id has
                    // not been marked GONE and the view is not already visible. The registry then
                    // records VISIBLE.
                    if (!TextUtils.isEmpty(continueId) && ComboTypeRegistry.getType(continueId) != View.GONE) {
                        if (dataBindingOrNull == null ||
                            dataBindingOrNull?.continueSendView == null ||
                            dataBindingOrNull?.continueSendView?.visibility != View.VISIBLE
                        ) {
                            ComboTypeRegistry.putType(View.VISIBLE, continueId)
                            dataBindingOrNull?.sendGroup.hideSafely()
                            dataBindingOrNull?.continueSendView.showView()
                            dataBindingOrNull?.continueSendView?.listener = ChatBubbleCache(this@CylaRaGiftFragment, 5)
                            dataBindingOrNull?.continueSendView?.let { view ->
                                view.postWithSafeBinding(LayoutBinder(view, 1))
                            }
                        }
                    }
                    // Once the id is VISIBLE, each matching event posts a number update with the
                    // event's data. After hideContinueSendButton sets GONE, updates stop.
                    if (ComboTypeRegistry.getType(continueId) == View.VISIBLE) {
                        dataBindingOrNull?.continueSendView?.let { view ->
                            view.postWithSafeBinding(NumberUpdater(view, it.data))
                        }
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in initData, so payment results no longer reach this
        // fragment.
        PayCenter.listeners.remove(payListener)
    }

    /**
     * The keys match those read in initView, so a recreated fragment restores the same room,
     * recipient, gift and tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("room_info", cylaRaInfo)
        outState.putString("user_id", userId)
        outState.putString("selected_id", pendingGiftId)
        outState.putString("from", fromSource)
        outState.putInt("tab", giftAdapter.pageTracker.tabIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val binding = dataBindingOrNull ?: return
        // numberTV is given RTL direction explicitly when the app configuration is right-to-left.
        if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.numberTV.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        PayCenter.listeners.add(payListener) // Listen for PayCenter results to refresh account balances

        val gift = giftAdapter

        binding.bannerCL.setThrottledClickListener { GiftBannerCallback(this, 0)(it) }
        binding.bannerTV.setThrottledClickListener { GiftFragmentCallback(this, 0)(it) }

        binding.micUserAdapter?.onItemClick = ActionDispatcher(27, binding, this)

        binding.allMicIV.setThrottledClickListener {
            ViewActionHandler(24, this, binding)(it)
        }

        binding.giftKnapsackSTL.setOnTabSelectListener(BoardTabListener(binding))
        // Keeps the tab strip in step with swipes. BoardTabListener does the reverse for tab
        // clicks.
        binding.giftKnapsackVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.giftKnapsackSTL.currentTab = position
                resetPositionOnGroupSelected(position)
                showBagExposure(gift, position)
            }
        })
        gift.pageChangeListener = { GiftFragmentCallback(this, 1)(it) }
        // Gift clicks are routed through GiftItemClickListener together with the binding.
        gift.giftClickListener = { a, p, g -> GiftItemClickListener(this, binding)(a, p, g) }

        binding.chargeTV.setThrottledClickListener { CallbackDispatcher(this, 0)(it) }
        binding.numberTV.setThrottledClickListener { GiftFragmentCallback(this, 2)(it) }
        binding.sendTV.setThrottledClickListener { GiftBannerCallback(this, 2)(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // pendingGiftId falls back to the last gift id kept in GiftCache when neither saved state
        // nor arguments provide one.
        userId = getStringArgument(savedInstanceState, "user_id")
        pendingGiftId = getStringArgument(savedInstanceState, "selected_id")
            ?: GiftCache.getStore().decodeString("audio_room_last_sent_gift_id")
        fromSource = getStringArgument(savedInstanceState, "from")
        // If saved state exists, its "tab" is used, and Bundle.getInt returns 0 for a missing key.
        // Otherwise the argument is used, and anything missing or failing becomes 0.
        giftAdapter.pageTracker.tabIndex = runCatching {
            savedInstanceState?.getInt("tab") ?: arguments?.getInt("tab")
        }.getOrNull() ?: 0

        val binding = dataBindingOrNull ?: return
        binding.micUserAdapter = CylaRaGiftBoardMicUserAdapter()

        // Restored before the header block below, which looks up the focused user among this
        // room's mics.
        cylaRaInfo = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "room_info", CylaRaInfo::class.java)
        } ?: arguments?.let {
            BundleCompat.getParcelable(it, "room_info", CylaRaInfo::class.java)
        }

        dataBindingOrNull?.apply {
            ClickActionHandler(26, this@CylaRaGiftFragment, this).let { userNameTagClickAction ->
                val currentUserId = userId
                // With no focused user, or a focused user on a mic, the header is built by the
                // same click action. A user who is not on a mic gets a single-recipient header
                // instead.
                if (currentUserId == null) {
                    userNameTagClickAction(null)
                } else {
                    val info = cylaRaInfo
                    val mic = info?.mics?.values?.firstOrNull { it.userId == currentUserId }
                    if (mic == null) {
                        toEmptyTV.visibility = View.GONE
                        toCL.visibility = View.VISIBLE
                        // The mic icon is shown only when the focused user created the room.
                        toMicIV.visibility = if (currentUserId == info?.creatorUserId) View.VISIBLE else View.GONE
                        toRV.visibility = View.GONE
                        allMicIV.visibility = View.GONE
                        // The fallback header runs only when this call gives null, as it does when
                        // the view model is unavailable.
                        viewModelOrNull?.getUserInfo(currentUserId) ?: userNameTagClickAction(null)
                    } else {
                        userNameTagClickAction(mic)
                    }
                }
            }
        }

        binding.giftKnapsackVP.adapter = giftAdapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.toRV.layoutManager = layoutManager
        binding.toRV.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // getChildAdapterPosition returns -1 for a view not bound to an adapter position,
                // and that case falls through to the middle-item offsets.
                val position = parent.getChildAdapterPosition(view)

                // Three items get offsets of 0|4, 4|4 and 4|0 dp, leaving 8 dp between neighbours
                // and no outer margins. A single item takes only the first branch.
                if (position == 0) {
                    // First item: 0dp left, 4dp right
                    outRect.left = DisplayUtils.dpToPx(0f)
                    outRect.right = DisplayUtils.dpToPx(4f)
                } else {
                    val itemCount = parent.adapter?.itemCount ?: 0
                    if (position == itemCount - 1) {
                        // Last item: 4dp left, 0dp right
                        outRect.left = DisplayUtils.dpToPx(4f)
                        outRect.right = DisplayUtils.dpToPx(0f)
                    } else {
                        // Middle items: 4dp left, 4dp right
                        outRect.left = DisplayUtils.dpToPx(4f)
                        outRect.right = DisplayUtils.dpToPx(4f)
                    }
                }
            }
        })


        CommonUtils.logGiftBoard(
            "open gift fragment -> userId: $userId, last sent gift id: $pendingGiftId, from: $fromSource, " +
                    "currentTab: ${giftAdapter.pageTracker.tabIndex}"
        )
    }

    /**
     * Tab Selection Listener
     * Sync ViewPager position when user clicks on a different tab.
     */
    class BoardTabListener(
        private val binding: FragmentCylaRaGiftBinding
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Setting the pager item fires its page callback, which sets the tab, resets the group
            // position and reports exposure.
            binding.giftKnapsackVP.currentItem = position
        }

        /**
         * Reselecting the current tab is ignored.
         */
        override fun onTabReselect(position: Int) {}
    }

}

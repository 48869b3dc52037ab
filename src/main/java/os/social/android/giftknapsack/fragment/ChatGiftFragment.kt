/*
 * Shows a tabbed, paged gift picker for a chat and keeps track of the chosen gift and how many to
 * send. The recipient and a pending gift id come from arguments or saved state. If neither
 * supplies a gift id, the last sent gift id from the gift cache store is used. Gift groups arrive
 * through the view model's flow and are laid into the pager by refreshGiftList. The count label
 * then falls back to the selected gift's first allowed number. A pay-result listener added in
 * initData refreshes the account balance and is taken off the shared list in onDestroy.
 */
package os.social.android.giftknapsack.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.util.CommonUtils
import androidx.viewpager2.widget.ViewPager2
import app.gift.GiftCache
import actions.DispatchingCallback
import gift.chat.ChatGiftActions
import gift.chat.ChatGiftObservers
import gift.chat.GiftSelectedHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.databinding.FragmentChatGiftBinding
import os.social.android.finance.PayCenter
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.viewmodel.GiftViewModel
import os.social.android.profile.activity.FunctionObserver
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.tablayout.listener.OnTabSelectListener
import ui.util2.getStringArgument
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class ChatGiftFragment : BaseGiftFragment<GiftViewModel, FragmentChatGiftBinding>() {

    var userId: String? = null
    var userAvatar: String? = null
    var from: String? = null
    /**
     * Held as a field so the very same instance added to PayCenter.listeners can be removed again
     * in onDestroy.
     */
    private val payCenterObserver = object : PayCenter.PayResultListener {
        override fun onResult() {
            viewModel?.getAccountBalances()
        }
    }
    val groupAdapter = GiftGroupAdapter(adapterType = GiftAdapterType.CHAT)

    override fun getLayoutId(): Int = R.layout.fragment_chat_gift

    override fun initView(savedInstanceState: Bundle?) {
        if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            dataBinding?.titleTv?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        userId = getStringArgument(savedInstanceState, "user_id")
        userAvatar = getStringArgument(savedInstanceState, "user_avatar")
        // A saved or passed selected_id wins; otherwise the value stored under last_sent_gift_id
        // is used, and pendingGiftId stays null if neither exists.
        pendingGiftId = getStringArgument(savedInstanceState, "selected_id")
            ?: GiftCache.getStore().decodeString("last_sent_gift_id")
        from = getStringArgument(savedInstanceState, "from")
        dataBinding?.giftKnapsackPager?.adapter = groupAdapter
    }

    override fun initData() {
        dataBinding ?: return
        // The shared listener list keeps a reference to this fragment until the matching removal
        // in onDestroy runs.
        PayCenter.listeners.add(payCenterObserver)

        dataBinding?.giftKnapsackTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dataBinding?.giftKnapsackPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        // Tab clicks move the pager and page changes move the tab strip, so the two stay in step
        // whichever one the user touches.
        dataBinding?.giftKnapsackPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dataBinding?.giftKnapsackTabLayout?.currentTab = position
                resetPositionOnGroupSelected(position)
                showBagExposure(groupAdapter, position)
            }
        })

        groupAdapter.apply {
            pageChangeListener = ChatGiftObservers(this@ChatGiftFragment, 0)
            giftClickListener = GiftSelectedHandler(this@ChatGiftFragment)
        }

        dataBinding?.chargeTv?.setThrottledClickListener(ChatGiftActions(this, 1))
        dataBinding?.titleTv?.setThrottledClickListener(ChatGiftObservers(this, 1))
        dataBinding?.actionTv?.setThrottledClickListener { DispatchingCallback(this, 5)(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        val binding = dataBinding ?: return
        viewModel?.accountBalances?.observe(this, FunctionObserver(ChatGiftActions(this, 0)))
        // collectLatest drops work on an older result once a newer one is emitted, and the view
        // lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.giftListFlow?.collectLatest { result ->
                result.onSuccess { pair ->
                    refreshGiftList(
                        mAdapter = groupAdapter,
                        giftGroupList = pair.first,
                        tabLayout = binding.giftKnapsackTabLayout,
                        viewPager = binding.giftKnapsackPager,
                        param = pair.second
                    )

                    // Ensure the current count matches the newly refreshed gift.
                    val selectedGift = groupAdapter.pageTracker.selectedGift
                    // The title text carries the current count. If it does not parse to one of the
                    // selected gift's allowed numbers, or nothing is selected, both the count and
                    // the label reset to the first allowed number, or 1. For example, a label of
                    // 99 with numbers [1, 10] becomes 1.
                    if (selectedGift?.numbers?.contains(dataBinding?.titleTv?.text.toString().toIntOrNull()) != true) {
                        viewModel?.count?.value = selectedGift?.numbers?.firstOrNull() ?: 1
                        dataBinding?.titleTv?.text = (selectedGift?.numbers?.firstOrNull() ?: 1).toString()
                    }
                }
            }
        }
    }

    override fun onAfterInit() {
        viewModel?.getAccountBalances()
        viewModel?.getGiftGroupList(
            GiftListRequestParam(
                scene = GiftRequestScene.CHAT_GIFT_LIST,
                useCache = true,
            ),
        )
    }

    /**
     * The same reset is applied whenever the selection changes, and any exception is logged
     * instead of propagating to the caller.
     */
    override fun onGiftSelectionChanged(giftInfo: GiftInfo?) {
        try {
            val binding = dataBinding ?: return
            // The send controls are shown only when the selected gift supports a send button.
            binding.sendGroup.setVisibleIf(giftInfo?.isSupportSendButton())
            viewModel?.count?.value = giftInfo?.numbers?.firstOrNull() ?: 1
            dataBinding?.titleTv?.text = (giftInfo?.numbers?.firstOrNull() ?: 1).toString()
        } catch (throwable: Throwable) {
            CommonUtils.logGlobalError("reset gift state error: ", throwable)
        }
    }

    override val adapter: GiftGroupAdapter
        get() = groupAdapter

    override val sceneType: Int = 1

    /**
     * Unlike the first load in onAfterInit, this request skips the cache, and isCacheInvalid is
     * forwarded as isRefreshBag.
     */
    override fun refreshGifts(isFirst: Boolean, isCacheInvalid: Boolean) {
        viewModel?.getGiftGroupList(
            GiftListRequestParam(
                scene = GiftRequestScene.CHAT_GIFT_LIST,
                useCache = false,
                isRefreshBag = isCacheInvalid,
            ),
        )
    }

    /**
     * Writes the same keys that initView reads, so the recipient, pending gift and origin survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("user_id", userId)
        outState.putString("user_avatar", userAvatar)
        outState.putString("selected_id", pendingGiftId)
        outState.putString("from", from)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayCenter.listeners.remove(payCenterObserver)
    }
}

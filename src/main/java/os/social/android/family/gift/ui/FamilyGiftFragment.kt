/*
 * Shows a family gift panel: a tab layout and pager of gift groups, a count label, a send button
 * and a balance button that opens top-up. initView restores the family id, the preselected gift id
 * and the source from arguments or saved state, and shows a balance already held by
 * FamilyGiftPlayer. initData links tabs and pager and wires the clicks, while createObserver
 * renders balance and gift-list results into the views. A successful send emits one gift-effect
 * event per receiver found in the family member cache, and a failed send shows a toast and emits a
 * fail event. The pay listener added in initData is removed in onDestroyView.
 */
package os.social.android.family.gift.ui

import app.log.AppLog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.family.chat.FamilyEvent
import family.gift.effect.FamilyGiftFragmentCallback
import family.gift.effect.GiftAdapterCallback
import app.util5.EventBus
import ui.util2.getStringArgument
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import kotlinx.coroutines.launch
import os.social.tablayout.listener.OnTabSelectListener
import app.logging.Logger
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.FamilyFragmentGiftBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.gift.viewmodel.FamilyGiftViewModel
import os.social.android.finance.PayCenter
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.fragment.BaseGiftFragment
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ToastUtils
import app.gift.GiftCache
import app.family2.FamilyGiftPlayer

class FamilyGiftFragment : BaseGiftFragment<FamilyGiftViewModel, FamilyFragmentGiftBinding>() {

    private var familyId: String? = null

    private var from: String? = null

    override fun getLayoutId(): Int = R.layout.family_fragment_gift

    /**
     * The same instance is exposed as the overridden adapter, so its pageTracker.selectedGift is
     * what the send button and the list observer read.
     */
    private val groupAdapter = GiftGroupAdapter(adapterType = GiftAdapterType.FAMILY)

    /**
     * Each finished payment reloads the balance, and viewModelOrNull turns this into a no-op once
     * the view model is gone.
     */
    private val payObserver = object : PayCenter.PayResultListener {
        override fun onResult() {
            viewModelOrNull?.getAccountBalances()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = dataBindingOrNull ?: return
        val viewModel = viewModelOrNull ?: return

        // The title is switched to RTL only when the configuration is RTL; otherwise it keeps its
        // own direction.
        if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.titleTv.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // The keys read here match those written in onSaveInstanceState, so a recreated fragment
        // keeps the same values.
        familyId = this.getStringArgument(savedInstanceState, "familyid")
        pendingGiftId = this.getStringArgument(savedInstanceState, "selected_id")
        // An explicit selected_id wins, and the last sent gift id from GiftCache is used only when
        // it is absent, so pendingGiftId can still be null.
        if (pendingGiftId == null) {
            pendingGiftId = GiftCache.getStore().getString("family_last_sent_gift_id", null)
        }
        from = this.getStringArgument(savedInstanceState, "from")
        // A missing family id reaches the view model as an empty string.
        viewModel.familyId = familyId.orEmpty()

        binding.pager.adapter = groupAdapter

        // 使用已缓存的余额
        FamilyGiftPlayer.accountBalances?.let {
            viewModel.accountBalancesResult.value = ApiState.Success(it)
        }
        Logger.log("open gift fragment -> familyId: $familyId, lastSentGiftUniqueId: $pendingGiftId, from: $from")
    }

    override val sceneType: Int = 3

    override fun initData() {
        val binding = dataBindingOrNull ?: return
        val viewModel = viewModelOrNull ?: return
        // 支付完成后刷新余额
        PayCenter.listeners.add(payObserver)

        // Tabs and pager mirror each other: a tab click moves the pager, and a page change moves
        // the tab, resets the group position and reports bag exposure.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                resetPositionOnGroupSelected(position)
                showBagExposure(groupAdapter, position)
            }
        })

        // Adapter page changes and gift clicks go to callback objects built with this fragment;
        // the title click below uses FamilyGiftFragmentCallback built with 1 instead of 0.
        groupAdapter.pageChangeListener = { page -> FamilyGiftFragmentCallback(this, 0)(page) }

        groupAdapter.giftClickListener = { adapter, position, gift ->
            GiftAdapterCallback(this, 0)(adapter, position, gift)
        }
        binding.sendTv.setThrottledClickListener {
            // When no gift is selected, the click does nothing.
            val selectedGift = adapter.pageTracker.selectedGift ?: return@setThrottledClickListener
            // The count comes from pageLiveData, which the list observer and
            // onGiftSelectionChanged keep in step with the title text, and it falls back to 1 when
            // unset.
            viewModel.familyGiftSend(
                gift = selectedGift,
                number = viewModel.pageLiveData.value ?: 1,
                from = from,
                onSuccess = { receivers ->
                    lifecycleScope.launch {
                        // Receivers missing from the family user cache, or all of them when the
                        // cache returns null, are dropped, so sending to 3 members with 2 cached
                        // emits 2 effect events.
                        val validReceivers = receivers.mapNotNull { member ->
                            FamilyUserManager.getMyFamilyUserInfos()?.get(member.userId)
                        }
                        // 播放给所有接收者
                        validReceivers.forEach { receiver ->
                            EventBus.emitEvent(
                                FamilyEvent.PlayGiftEffectEvent(
                                    gift = selectedGift.toFamilyChatGift().apply {
                                        // The sender is always the current account from
                                        // AccountCenter, while the receiver's fields come from the
                                        // cached family user info.
                                        sender = UserInfo(
                                            userId = AccountCenter.userId,
                                            avatar = AccountCenter.avatarUrl,
                                            nickname = AccountCenter.nickname
                                        )
                                        this.receiver = UserInfo(
                                            userId = receiver.userId,
                                            avatar = receiver.avatar,
                                            nickname = receiver.nickname,
                                            age = receiver.age,
                                            gender = receiver.gender
                                        )
                                    }
                                )
                            )
                        }
                    }
                },
                onFailure = { throwable ->
                    lifecycleScope.launch {
                        val failedMessage = throwable.message
                        // The toast appears only for a non-empty message, but the fail event is
                        // emitted in every failure.
                        if (!failedMessage.isNullOrEmpty()) {
                            ToastUtils.show(failedMessage)
                        }
                        // 通知界面礼物发送失败
                        EventBus.emitEvent(FamilyEvent.SendGiftFailEvent)
                    }
                },
            )
        }
        binding.chargeTv.setThrottledClickListener { BaseGiftFragment.showTopUpPopup(this@FamilyGiftFragment) }
        binding.titleTv.setThrottledClickListener { v: View -> FamilyGiftFragmentCallback(this, 1)(v) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        val binding = dataBindingOrNull ?: return
        val viewModel = viewModelOrNull ?: return
        //监听账户余额结果
        viewModel.accountBalancesResult.observe(viewLifecycleOwner) {
            it.dispatchStateWithDefaults({ balances ->
                binding.chargeTv.text = balances.gold.balance
            })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            //监听获取礼物结果
            viewModel.resultFlow.collect { result ->
                result.onSuccess { (models, params) ->
                    refreshGiftList(
                        mAdapter = groupAdapter,
                        giftGroupList = models,
                        tabLayout = binding.tabLayout,
                        viewPager = binding.pager,
                        param = params,
                    )
                    // After each list refresh, the count label is kept only if its number is one
                    // of the selected gift's numbers. For example, label "99" with numbers [1, 10]
                    // resets to 1, and a non-numeric label also resets because toIntOrNull gives
                    // null.
                    if (adapter.pageTracker.selectedGift?.numbers?.contains(binding.titleTv.text.toString().toIntOrNull()) != true) {
                        val firstNumber = adapter.pageTracker.selectedGift?.numbers?.firstOrNull() ?: 1
                        viewModel.pageLiveData.value = firstNumber
                        binding.titleTv.text = firstNumber.toString()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // PayCenter.listeners is shared, so removing the listener here matches the add in initData
        // and stops a destroyed view from reloading its balance.
        PayCenter.listeners.remove(payObserver)
    }

    override val adapter: GiftGroupAdapter get() = groupAdapter

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // pendingGiftId is saved even when it came from GiftCache, so after recreation it is read
        // back as an explicit selected_id.
        outState.putString("familyid", familyId)
        outState.putString("selected_id", pendingGiftId)
        outState.putString("from", from)
    }

    /**
     * Passing currentUserFirst as isRefreshBag makes that case refresh the bag too.
     */
    override fun refreshGifts(force: Boolean, currentUserFirst: Boolean) {
        // force is not used, and every call bypasses the cache.
        viewModelOrNull?.getGiftGroupList(
            GiftListRequestParam(
                scene = GiftRequestScene.FAMILY_GIFT_LIST,
                useCache = false,
                isRefreshBag = currentUserFirst,
            )
        )
    }

    override fun onGiftSelectionChanged(gift: GiftInfo?) {
        // The returns inside the inline runCatching leave the whole method, and any exception is
        // logged rather than rethrown.
        runCatching {
            val viewModel = viewModelOrNull ?: return
            val binding = dataBindingOrNull ?: return
            // A null gift passes null to setVisibleIf, and the count resets to the gift's first
            // number, or 1 when it has none.
            binding.sendGroup.setVisibleIf(gift?.isSupportSendButton())
            val number = gift?.numbers?.firstOrNull() ?: 1
            viewModel.pageLiveData.value = number
            binding.titleTv.text = number.toString()
        }.exceptionOrNull()?.let {
            AppLog.errorWithThrowable(null, "reset gift state error: ", it)
        }
    }

    /**
     * The first load asks for both the balance and the gift list, with the cache allowed.
     */
    override fun onAfterInit() {
        viewModelOrNull?.getAccountBalances()
        viewModelOrNull?.getGiftGroupList(
            GiftListRequestParam(
                scene = GiftRequestScene.FAMILY_GIFT_LIST,
                useCache = true,
            )
        )
    }
}

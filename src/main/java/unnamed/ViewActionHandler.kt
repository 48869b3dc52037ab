/*
 * Turns one function object into one of thirty UI reactions, chosen by caseIndex and run when
 * invoke is called. Each branch casts target, argument and the call parameter p1 to the types it
 * expects, so a handler built for one case must capture matching values or invoke throws
 * ClassCastException. The branches cover clicks and results from recharge, home banners, chat-room
 * adapters, the gift panel, the treasure-box entry and family settings. They forward those events
 * to listeners, view models, PayCenter, DispatchCenter and dialogs, and many also report a
 * StatsReporter event. Apart from the switch itself, no state is kept between calls.
 */
package unnamed

import os.social.android.utils.showPromptDialog
import actions.CallbackDispatcher
import actions.DispatchingCallback
import actions.FamilyDialogAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.DeferredActionCallback
import app.callbacks.ResultSinkCallback
import app.callbacks.ActionDispatcher
import app.queue.ClickActionHandler
import app.util.CommonUtils
import app.util.isSelf
import app.cylara.callback.CylaRaAction
import app.cylara.callback.FamilyChatHandler
import debug.DebugLog
import app.chat.ui.ActionCallback
import app.chat.ui.ClickActionLambda
import listeners.PayErrorCallback
import app.log.AppLog
import app.cylara.ui.CylaRaMemberItem
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.adapter.CylaRaMicInviteAdapter
import os.social.android.cylara.adapter.CylaRaOnlineAdapter
import os.social.android.cylara.adapter.CylaRaTypeAdapter
import os.social.android.cylara.adapter.PlayListManagerAdapter
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.browser.BrowserActivity
import os.social.android.chat.view.ChatTitleBar
import os.social.android.databinding.ActivitySettingNoticeBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilyNameEditActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.adapter.FamilyMemberManageAdapter
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.FamilyManager
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilySettingDialog
import os.social.android.family.viewmodel.FamilyDetailViewModel
import os.social.android.family.viewmodel.FamilyMemberManageViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.finance.PayCenter
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.adapter.RechargeAdapter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.HomeBottomBannerAdapter
import os.social.android.main.fragment.MineFragment
import os.social.android.main.view.HomeBottomBannerView
import os.social.android.profile.dialog.HeadPopDialogView
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.tool.QuickReplyListAdapter
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.error.ApiException
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import com.youth.banner.Banner
import os.android.lib.pop.core.PopupInfo
import app.ui.listeners.LambdaDispatcher
import listeners.CallbackAction
import app.logging.Logger
import app.stats.StatsReporter
import app.treasurebox.AnimConfig
import app.treasurebox.LottieSetupAction

// Shared callback whose behaviour is selected by caseIndex; target and argument are the captured values.
class ViewActionHandler(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * p1 changes meaning per branch: a clicked View, a product, a banner, a view binding, an
     * ApiException, a Boolean result, or nothing used at all. Any caseIndex outside 0 to 28
     * reaches the else branch, so an unexpected index opens the family name editor instead of
     * failing.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val thiz = target as HalfMailLoginFragment
                // Requests an email login code for the address captured as argument and hands two
                // callbacks bound to the fragment to AccountCenter.
                AccountCenter.getEmailLoginCode(argument as String,
                    HalfMailLoginCallback(thiz, 1),
                    HalfMailLoginCallback2(thiz, 1)
                )
            }
            1 -> {
                val thiz = target as ChatTitleBar
                val view = p1 as View
                // The back listener runs first; the button-click event is sent only when
                // pageNameFor returns a page name for the simple class name of the captured
                // Context.
                thiz.backPressListener?.onClick(view)
                StatsReporter.pageNameFor((argument as Context).javaClass.simpleName)?.let { pageName ->
                    StatsReporter.reportEvent("app_buttonclick", mapOf("button_name" to "back_button", "page_name" to pageName))
                }
            }
            2 -> {
                val thiz = target as RechargeActivity
                val pageName = argument as ChargeSceneEnum
                val product = p1 as RechargeInfo.Product
                // A product with a non-blank payUrl is paid in the browser. The URL gets from,
                // scene and condition query parameters from the activity's scene, each empty when
                // the scene or the field is null, plus a fixed recharge_page value.
                if (product.payUrl.isNotBlank()) {
                    BrowserActivity.openDefault(thiz,
                        Uri.parse(product.payUrl).buildUpon()
                            .appendQueryParameter("from", thiz.scene?.from ?: "")
                            .appendQueryParameter("scene", thiz.scene?.scene ?: "")
                            .appendQueryParameter("condition", thiz.scene?.condition?.toString() ?: "")
                            .appendQueryParameter("recharge_page", "full_screen_recharge")
                            .build()
                            .toString()
                    )
                } else if (!thiz.isProcessing) {
                    // Only the first pay channel whose channel field equals 2 is used, and it also
                    // needs a non-null inAppPid before a purchase can start.
                    val channel = product.payChannels.find { it.channel == 2 }
                    val inAppPid = channel?.inAppPid
                    if (channel != null && inAppPid != null) {
                        // The flag is set before googlePay is called, so a second tap during the
                        // purchase fails the check above. The success and error callbacks both
                        // receive the activity, product and scene.
                        thiz.isProcessing = true
                        PayCenter.googlePay(product.id, inAppPid, product.amount, product.bonuses,
                            product.firstCharge, pageName, "full_screen_recharge", product.productType,
                            ClickActionLambda(thiz, product, 1, pageName),
                            PayErrorCallback(thiz, product, 0, pageName))
                    } else {
                        // With no usable channel the user sees a failure toast, and a
                        // recharge_result event is sent with result code "2" and a message naming
                        // the missing in-app pid.
                        ToastUtils.show(ResourceUtils.getString2(R.string.payment_failed_please_try_again))
                        StatsReporter.reportEvent(
                            "recharge_result",
                            mutableMapOf(
                                "value" to product.amount,
                                "sale_tags" to "false",
                                "trigger_condition" to pageName.condition,
                                "recharge_result_code" to "2",
                                "recharge_message" to "Pay channels in app pid not found"
                            ).apply {
                                // page_name is added only when pageNameFor resolves a name for
                                // RechargeActivity, so the event may go out without it.
                                StatsReporter.pageNameFor("RechargeActivity")?.let {
                                    put("page_name", it)
                                }
                                put("from", pageName.from)
                                put("scene", pageName.scene)
                            })
                    }
                    // This event is sent on every in-app attempt, whether the purchase started or
                    // failed for lack of a channel, but never for payUrl products. gear_type is
                    // "1" for a first-charge product and "0" otherwise.
                    StatsReporter.reportEvent(
                        "opt_recharge_value",
                        mutableMapOf(
                            "value" to product.amount,
                            "sale_tags" to "false",
                            "gear_type" to (if (product.firstCharge) "1" else "0"),
                            "trigger_condition" to pageName.condition,
                            "number_coins_gifted" to product.bonuses
                        ).apply {
                            StatsReporter.pageNameFor("RechargeActivity")?.let {
                                put("page_name", it)
                            }
                            put("from", pageName.from)
                            put("scene", pageName.scene)
                        })
                }
            }
            3 -> {
                val thiz = target as RechargeAdapter
                val product = argument as RechargeInfo.Product
                // Nothing happens when the adapter has no onProductClick set.
                thiz.onProductClick?.invoke(product)
            }
            4 -> {
                val banner = p1 as BannerInfo
                val bannerView = target as HomeBottomBannerView
                val thiz = argument as CylaRaAdapter
                // The jump happens on every click. The ad_click event depends only on the adapter
                // having a bannerListener; that listener is not called here.
                DispatchCenter.jumpToUri(bannerView.context, banner.skipUrl)
                if (thiz.bannerListener != null) {
                    StatsReporter.reportEvent("ad_click",
                        mutableMapOf(
                            "ad_type" to "image",
                            "ad_id" to banner.id,
                            "ad_location" to "microom_hall_adbanner",
                            "ad_url" to banner.skipUrl,
                        ))
                }
            }
            5 -> {
                val thiz = target as HomeBottomBannerAdapter

                val banner = argument as BannerInfo
                // Forwards the captured banner to the adapter's own click handling.
                thiz.onItemClick(banner)
            }
            6 -> {
                val binding = target as ActivitySettingNoticeBinding
                val thiz = argument as SettingNoticeActivity
                // When SettingManager.settings is null the tap does nothing. Otherwise
                // notifyVibrate is flipped before updateSettings is called, and the completion
                // callback runs ActionDispatcher case 7 with the vibrate icon view and the
                // activity.
                val settings = SettingManager.settings
                settings?.let {
                    it.message.notifyVibrate = !it.message.notifyVibrate
                    (thiz.viewModel as SettingViewModel).updateSettings(it,
                        { ActionDispatcher(7, binding.ivNoticeShock, thiz)(it) }
                    )
                }
            }
            7 -> {
                val thiz = target as CylaRaMessage
                val chatAdapter = argument as CylaRaChatAdapter
                // A message without a sender produces no click, and a missing onUserClick listener
                // is also skipped.
                val sender = thiz.sender
                sender?.let {
                    chatAdapter.onUserClick?.invoke(it)
                }
            }
            8 -> {
                val thiz = target as GiftInfo
                val chatAdapter = argument as CylaRaChatAdapter

                // Builds the praise action from the gift itself. When the gift has no sender, both
                // sender and from stay null.
                val praiseAction = CylaRaPraiseAction().also {
                    it.sender = thiz.sender
                    it.giftId = thiz.id
                    it.localGreetType = thiz.localGreetType
                    it.from = thiz.sender?.userId
                    it.localGiftInfo = thiz
                }

                chatAdapter.praiseListener?.invoke(praiseAction)
            }
            9 -> {
                val thiz = target as CylaRaEmojiMessageContent
                val chatAdapter = argument as CylaRaChatAdapter
                // Same flow as the sender click, but the user comes from the emoji message's
                // member.
                val member = thiz.member
                member?.let {
                    chatAdapter.onUserClick?.invoke(it)
                }
            }
            10 -> {
                val thiz = target as CylaRaChatAdapter
                val praiseAction = argument as CylaRaPraiseAction
                // The praise action was built before this handler was created and is only passed
                // on.
                thiz.praiseListener?.invoke(praiseAction)
            }
            11 -> {
                val thiz = target as CylaRaMicInviteAdapter
                val member = argument as CylaRaMember
                // Passes the captured member to the invite listener, if one is set.
                thiz.inviteListener?.invoke(member)
            }
            12 -> {
                val thiz = target as CylaRaOnlineAdapter
                val member = argument as CylaRaMemberItem
                // The listener gets the wrapped data, not the CylaRaMemberItem itself.
                thiz.memberClickListener?.invoke(member.data)
            }
            13 -> {
                val thiz = target as CylaRaTypeAdapter
                val config = argument as RoomBaseConfig
                // The selection is stored first, then every row is rebound so the old and new
                // selections both redraw.
                thiz.selectedConfig = config
                thiz.notifyDataSetChanged()
            }
            14 -> {
                val thiz = target as PlayListManagerAdapter
                val playlist = argument as PlaylistEntity
                // The playlist is passed together with a fixed second argument of 0.
                thiz.onItemClick.invoke(playlist, 0)
            }
            15 -> {
                val thiz = target as ChatBubbleFragment
                val viewModel = argument as AccountViewModel
                // getOrNull makes an out-of-range selectedPosition or an empty list a no-op. An
                // active bubble is deactivated and an inactive one is activated, and both
                // callbacks receive the same position and view model.
                val position = thiz.adapter.selectedPosition
                thiz.adapter.data.getOrNull(position)?.let { bubble ->
                    if (bubble.isActivate) {
                        viewModel.deactivateOutfit(bubble.id,
                            FamilyChatHandler(thiz, position, viewModel, 1)
                        )
                    } else {
                        viewModel.activateOutfit(bubble.id,
                            { DeferredActionCallback(thiz, position, viewModel, 1)(it) }
                        )
                    }
                }
            }
            16 -> {
                val thiz = target as MineFragment
                // Runs only while the fragment is attached, since activity is null otherwise.
                // argument must be the ActivityResultLauncher that ActionCallback uses.
                thiz.activity?.let {
                    HeadPopDialogView.Launcher.show(it,
                        ActionCallback(1, thiz, argument as ActivityResultLauncher<*>)
                    )
                }
            }
            17 -> {
                val thiz = target as QuickReplyListAdapter
                // Without an itemListener, neither the dialog nor the stat is produced. The dialog
                // strings are read from the listener view's context.
                val itemListener = thiz.itemListener
                if (itemListener != null) {
                    val contentData = argument as ContentData
                    val view = itemListener.view
                    showPromptDialog(view.context,
                        title = view.context.getString(R.string.prompt),
                        description = view.context.getString(R.string.delete_quick_reply_hint),
                        confirmText = view.context.getString(R.string.delete_button),
                        cancelText = view.context.getString(R.string.cancel),
                        confirmBtnTextColor = R.color.Red600,
                        confirmAction = androidx.media3.exoplayer.analytics.b_2(10, contentData, view)
                    )
                    // Reported as soon as the delete prompt is shown, before the user confirms or
                    // cancels.
                    StatsReporter.reportEvent(
                        "app_popups_buttonclick",
                        mutableMapOf(
                            "button_name" to "quick_reply_popup_delete",
                            "popup_name" to "quick_reply_popup_show"
                        ).apply {
                            StatsReporter.pageNameFor("ChatActivity")?.let {
                                put("page_name", it)
                            }
                        })
                }
            }
            18 -> {
                val banner = p1 as BannerInfo
                val thiz = target as Context
                val bannerView = argument as HomeBottomBannerView
                // For a first-charge URL the recharge popup is shown, but only when the Context is
                // an AppCompatActivity, because it needs lifecycleScope; any other Context does
                // nothing for such URLs. All other URLs are opened through DispatchCenter.
                if (DispatchCenter.isFirstCharge(banner.skipUrl)) {
                    val activity = thiz as? AppCompatActivity
                    activity?.let {
                        RechargePopupView.checkShow(it, it.lifecycleScope, bannerView.scene,
                            showSourceDialog = LambdaDispatcher(bannerView, 28))
                    }
                } else {
                    DispatchCenter.jumpToUri(thiz, banner.skipUrl)
                }
                // Sent for both branches. ad_location repeats scene.from instead of a fixed
                // location name.
                StatsReporter.reportEvent("ad_click",
                    mutableMapOf(
                        "ad_type" to "image",
                        "ad_id" to banner.id,
                        "from" to bannerView.scene.from,
                        "scene" to bannerView.scene.scene,
                        "ad_location" to bannerView.scene.from,
                        "ad_url" to banner.skipUrl,
                    ))
            }
            19 -> {
                val binding = p1 as LayoutEntryTreasureBoxBinding
                val bean = target as TreasureBoxEntryBean
                val entryView = argument as TreasureBoxEntryView

                // The progress bar max is fixed at 100, so bean.progress is shown against 100; for
                // example, a progress of 40 fills 40 of 100 units.
                binding.secondText.text = bean.getTitle()
                binding.progressBar.let {
                    it.max = 100
                    it.progress = bean.progress
                }

                // A completed level tries to play the entry Lottie. Any other state goes straight
                // to the two posted follow-ups in the else branch.
                if (bean.currentLevelCompleted()) {
                    val lottie = bean.entryLottiePath
                    // start is false when the path is empty or the asset is missing. Otherwise it
                    // is the Boolean returned by executeOnMainThread with LottieSetupAction, and a
                    // thrown error is logged and also gives false.
                    val start = if (lottie.isEmpty() || !CommonUtils.assetExists(entryView.context, lottie)) {
                        AppLog.warn("tag_treasure", "entry invalid lottie file: $lottie")
                        false
                    } else {
                        try {
                            entryView.executeOnMainThread(false, LottieSetupAction(lottie, entryView))
                        } catch (e: Throwable) {
                            AppLog.errorWithThrowable("tag_treasure", "entry playLottie error", e)
                            false
                        }
                    }

                    // If no animation started, a completed level falls back to the same two posts
                    // as an unfinished one.
                    if (!start) {
                        entryView.postWithSafeBinding { ResultSinkCallback(3)(this) }
                        entryView.bean?.let {
                            entryView.postWithSafeBinding { CallbackAction(it, 2)(this) }
                        }
                    }
                } else {
                    // ResultSinkCallback case 3 is posted before CallbackAction case 2, and the
                    // second post is skipped when the entry view has no bean.
                    entryView.postWithSafeBinding { ResultSinkCallback(3)(this) }
                    entryView.bean?.let {
                        entryView.postWithSafeBinding { CallbackAction(it, 2)(this) }
                    }
                }
            }
            20 -> {
                val it = p1 as LayoutEntryTreasureBoxBinding
                val animConfig = argument as AnimConfig

                // Resets the root to the configured entry scale, full opacity and visible. The
                // pivot is half the current size, so a root 120 wide gets pivotX 60, and one not
                // yet laid out gets pivot 0.
                it.rootLayout.let {
                    it.scaleX = animConfig.entryScaleTo
                    it.scaleY = animConfig.entryScaleTo
                    it.alpha = 1f
                    it.visibility = View.VISIBLE
                    it.pivotX = it.width / 2f
                    it.pivotY = it.height / 2f
                }

                // The follow-up ClickActionHandler case 23 is posted only when the entry view
                // still holds a bean.
                val entryView = target as TreasureBoxEntryView
                entryView.bean?.let { bean ->
                    entryView.postWithSafeBinding { ClickActionHandler(23, entryView, bean)(this) }
                }
            }
            21 -> {
                val thiz = target as CylaRaApplyMembersFragment
                val member = argument as CylaRaMember
                // The member is removed first, then the count callback receives -1 so the shown
                // total drops by one.
                thiz.adapter.remove(member)
                thiz.onCountChanged.invoke(-1)
            }
            22 -> {
                // p1 is the Boolean result. The chat scrolls only when it is true, and autoScroll
                // is turned on after that scroll.
                val handled = p1 as Boolean
                if (handled) {
                    val thiz = target as CylaRaChatFragment
                    thiz.scrollChat("luckGiftGreetOrAddOne")
                    thiz.autoScroll = true
                }
                // The log runs whatever the result, and argument is cast only here, so a wrong
                // argument type surfaces only when debug logging is on.
                if (DebugLog.isEnabled) {
                    DebugLog.log("luck gift greet or add one result = $handled, prise type = ${(argument as CylaRaPraiseAction).localGreetType}")
                }
            }
            23 -> {
                val error = p1 as ApiException
                val thiz = target as CylaRaGiftFragment
                val code = error.code
                // Only these three error codes refresh the send button, and each is logged first.
                // Every error, including these, is then passed to handleSendGiftError together
                // with whether the gift came from the bag.
                if (code == 222 || code == 107101 || code == 1001) {
                    AppLog.error("tag_gift_combo", "hideContinueSendButton from api error code = $code")
                    thiz.updateSendButton()
                }
                thiz.handleSendGiftError(error, "", (argument as GiftInfo).isBagGift)
            }
            24 -> {
                val view = p1 as View
                val thiz = target as CylaRaGiftFragment
                // isShowMySelf is true only when the cylara_self_gift config entry exists and its
                // name is exactly "true".
                val config = ConfigCenter.getConfig().list["cylara_self_gift"]
                val isShowMySelf = config?.name == "true"
                (argument as FragmentCylaRaGiftBinding).let { binding ->
                    binding.micUserAdapter?.selectedUserIds?.clear()
                    // The selection is always cleared first. If the button was unselected, every
                    // mic user with userInfo is added, so one tap selects all and the next tap
                    // leaves the selection empty.
                    if (!view.isSelected) {
                        thiz.cylaRaInfo?.mics?.values?.let { mics ->
                            val allList = mics.filter {
                                it.userInfo != null && (isShowMySelf || !androidx.media3.extractor.b_2.k(AccountCenter, it.userId))
                            }
                            val allUserIds = allList.map {
                                it.userId
                            }
                            thiz.cylaRaInfo?.creatorUserId?.let {
                                // The creator is added, ahead of the mic users, only when not
                                // already on a mic and, unless isShowMySelf is set, not the
                                // current user.
                                if ((isShowMySelf || it != AccountCenter.userId) && !allUserIds.contains(it)) {
                                    binding.micUserAdapter?.selectedUserIds?.add(it)
                                }
                            }
                            binding.micUserAdapter?.selectedUserIds?.addAll(allUserIds)
                        }
                    }
                    // The rows are rebound and the button state flipped only after the selection
                    // set is final, so the send button update sees the new state.
                    binding.micUserAdapter?.notifyDataSetChanged()
                    view.isSelected = !view.isSelected
                    thiz.updateSendButton()
                }
            }
            25 -> {
                val error = p1 as ApiException
                val thiz = target as ChatGiftFragment
                val gift = argument as GiftInfo
                // Unlike the room gift panel, this passes the chat partner's avatar and applies no
                // error-code check.
                thiz.handleSendGiftError(error, thiz.userAvatar, gift.isBagGift)
            }
            26 -> {
                val thiz = target as FamilySettingViewModel
                // When the apply mode is already REVIEW, only a log line is written and nothing is
                // sent.
                if (thiz.settingInfo?.applyMode == FamilyApplyMode.REVIEW.value) {
                    Logger.log("review apply mode not change!")
                } else {
                    FamilyApplyMode.REVIEW.value.let { value ->
                        val activity = argument as FamilyApplySettingActivity
                        // The activity's display is updated before the view model request, and
                        // CallbackDispatcher case 4 on the activity receives the result.
                        activity.updateApplyMode(value)
                        thiz.updateApplyMode(
                            mode = FamilyApplyMode.REVIEW,
                            action = CallbackDispatcher(activity, 4)
                        )
                    }
                }
            }
            27 -> {
                val thiz = target as FamilyDetailViewModel
                // Reads the latest cached detail from replayCache. If nothing has been emitted
                // yet, response is null and isAdmin is false.
                val response = thiz.familyDetailFlow.replayCache.firstOrNull()
                // The user counts as admin only when the current user appears among the managers
                // with a role of at least DEPUTY.
                val isAdmin = response?.managers?.any {
                    CommonUtils.isSelf(it.userId) &&
                            it.role.isAtLeastRole(FamilyRole.DEPUTY)
                } ?: false

                val activity = argument as FamilyDetailActivity

                // The dialog's callback, config and popup options are all set before show is
                // called.
                FamilySettingDialog(activity, isAdmin).also { dialog ->
                    dialog.callback = FamilyDialogAction(1, activity, dialog)
                    dialog.config = CylaRaAction(2, activity, thiz)
                    dialog.popupInfo = PopupInfo().apply {
                        dismissOnBackPressed = true
                        dismissOnTouchOutside = true
                        autoDismiss = true
                        hasShadowBg = true
                        atView = null
                        popupPosition = null
                        hasStatusBar = true
                        hasStatusBarShadow = false
                        hasNavigationBar = true
                        isClickThrough = false
                        isTouchThrough = false
                        isDestroyOnDismiss = false
                        shadowBgColor = Gravity.NO_GRAVITY
                        animationDuration = -1
                        moveUpToKeyboard = false
                        enableDrag = false
                        requestFocus = true
                    }
                    dialog.show()
                }
            }
            28 -> {
                val item = p1 as FamilyMemberManageItem

                val adapter = target as FamilyMemberManageAdapter
                val activity = adapter.activity as AppCompatActivity
                val familyId = FamilyManager.familyId
                val userId = item.member?.userId ?: ""
                val targetUserId = item.member?.userId
                val viewModel = argument as FamilyMemberManageViewModel
                // targetUser is found in the latest cached member list by the item's member
                // userId. It is null when the list has not emitted, holds a failure, or has no
                // match.
                val targetUser = viewModel.memberFlow.replayCache.firstOrNull()?.getOrNull()?.find { it.member?.userId == targetUserId }?.member
                FamilyProfileOperationDialog.DialogLauncher.show(activity, familyId, userId, targetUser, "from_member_manage_activity",
                    { DispatchingCallback(viewModel, 9)(this) }
                )
            }
            else -> {
                // Any caseIndex outside 0 to 28 lands here. The name and remaining-edit extras are
                // null when the view model has no settingInfo.
                val thiz = target as FamilySettingActivity
                val intent = Intent(thiz, FamilyNameEditActivity::class.java)
                val viewModel = argument as FamilySettingViewModel
                intent.putExtra("name", viewModel.settingInfo?.name)
                intent.putExtra("remain_times", viewModel.settingInfo?.modifyNameRemainTimes)
                thiz.startActivity(intent)
            }
        }
        // Every branch ends here, so callers always receive Unit, never a result from a branch.
        return Unit
    }
}

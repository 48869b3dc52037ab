/*
 * Routes one-argument callbacks from screens, popups, adapters and view models to an action chosen
 * by an integer selector fixed at construction. Each instance holds a target object and a
 * selector. invoke casts the target, and often the argument, to the type its branch expects. It
 * then calls into that object, reports a stats event, launches a screen, or passes an ApiState to
 * dispatchStateWithDefaults. Every branch returns Unit except the quick reply close branch, which
 * returns the target's own result.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.res.DeferredRetryOrScroll
import app.queue.EventHandler
import app.call.popup.CalledInAppPopClickHandler
import app.chat.ui.TranslateCallback
import app.ui.dispatch.CallbackDispatcher
import app.log.AppLog
import app.mine.MineDocker
import app.mine.MineMenu
import app.outfit.CancelCallback
import app.outfit.DelayedScrollTask
import app.setting.click.IdentityResultCallback
import app.stats.StatsReporter
import os.social.android.utils.JsonUtils
import app.webbridge.H5Urls
import com.aliyun.identity.platform.api.IdentityPlatform
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.view.LoginLastAccountPopupView
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.activity.CylaRaEditNameActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.browser.BrowserActivity
import os.social.android.chat.view.ChatTitleBar
import os.social.android.chat.view.WhatsappGuidePopupView
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityCylaRaPunishListBinding
import os.social.android.databinding.CylaRaItemRankBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.view.RechargePopupView
import os.social.android.home.view.GuideTipsView
import os.social.android.main.activity.MainActivity
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.fragment.CylaRaFragment
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.main.view.HomeBottomBannerView
import os.social.android.quick_reply.tab.SessionTabFragment
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.CylaRaPunishList
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.request.data.user.OutfitList
import os.social.android.request.error.ApiException
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingAccountSecurityActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.fragment.AvatarFrameFragment
import os.social.android.setting.fragment.VehicleFragment
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.AppVersionUpdatePopupView
import os.social.android.widget.xpop.HangUpCallDialog
import os.social.android.widget.xpop.ImageSelectorPopupView

/**
 * Single-argument callback shared by several screens: [selector] picks the handler,
 * [target] is the object the handler works on.
 */
class LambdaDispatcher(
    val target: Any?,
    val selector: Int
) : (Any?) -> Any? {
    
    /**
     * The casts are unchecked, so pairing a selector with a target or argument of another type
     * throws ClassCastException. A selector outside 0 to 28 matches no branch, and the call just
     * returns Unit.
     */
    override fun invoke(any: Any?): Any? {
        when (selector) {
            0 -> {
                val target = target as LoginLastAccountPopupView
                target.accountHolder?.invoke()
                // On the last-account popup, the account holder callback runs first and the click
                // is reported after it. page_name is added only when StatsReporter maps the
                // context's class name to a page name.
                val pop = mutableMapOf<String, String>("popup_name" to "last_account_show", "button_name" to "login")
                StatsReporter.pageNameFor(target.context.javaClass.simpleName)?.let { pop["page_name"] = it }
                StatsReporter.reportEvent(
                    eventKey = "app_popups_buttonclick",
                    eventValue = pop
                )
                target.dismiss()
            }
            1 -> (target as CalledInAppPopClickHandler).invoke(true)
            2 -> {
                val view = any as View
                (target as ChatTitleBar).endIconClickListener?.onClick(view)
            }
            3 -> {
                val target = target as WhatsappGuidePopupView
                // A blank guide url skips the jump, but the click is still reported below.
                if (!target.whatsappGuide.url.isBlank()) {
                    DispatchCenter.jumpToUri(target.context, target.whatsappGuide.url)
                }
                // When the context is MainActivity, page_name comes from its current tab: tab 0
                // maps through HomeFragment and tab 2 through MessageFragment. Any other tab, any
                // other context, or a null from either mapping falls back to the context's class
                // name. If that lookup is also null, the key is left out.
                val pop = mutableMapOf<String, String>("popup_name" to "goodwoman_popup_show", "button_name" to "goodwoman_popup_button_click")
                ((target.context as? MainActivity)?.currentTab?.let {
                    when(it){
                        0->StatsReporter.pageNameFor("HomeFragment")
                        2->StatsReporter.pageNameFor("MessageFragment")
                        else->null
                    }
                } ?: StatsReporter.pageNameFor(target.context.javaClass.simpleName))?.let { pop["page_name"] = it }
                StatsReporter.reportEvent(
                    eventKey = "app_popups_buttonclick",
                    eventValue = pop
                )
            }
            // The argument is an API state, passed on together with an EventHandler bound to the
            // recharge screen.
            4 -> dispatchStateWithDefaults(any as ApiState<Any?>, EventHandler(target as RechargeActivity, 1))
            5 -> (target as TranslateCallback).invoke((any as ApiException).message)
            6 -> {
                // Tapping a rank row opens that row's url, using the binding's root view context.
                val item = any as RoomRankInfo
                val binding = target as CylaRaItemRankBinding
                DispatchCenter.jumpToUri(binding.root.context, item.url)
            }
            7 -> {
                // The terms page opens through the browser launcher, using the activity reference
                // that the about screen holds.
                val activity = (target as SettingAboutActivity).activity
                BrowserActivity.launcher.openDefault(activity, H5Urls.termsUrl)
            }
            8 -> {
                BrowserActivity.launcher.openDefault(target as SettingAccountSecurityActivity, H5Urls.closeAccountUrl)
            }
            9 -> {
                // Certification starts only when account labels exist, the account is not yet
                // real-certified, and the avatar has a url. Those values and the meta info from
                // IdentityPlatform go to certifyStart. In every other case nothing happens.
                AccountCenter.getAccountInfo()?.labels?.let { verify_labels ->
                    if (!verify_labels.isRealCertification) {
                        val host = (target as SettingIdentityActivity)
                        val id = IdentityPlatform.getMetaInfo(host.activity)
                        AccountCenter.getAccountInfo()?.avatar?.url?.let {
                            (host.viewModel as AccountViewModel).certifyStart(id, it)
                        }
                    }
                }
            }
            10 -> {
                // Reloads certification info and delivers the result to an IdentityResultCallback
                // bound to the result screen.
                val host = target as SettingIdentityResultActivity
                (host.viewModel as AccountViewModel).loadCertifyInfo(IdentityResultCallback(host, 1))
            }
            11 -> dispatchStateWithDefaults(any as ApiState<Any?>, EventHandler(target as CylaRaEditAnnouncementActivity, 9))
            12 -> {
                val target = (target as CylaRaEditNameActivity)
                // Example: "  " trims to empty, so the toast shows and no update is sent; " Room "
                // is sent as "Room". Room id and session id become empty strings when the room
                // info or its profile is missing.
                val editName = target.binding.etName.text?.trim()
                if(editName != null && editName.isEmpty()){
                    ToastUtils.show(target.getString(R.string.room_please_enter_room_name))
                }else{
                    target.viewModel.updateCylaRaSetting(
                        field = "name",
                        data = editName.toString(),
                        roomId = target.roomInfo?.profile?.roomId.orEmpty(),
                        sid = target.roomInfo?.profile?.sessionId.orEmpty(),
                    )
                }
            }
            13 -> {
                // The punish list reply replaces the adapter list and ends both the refresh and
                // the load-more indicator, so either gesture is closed by the same reply.
                val info = any as CylaRaPunishList
                val target = (target as CylaRaPunishListActivity)
                target.adapter.setList(info.list)
                (target.binding as ActivityCylaRaPunishListBinding).punishRefresh.finishRefresh()
                (target.binding as ActivityCylaRaPunishListBinding).punishRefresh.finishLoadMore()
            }
            14 -> {
                // The free code serves as the jump uri, and the popup is dismissed afterwards if
                // one is set.
                val target = (target as RechargeFirstChargeFragment)
                DispatchCenter.jumpToUri(target.dataBinding.freeTV.context, target.freeCode)
                target.popupView?.dismiss()
            }
            15 -> {
                // The Boolean result is forwarded unchanged to the popup's onResult listener, if
                // one is set.
                val boolean = any as Boolean
                (target as RechargePopupView).onResult?.invoke(boolean)
            }
            16 -> {
                // A null tip does nothing. Id -2 opens the notice settings screen, and a failure
                // to start it is logged under the push channel tag instead of thrown. Any other id
                // opens the channel settings with an empty string argument. Both paths need the
                // fragment to be attached to an activity.
                val data = any as GuideTipsView.Data?
                if(data!=null){
                    val target = (target as SessionTabFragment)
                    if (data.id == -2) {
                        target.activity?.let { activity ->
                            runCatching {
                                activity.startActivity(Intent(activity.applicationContext, SettingNoticeActivity::class.java))
                            }.onFailure { throwable ->
                                AppLog.errorWithThrowable(
                                    tag = "tag_push_channel",
                                    msg = "routerToNotificationPage error",
                                    t = throwable
                                )
                            }
                        }
                    } else {
                        target.activity?.let {
                            AppPushPermissionManager.openChannelSettings(it, "")
                        }
                    }
                }
            }
            17 -> {
                // Works like selector 4, but passes a CallbackDispatcher and a CancelCallback,
                // both bound to the avatar frame fragment.
                val fragment = target as AvatarFrameFragment
                dispatchStateWithDefaults(any as ApiState<Any?>, CallbackDispatcher(fragment, 13), CancelCallback(fragment, 1))
            }
            18 -> {
                val item = any as OutfitList?
                val target = (target as VehicleFragment)
                // The selected position is the first active outfit, else 0. Traced: an active item
                // at index 3 gives 3. No active item gives -1, which takeIf rejects, so 0. A null
                // item or null list gives null, so 0.
                target.adapter.selectedPosition = item?.list?.indexOfFirst { it.isActivate }.takeIf { (item != null && it!=-1) || item == null }?:0
                target.adapter.setList(item?.list)
                // The scroll to the selected row is posted with a 20 ms delay after setList. It is
                // skipped when the adapter holds no data.
                if(target.adapter.data.isNotEmpty()){
                    target.dataBinding.recyclerView.postDelayed(DelayedScrollTask(target.adapter.selectedPosition, target), 20)
                }
                // showEmptyList is called on every reply, whether the list is empty or not.
                target.showEmptyList()
            }
            19 -> {
                val item = any as CylaRaProfile
                    // Opens the tapped room with its room id and session id, tags the source
                    // "audio_room_list", and passes null as the second argument.
                    CylaRaLauncher.launchRoom(
                        CylaRaStartParam(
                            (target as CylaRaAdapter).context,
                            item.roomId,
                            item.sessionId,
                            from = "audio_room_list",
                        ),
                        null
                    )
            }
            20 -> {
                // Element types are not checked by this cast, so a wrong element type fails only
                // later, where the items are read.
                @Suppress("UNCHECKED_CAST")
                val list = any as List<Nothing>?
                val target = target as CylaRaFragment
                target.dataBindingOrNull?.srlRoom?.finishRefresh()
                target.adapter.setList(list)
                // On page index 0, load-more is switched off; other pages leave it as it is. The
                // refresh indicator has already been finished above, or skipped when the binding
                // is null.
                if(target.pageIndex == 0){
                    target.dataBindingOrNull?.srlRoom?.setEnableLoadMore(false)
                }
                // A new empty view is built and set on every reply while the fragment has a
                // context.
                target.context?.let { context ->
                    target.adapter.setEmptyView(EmptyListView(context).apply {
                        setEmptyImage(R.drawable.empty_ic_home_list)
                        setEmptyText(target.getString(R.string.landing_non))
                    })
                }
            }
            // Each menu entry just runs its own action, if one is set.
            21 -> (target as MineDocker).action?.invoke()
            22 -> (target as MineMenu).action?.invoke()
            23 -> {
                val target = target as MessageScrollManager
                // A first position of -1 means no unread position is recorded, and nothing
                // happens.
                if (target.unreadState.firstPosition != -1) {
                    // scroll to the first unread message, then reset the unread state
                    target.recyclerView.post(DeferredRetryOrScroll(target, target.unreadState.firstPosition, 3))
                    // The scroll itself runs later through post, so the flags, banner and unread
                    // counters are reset before it runs.
                    target.scrollState.isAutoScrolling = true
                    target.showTopBanner(false)
                    target.unreadState.initialCount = 0
                    target.unreadState.firstPosition = -1
                }

            }
            24 -> {
                // This is the only branch that returns something other than Unit: the value from
                // onCloseClick goes back to the caller.
                return (target as QuickReplyView).onCloseClick()
            }
            25 -> {
                val target = target as AppVersionUpdatePopupView
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(target.appVersion.url)
                    // Play Store links are limited to the store app. If that app is missing,
                    // startActivity throws, and the catch below logs the error and opens the link
                    // without the package.
                    if(target.appVersion.url.startsWith("https://play.google.com/store/apps/details?id=")){
                        intent.setPackage("com.android.vending")
                    }
                    target.context.startActivity(intent)
                } catch (e: Throwable) {
                    AppLog.info("AppVersionUpdatePopupView", JsonUtils.toJson3(e))
                    // A failure of this second, package-free attempt is swallowed by runCatching.
                    runCatching {
                        target.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.appVersion.url)))
                    }
                }
                // The popup closes in every outcome: after a successful launch, after the
                // fallback, or after both attempts fail.
                target.dismiss()
            }
            26 -> {
                val target = target as HangUpCallDialog
                // The confirm callback runs before the dialog closes.
                target.callback?.onConfirm()
                target.dismiss()
            }
            27 -> {
                // This picker intent accepts any image type and is handed to the popup's own
                // launcher.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }
                (target as ImageSelectorPopupView).launchIntent(intent)
            }
            28 -> {
                // Only true calls the banner observer; false does nothing.
                val boolean = any as Boolean
                if(boolean){
                    (target as HomeBottomBannerView).observer?.invoke()
                }
            }
        }
        // Shared return for every branch except selector 24.
        return Unit
    }
}

/*
 * Routes many one-argument UI and network callbacks through a single invoke that switches on an
 * integer kind. Each instance holds a kind, a target and an argument. On each call, invoke casts
 * the target, the argument and its own parameter p1 to the types that kind expects, then acts on
 * them. A mismatched pairing therefore fails with ClassCastException only when the callback fires,
 * not when it is built. Every branch returns Unit except kind 24, which returns a copied
 * TreasureBoxViewModel.ViewState, and any unmatched kind runs the family-create branch.
 */
package app.callbacks

import kotlinx.coroutines.flow.SharedFlow
import os.social.android.utils.showCommonDialog
import android.content.Intent
import os.social.android.cylara.viewmodel.CylaRaPunishListViewModel
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.exoplayer.analytics.b_2
import androidx.media3.exoplayer.analytics.c_2
import androidx.recyclerview.widget.RecyclerView
import app.cylara.callback.ActionCallback
import app.cylara.callback.CancelPunishAction
import app.nordara.BindingLambda
import app.chat.ui.ClickActionLambda
import app.imagecrop.CropImageUtils
import app.log.AppLog
import app.net.error.GlobalApiExceptionHandler
import app.queue.EventHandler
import app.recharge.ui.ClickHandler
import app.sessionui.CylaRaDataItem
import app.sessionui.ItemWrapper
import app.sessionui.SessionItem
import os.android.im.bean.OSIMSession
import app.stats.StatsReporter
import app.treasurebox.AnimCallbackListener
import app.treasurebox.AnimConfig
import app.treasurebox.BoxRotationUpdater
import app.treasurebox.LottieSetupAction
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.adapter.CylaRaHistoryAdapter
import os.social.android.cylara.adapter.CylaRaMusicAdapter
import os.social.android.cylara.adapter.CylaRaPunishAdapter
import os.social.android.cylara.adapter.PlayListManagerAdapter
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaGiftBoardMicUserItem
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.browser.BrowserActivity
import os.social.android.databinding.FamilyActivityAnnouncementEditBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyCreateCoinsListener
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.family.viewmodel.FamilyCreateViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.finance.PayCenter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.HomeBottomBannerAdapter
import os.social.android.main.adapter.SessionAdapter
import os.social.android.oss.UploadModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.tool.QuickReplyListAdapter
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.CylaRaHistory
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaPunish
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.Settings
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.setting.activity.LanguageAdapter
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.task.treasure_box.EntryViewPair
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.task.treasure_box.TreasureBoxViewModel
import os.social.android.task.treasure_box.TreasureTopUserBean
import os.social.android.utils.getFileUri
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.ImageSelectorPopupView
import os.social.android.widget.xpop.LoadingDialog
import java.util.Locale

/** Single-argument callback whose behaviour is selected by [kind], acting on [target] and [argument]. */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the kind-1 pairing: the view model becomes target and the BindingLambda becomes
     * argument, which is exactly what branch 1 casts them back to.
     */
    constructor(callback: BindingLambda, viewModel: AccountViewModel) : this(1, viewModel, callback)

    /**
     * The type of p1 depends on kind: an ApiException for 0, an UploadModel for 1, a Boolean for 8
     * and 13, a product or config object for several others, and the clicked View for most click
     * kinds.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The error text is shown only when shouldToast returns false. The profile is fetched
        // again either way, with the argument wrapped in a kind-1 ResultForwardCallback.
        0 -> { val e = p1 as ApiException; if (!GlobalApiExceptionHandler.shouldToast(e)) ToastUtils.show(e.errorMsg); (target as AccountViewModel).fetchProfile(ResultForwardCallback(1, argument as (Any?) -> Any?)); Unit }
        // An upload with an empty url only runs the BindingLambda with no argument. Otherwise the
        // file name and url are wrapped in a Photo and sent with postValue, which LiveData accepts
        // from any thread.
        1 -> { val upload = p1 as UploadModel; if (upload.url.length == 0) (argument as BindingLambda).invoke() else
                (target as AccountViewModel).avatarLiveData.postValue(Photo(upload.fileName, upload.url)); Unit }
        // The argument must be an CylaRaDataItem. If profileClickListener is null, the click
        // does nothing.
        2 -> { val view = p1 as View; (target as CylaRaAdapter).profileClickListener?.invoke(((argument as ItemWrapper<*>) as CylaRaDataItem).profile) ; Unit }
        // The target may be null here; the safe call then skips the handler. The clicked View is
        // cast but not passed on.
        3 -> { val view = p1 as View; (target as EventHandler?)?.invoke(argument as SessionItem<*>) ; Unit }
        // onItemClick is called directly, so unlike kinds 2, 5 and 6 this branch has no null check
        // on the handler.
        4 -> { val view = p1 as View; (target as HomeBottomBannerAdapter).onItemClick.invoke(argument as BannerInfo) ; Unit }
        // The generic SessionItem<OSIMSession> cast is unchecked at runtime, so an item with
        // another payload type fails only inside the listener.
        5 -> { val view = p1 as View; (target as SessionAdapter).clickListener?.invoke(argument as SessionItem<OSIMSession>) ; Unit }
        // Both the clicked view and the Locale reach clickHandler, so the handler can tell which
        // row was tapped.
        6 -> { val view = p1 as View; (target as LanguageAdapter).clickHandler?.invoke(view, argument as Locale) ; Unit }
        // Copies the vibrate flag into the image view's selected state. The toast below reads that
        // same state back, so true shows the open message and false the close message.
        7 -> { val settings = p1 as Settings; val vibrate = settings.message.notifyVibrate
                (target as AppCompatImageView).isSelected = vibrate
                val notice = argument as SettingNoticeActivity
                if (target.isSelected) ToastUtils.show(notice.getString(R.string.my_setting_notice_toast_open))
                else ToastUtils.show(notice.getString(R.string.my_setting_notice_toast_close)) ; Unit }
        // Only a true result acts. It toasts, selects the follow button in the detail dialog, and
        // writes followType 1 into the shared CylaRaCenter.roomInfo so other readers see the
        // follow. A false result does nothing.
        8 -> { val activity = target as CylaRaActivity; val result = p1 as Boolean; val detail = argument as CylaRaDetailDialog
                if (result) {
                    ToastUtils.show(activity.getString(R.string.friends_follow_success))
                    detail.setFollowBtSelected(true)
                    CylaRaCenter.roomInfo.followType = 1
                    // The icon that is hidden depends on whether the room profile is a game, so
                    // only the follow icon of the visible layout goes away.
                    if (CylaRaCenter.roomInfo.profile.isGame) {
                        activity.binding.ivGameFollow.setVisibility(View.GONE)
                    } else {
                        activity.binding.ivRoomFollowing.setVisibility(View.GONE)
                    }
                } ; Unit }
        9 -> { val svp = p1 as View
                // A fresh image file is created and turned into a Uri, which is stored as coverUri
                // before the selector opens. This way the result handler for the launcher can find
                // the captured image at that Uri.
                val uri = getFileUri(target as CylaRaCreateActivity, CropImageUtils.createImageFile(target))
                target.coverUri = uri
                ImageSelectorPopupView.show(target, argument as ActivityResultLauncher<Intent?>, uri, "CylaRaCreateActivity") ; Unit }
        10 -> { val punish = p1 as CylaRaPunish
                val code = punish.type
                // Matches the numeric type against each PunishType entry's type, and any unmatched
                // code becomes PunishType.None. For example, a code equal to
                // PunishType.CloseMic.type yields CloseMic.
                val t = when (code) { PunishType.Mute.type -> PunishType.Mute; PunishType.KickOut.type -> PunishType.KickOut; PunishType.CloseMic.type -> PunishType.CloseMic; else -> PunishType.None }
                // sessionId and roomId arrive as null when roomInfo or its profile is null.
                // CancelPunishAction gets the adapter, the punish record and the activity for
                // handling the outcome.
                CylaRaPunishListViewModel.cancelPunish((target as CylaRaPunishListActivity).viewModel,
                    target.roomInfo?.profile?.sessionId,
                    target.roomInfo?.profile?.roomId, punish.userId, t,
                    CancelPunishAction(argument as CylaRaPunishAdapter, punish, target)) ; Unit }
        11 -> { val p12 = p1 as RoomBaseConfig
                // Choosing the background already in use does nothing. Otherwise a confirmation
                // dialog is shown, with b_2 and c_2 callbacks built from the chosen config, the
                // adapter and the activity.
                if ((target as CylaRaSettingActivity).roomBackground != p12) {
                    showCommonDialog(target.activity, target.getString(R.string.room_are_you_sure_you_want_to_change_the_room_background),
                        "", b_2(8, p12, target), "", c_2(16, argument as CylaRaBackgroundAdapter, target))
                } ; Unit }
        // The profile in p1 is cast but not read. The new mode comes from the argument, its count
        // fills the arrow text, and the screen finishes with result code -10.
        12 -> { val p12 = p1 as CylaRaProfile
                (target as CylaRaSettingActivity).currentMode = argument as RoomMicModeInfo
                target.binding.partMic.setArrowText(target.getString(R.string.number1, target.currentMode.count.toString()))
                target.setResult(-10)
                target.finish() ; Unit }
        // The entry is removed before the emptiness check below, so deleting the last item is what
        // triggers the edit-mode flip.
        13 -> { val selected = p1 as Boolean; (target as PlaylistManagerActivity).adapter.remove(argument as PlaylistEntity)
                // Once the adapter's data is empty, edit mode flips and the screen refreshes.
                if (target.adapter.data.isEmpty()) {
                    target.adapter.isEditMode = !target.adapter.isEditMode
                    target.refreshEditMode()
                }
                // If the removed entry was the selected one and mixingState equals 710, playback
                // restarts at index 0.
                if (selected && CylaRaCenter.mixingState == 710) CylaRaCenter.playMusicAt(0) ; Unit }
        // There are two paths. A product with a non-blank payUrl opens that URL in the browser
        // with tracking parameters. Otherwise an in-app purchase starts, but only when recharging
        // is false, so a repeat tap during a purchase does nothing.
        14 -> { val vtarget = target as RechargeFirstChargeFragment; val scene = argument as ChargeSceneEnum?; val product = vtarget.getProduct()
                if (!product.payUrl.isBlank()) {
                    // A null scene or null fields become empty strings in the URL. For example,
                    // scene null gives from, scene and condition all equal to "".
                    val from = scene?.from ?: ""; val sceneStr = scene?.scene ?: ""; val cond = scene?.condition?.toString() ?: ""
                    BrowserActivity.openDefault(vtarget.getContext(), Uri.parse(product.payUrl).buildUpon()
                        .appendQueryParameter("from", from).appendQueryParameter("scene", sceneStr).appendQueryParameter("condition", cond)
                        .appendQueryParameter("recharge_page", "first_recharge_half_screen").build().toString())
                } else if (!vtarget.recharging) {
                    // Takes the first pay channel whose channel equals 2 and reads its inAppPid.
                    // Having no such channel or a null pid both give null.
                    val params = product.payChannels.firstOrNull { it.channel == 2 }?.inAppPid
                    if (params != null) {
                        // recharging is set before the purchase starts so that the guard above
                        // blocks further taps.
                        vtarget.recharging = true
                        PayCenter.googlePay(product.id, params, product.amount, product.bonuses, product.firstCharge, scene, "first_recharge_half_screen", product.productType, ClickHandler(vtarget, product, 2, scene), ActionCallback(vtarget, scene, 1, product))
                    } else {
                        // Failure path: it logs, toasts and reports a result event with result
                        // code "2" and order and error codes "-1". Here a null condition is
                        // reported as the text "null", because toString runs on the nullable
                        // value.
                        AppLog.error(vtarget.logTag, "first recharge error unknown")
                        ToastUtils.show(ResourceUtils.getString2(R.string.payment_failed_please_try_again))
                        val fields0 = LinkedHashMap<String, String>()
                        fields0["from"] = scene?.from ?: ""
                        fields0["scene"] = scene?.scene ?: ""
                        fields0["pop"] = "0"
                        fields0["trigger_condition"] = scene?.condition.toString() + ""
                        fields0["value"] = product.amount.toString()
                        val n0 = product.firstCharge
                        fields0["recharge_result_code"] = "2"
                        // For example, a product with firstCharge true reports gear_type "1", and
                        // false reports "0".
                        fields0["gear_type"] = if (n0) "1" else "0"
                        fields0["number_coins_gifted"] = product.bonuses
                        fields0["recharge_order_id"] = "-1"
                        fields0["recharge_error_code"] = "-1"
                        fields0["recharge_message"] = "inAppPid is empty"
                        val fields1 = fields0
                        StatsReporter.reportEvent("first_half_screen_recharge_result", fields1)
                    }
                    // This click event is reported whether or not the pid was found, but not on
                    // the payUrl path and not while a purchase is in progress.
                    val fields = LinkedHashMap<String, String>()
                    fields["from"] = scene?.from ?: ""
                    fields["scene"] = scene?.scene ?: ""
                    fields["pop"] = "0"
                    fields["value"] = product.amount.toString()
                    fields["trigger_condition"] = scene?.condition.toString() + ""
                    val n2 = product.firstCharge
                    fields["gear_type"] = if (n2) "1" else "0"
                    fields["number_coins_gifted"] = product.bonuses
                    StatsReporter.reportEvent("first_charge_half_screen_click_recharge", fields)
                } ; Unit }
        // This follows the same flow as kind 14, but the product comes from p1. It is first stored
        // as selectedProduct in the popup state, which is skipped if popupView or its state is
        // null.
        15 -> { val vtarget = target as RechargeListFragment; val scene = argument as ChargeSceneEnum?
                (target as RechargeListFragment).popupView?.state?.selectedProduct = p1 as RechargeInfo.Product
                val product = p1 as RechargeInfo.Product
                if (!product.payUrl.isBlank()) {
                    val from = scene?.from ?: ""; val sceneStr = scene?.scene ?: ""; val cond = scene?.condition?.toString() ?: ""
                    BrowserActivity.openDefault(vtarget.getContext(), Uri.parse(product.payUrl).buildUpon()
                        .appendQueryParameter("from", from).appendQueryParameter("scene", sceneStr).appendQueryParameter("condition", cond)
                        .appendQueryParameter("recharge_page", "regular_half_screen").build().toString())
                } else if (!vtarget.recharging) {
                    val params = product.payChannels.firstOrNull { it.channel == 2 }?.inAppPid
                    if (params != null) {
                        vtarget.recharging = true
                        // The purchase is tagged "regular_half_screen" and gets an ActionCallback
                        // and a ClickActionLambda built from this product, fragment and scene.
                        PayCenter.googlePay(product.id, params, product.amount, product.bonuses, product.firstCharge, scene, "regular_half_screen", product.productType, ActionCallback(p1 as RechargeInfo.Product, vtarget, 2, scene), ClickActionLambda(vtarget, scene, 3, p1 as RechargeInfo.Product))
                    } else {
                        // Unlike kind 14, this failure path writes no log line. It only toasts and
                        // reports under its own event name.
                        ToastUtils.show(ResourceUtils.getString2(R.string.payment_failed_please_try_again))
                        val fields0 = LinkedHashMap<String, String>()
                        fields0["from"] = scene?.from ?: ""
                        fields0["scene"] = scene?.scene ?: ""
                        fields0["pop"] = "0"
                        fields0["trigger_condition"] = scene?.condition.toString() + ""
                        fields0["value"] = product.amount.toString()
                        val n0 = product.firstCharge
                        fields0["recharge_result_code"] = "2"
                        fields0["gear_type"] = if (n0) "1" else "0"
                        fields0["number_coins_gifted"] = product.bonuses
                        fields0["recharge_order_id"] = "-1"
                        fields0["recharge_error_code"] = "-1"
                        fields0["recharge_message"] = "inAppPid is empty"
                        val fields1 = fields0
                        StatsReporter.reportEvent("result_recharge_half_screen_new", fields1)
                    }
                    val fields = LinkedHashMap<String, String>()
                    fields["from"] = scene?.from ?: ""
                    fields["scene"] = scene?.scene ?: ""
                    fields["pop"] = "0"
                    fields["value"] = product.amount.toString()
                    fields["trigger_condition"] = scene?.condition.toString() + ""
                    val n2 = product.firstCharge
                    fields["gear_type"] = if (n2) "1" else "0"
                    fields["number_coins_gifted"] = product.bonuses
                    StatsReporter.reportEvent("opt_recharge_half_screen_new", fields)
                } ; Unit }
        // Opens the bound user's profile with the holder's item view context and an empty source.
        16 -> { ProfileActivity.launchWithSource((target as BaseDataBindingHolder<*>).itemView.context, (argument as UserInfo).userId, ""); Unit }
        // The selection is stored before the listener runs and before the full refresh, so both
        // the listener and every rebound row see the new config.
        17 -> { (target as CylaRaBackgroundAdapter).selectedConfig = argument as RoomBaseConfig
                target.itemClickListener?.invoke(argument)
                target.notifyDataSetChanged() ; Unit }
        // Launches the room from the history entry's room and session ids, tagged with from =
        // "history" and a null second argument.
        18 -> { CylaRaLauncher.launchRoom(
                CylaRaStartParam((target as CylaRaHistoryAdapter).context, (argument as CylaRaHistory).roomId,
                    argument.sessionId, from = "history"), null); Unit }
        // layoutPosition gives the holder's current position in the layout, which is passed to
        // musicListener if it is set.
        19 -> { val listener = (target as CylaRaMusicAdapter).musicListener
                listener?.invoke((argument as BaseDataBindingHolder<*>).layoutPosition) ; Unit }
        // Taps are ignored while the adapter is in edit mode. Otherwise the entry is passed to
        // onItemClick together with the value 2.
        20 -> { if (!(target as PlayListManagerAdapter).isEditMode) { target.onItemClick.invoke(argument as PlaylistEntity, 2) } ; Unit }
        // When itemListener is null, the whole branch is skipped, including the stats event.
        21 -> { val listener = (target as QuickReplyListAdapter).itemListener
                if (listener != null) {
                    val data = argument as ContentData
                    val replyView = listener.view
                    // The tapped item is kept as editingItem, and the view switches to input state
                    // prefilled with its content.
                    replyView.editingItem = data
                    replyView.setCurrentState(QuickReplyView.ViewState.Input(data.content))
                    val fields = LinkedHashMap<String, String>()
                    fields["button_name"] = "quick_reply_popup_edit"
                    fields["popup_name"] = "quick_reply_popup_show"
                    val pageName = StatsReporter.pageNameFor("ChatActivity")
                    // page_name is added only when the page lookup returns a value, so the event
                    // can go out without it.
                    if (pageName != null) fields["page_name"] = pageName
                    StatsReporter.reportEvent("app_popups_buttonclick", fields)
                } ; Unit }
        // Writes the argument string into messages; p1 is not read.
        22 -> { (target as SettingViewModel).messages.value = argument as String; Unit }
        // Returns a copy of the state whose firstEnterTopUserIsOnMic is true when any mic member's
        // userId equals the top user's validUserId. With no mics it is false.
        24 -> { val micInfo = target as CylaRaInfo; val vState = p1 as TreasureBoxViewModel.ViewState
                vState.copy(firstEnterTopUserIsOnMic = micInfo.mics.values.any { member -> member.userId == (argument as TreasureTopUserBean).validUserId }) }
        // The member is removed first, then countListener receives -1 so the shown count drops by
        // one.
        25 -> { (target as CylaRaApplyMembersFragment).getAdapter().remove(argument as CylaRaMember)
                target.countListener.invoke(-1) ; Unit }
        // The page view's context is passed along with the clicked room.
        26 -> { (target as CylaRaCustomEventViewModel).onCustomEventRoomClick((argument as CylaRaCustomEventPageView).context, p1 as CylaRaCustomEventRoom)
                ; Unit }
        // Tapping a mic user toggles their id in selectedUserIds, then rebinds the whole list.
        27 -> { val user = (p1 as CylaRaGiftBoardMicUserItem).data
                if ((target as FragmentCylaRaGiftBinding).micUserAdapter?.selectedUserIds?.contains(user.userId) == true) {
                    target.micUserAdapter?.selectedUserIds?.remove(user.userId)
                } else {
                    target.micUserAdapter?.selectedUserIds?.add(user.userId)
                }
                (target.micUserAdapter as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
                val total = target.micUserAdapter?.selectedUserIds?.size
                val micCount = target.micUserAdapter?.data?.size
                // The all-mic icon is selected only when the selected count equals the number of
                // mic users. For example, 3 of 3 gives selected, and 2 of 3 gives not selected. If
                // micUserAdapter is null, both sides are null and the comparison is true.
                target.allMicIV.isSelected = total == micCount
                (argument as CylaRaGiftFragment).updateSendButton() ; Unit }
        // The announcement text is trimmed before sending, so text of only spaces is sent as an
        // empty string.
        28 -> { var inputStr = (argument as FamilyActivityAnnouncementEditBinding).announcementEdt.text
                (target as FamilySettingViewModel).updateFamilyAnnouncement(inputStr.trim().toString()); Unit }
        else -> { val view = p1 as View; val viewModel = argument as FamilyCreateViewModel
                (target as FamilyCreateActivity).loadingDialog = LoadingDialog.show(target)
                // Any kind not matched above lands here, and the loading dialog is shown first.
                // firstOrNull takes the oldest value in the flow's replay cache, or null when
                // nothing has been replayed.
                val info = viewModel.familyInfoFlow.snapshot().firstOrNull()
                // Only an UNABLE_CREATE status leads to a coin check through
                // FamilyCreateCoinsListener. A missing info or any other status creates the family
                // directly.
                if (info != null && info.status == MyFamilyInfoResponse.FamilyCreateStatus.UNABLE_CREATE.status) {
                    viewModel.getAccountCoins(FamilyCreateCoinsListener(target, viewModel))
                } else {
                    target.createFamily()
                    val fields = LinkedHashMap<String, String>()
                    fields["button_name"] = "submit_family_button"
                    val pageName = StatsReporter.getPageName("FamilyCreateActivity")
                    if (pageName != null) fields["page_name"] = pageName
                    // The submit click is reported only on the direct-create path, not when the
                    // coin check runs instead.
                    StatsReporter.reportEvent("app_buttonclick", fields)
                } ; Unit }
    }
}

/** What the flow holds now, newest last. */
private fun <T> SharedFlow<T>.snapshot() = replayCache

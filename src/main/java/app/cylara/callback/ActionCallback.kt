/*
 * Runs one of eleven callback bodies, chosen by index, and returns Unit from every branch. Each
 * body first casts the untyped constructor slots first, second and third, and the invoke argument,
 * to the objects it works on. A caller builds an instance with an index and matching slot values,
 * then passes it wherever a one-argument function is expected. The bodies cover member-card
 * actions in a CylaRa room, first-charge failure and recharge success reporting, room password
 * results, family cover upload, applicant review, home item clicks, app bar back navigation,
 * invite results, chat long clicks and a family gag confirmation.
 */
package app.cylara.callback

import os.social.android.utils.hideKeyboardFromView
import os.social.android.utils.showCommonDialog
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.analytics.CallbackAdapter
import os.android.lib.pop.interfaces.OnConfirmListener
import androidx.media3.exoplayer.analytics.c_2 as KickCallback
import app.cylara.ui2.CylaRaChatMentions
import app.billing2.GoogleBillingResp
import app.chat3.ItemWrapper
import app.line.ui.ApplyReviewCallback
import app.log.AppLog
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import app.ui.dispatch.GeneralFactory
import app.util5.ImageLoader
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.sdk.common.APException
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaPwdCheckResponse
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.view.CylaRaGiftDialog
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.adapter.FamilyApplicantsAdapter
import os.social.android.family.data.FamilyMuteConfigResponse
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.view.FamilyProfileMuteDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.home.adapter.HomeAdapter
import os.social.android.home.adapter.HomeViewHolder
import os.social.android.oss.UploadModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.AppBar
import os.social.android.widget.xpop.LoadingDialog
import recharge.RechargeStore

/**
 * Which slot holds what depends on index. If the index and the values do not match, the first cast
 * in the branch throws ClassCastException when invoke runs, not when the object is built.
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val index: Int,
    val third: Any?
) : (Any?) -> Any {

    /**
     * The type of arg depends on index: Int for 0, Throwable for 1, GoogleBillingResp for 2, a
     * nullable CylaRaPwdCheckResponse for 3, UploadModel for 4, Boolean for 8, and
     * FamilyMuteConfigResponse for the last branch. Branches 5, 6, 7 and 9 ignore it.
     */
    override fun invoke(arg: Any?): Any {
        // Any index outside 0 to 9 falls to the else branch, so an unknown index is read as the
        // family mute case.
        return when (index) {
            0 -> {
                // Index 0 handles a pick from the member dialog for one member of the room shown
                // by the activity. A code that matches no branch below does nothing and still
                // returns Unit.
                val activity = first as CylaRaActivity
                val member = second as CylaRaMember
                val dialog = third as CylaRaMemberDialog
                // Negative values are fixed member actions, the others are menu string ids
                val viewType = arg as Int
                // -5 opens the member's profile and leaves the dialog open.
                if (viewType == -5) {
                    ProfileActivity.launch(activity, member.member.userId)
                } else if (viewType == -4) {
                    // -4 opens a private chat with the member, passing the activity's
                    // halfDialogCallback, and then hides the PK guide. The member dialog is not
                    // dismissed here.
                    ChatActivity.Starter.start(
                        activity, member.member.userId, "", activity.halfDialogCallback, 2, "CylaRaActivity"
                    )
                    activity.pkFeature.hidePkGuideView()
                } else if (viewType == -2) {
                    // The keyboard is hidden from the dialog's view before the gift dialog for
                    // this room and user opens. After that the browser and other dialogs are
                    // hidden, this dialog is closed and the PK guide is hidden.
                    dialog.hideKeyboardFromView()
                    CylaRaGiftDialog.Launcher.show(activity, CylaRaCenter.roomInfo, member.member.userId)
                    activity.hideBrowserAndDialogs()
                    dialog.dismiss()
                    activity.pkFeature.hidePkGuideView()
                } else if (viewType == -3) {
                    // A follow request is sent only when the member is not followed yet; otherwise
                    // the code does nothing. MemberDialogAction with code 0 is the callback handed
                    // to follow.
                    if (!member.following) {
                        activity.viewModel.follow(member.member.userId) { MemberDialogAction(member, dialog, 0)() }
                    }
                } else if (viewType == -1) {
                    // -1 adds a mention of the member to the room chat input. It then closes the
                    // same views as the gift path.
                    CylaRaChatMentions.MentionInserter.addMention(activity, member.member)
                    activity.hideBrowserAndDialogs()
                    dialog.dismiss()
                    activity.pkFeature.hidePkGuideView()
                } else if (viewType == R.string.room_adminis) {
                    // Setting an admin asks for confirmation first. The member dialog is dismissed
                    // at once, before the user answers.
                    showCommonDialog(
                        activity.activity, 
                        dialog.context.getString(R.string.set_admin), 
                        dialog.context.getString(R.string.do_you_confirm_setting_them_as_an_admin, member.member.nickname),
                        OnConfirmListener {
                            // Admin is role 2, told by a toast; the member card shows the new role
                            // on its next opening.
                            activity.viewModel.setManage(activity.sessionId, activity.roomId, member.member.userId) { MemberRoleAction(member, dialog, 1)() }
                        }
                    )
                    dialog.dismiss()
                } else if (viewType == R.string.room_revoke) {
                    // Revoking admin sends the request straight away, with no confirmation, and
                    // keeps the dialog open.
                    activity.viewModel.cancelSetManage(activity.sessionId, activity.roomId, member.member.userId) { CylaRaAction(0, member, activity)() }
                } else if (viewType == R.string.speech_mute) {
                    // Muting the microphone also goes through a confirm dialog, and the member
                    // dialog closes immediately, as with setting an admin.
                    showCommonDialog(
                        activity.activity, 
                        dialog.context.getString(R.string.is_it_necessary_to_mute_ta), 
                        dialog.context.getString(R.string.once_the_ta_is_muted_he_will_not_be_able_to_turn_on_the_microphone),
                        OnConfirmListener { androidx.media3.exoplayer.analytics.z_2(6, activity, member).runAction() }
                    )
                    dialog.dismiss()
                } else if (viewType == R.string.unmute) {
                    // The three cancel options share one call and differ only in PunishType
                    // (CloseMic, Mute, KickOut) and in the follow-up action and code they pass.
                    activity.viewModel.cancelPunish(activity.sessionId, activity.roomId, member.member.userId, PunishType.CloseMic) { MemberDialogAction(member, dialog, 1)() }
                } else if (viewType == R.string.unmute2) {
                    activity.viewModel.cancelPunish(activity.sessionId, activity.roomId, member.member.userId, PunishType.Mute) { MemberRoleAction(member, dialog, 0)() }
                } else if (viewType == R.string.room_unkick) {
                    activity.viewModel.cancelPunish(activity.sessionId, activity.roomId, member.member.userId, PunishType.KickOut) { MemberDialogAction(member, dialog, 2)() }
                } else if (viewType == R.string.room_kick) {
                    // Kicking out is confirmed through a dialog whose listener is KickCallback
                    // with code 15. The member dialog is dismissed before that answer too.
                    showCommonDialog(
                        activity.activity, 
                        activity.getString(R.string.room_are_you_sure_you_want_to_take_dyson_out_of_the_room, member.member.nickname), 
                        activity.getString(R.string.room_once_removed_during_the_current_opening_period_of_the_room_if_unable_to_enter_the_room_again),
                        KickCallback(15, activity, member)
                    )
                    dialog.dismiss()
                } else if (viewType == R.string.mic_invitation) {
                    // Mic invitation sends the request with no confirmation and leaves the member
                    // dialog open.
                    activity.viewModel.inviteMic(member.member.userId, activity.sessionId, activity.roomId, GeneralFactory(9))
                } else if (viewType == R.string.room_mic_close) {
                    activity.showOffMicConfirm(member.member.userId)
                }
                Unit
            }
            // Index 1 is the failure path of a first-charge purchase. It logs the error, clears
            // the fragment's recharging flag, decides what to show the user and reports the
            // failure.
            1 -> {
                val fragment = first as RechargeFirstChargeFragment
                val scene = second as ChargeSceneEnum?
                val product = third as RechargeInfo.Product
                val error = arg as Throwable
                AppLog.errorWithThrowable(fragment.dialogLabel, "first recharge error", error)
                fragment.recharging = false
                
                // An APException with errorCode2 -300003 shows nothing. Another APException with a
                // positive code shows its message as a toast. Any other error, including non-API
                // errors and codes of 0 or below, shows the feedback popup, but only when the
                // fragment has a context and scene is not null.
                val apiError = error as? APException
                if (apiError?.errorCode2 != -300003) {
                     if (apiError != null && apiError.errorCode2 > 0) {
                         // A null or blank message falls back to the payment-failed text. For
                         // example, errorCode2 5 with message "" toasts that text.
                         val msg = error.message?.let { if (it.isBlank()) ResourceUtils.getString2(R.string.payment_failed_please_try_again) else it } ?: ResourceUtils.getString2(R.string.payment_failed_please_try_again)
                         ToastUtils.show(msg)
                     } else {
                         fragment.context?.let {
                             if (scene != null) RechargeFeedbackPopupView.Launcher.show(it, product, scene)
                         }
                     }
                }
                
                // A null scene sends empty from and scene values, and the text "null" for
                // trigger_condition, because toString on a null receiver returns "null".
                // recharge_result_code is 2 here, where the success path under index 2 sends 1.
                val map = mutableMapOf<String, String?>(
                    "from" to (scene?.from ?: ""),
                    "scene" to (scene?.scene ?: ""),
                    "pop" to "0",
                    "trigger_condition" to scene?.condition.toString(),
                    "value" to product.amount,
                    "recharge_result_code" to "2",
                    "gear_type" to if (product.firstCharge) "1" else "0",
                    "number_coins_gifted" to product.bonuses
                )
                // Order id, error code and message are added only for API errors. The order id is
                // read from localeMessage and becomes empty when that is null.
                if (apiError != null) {
                    map["recharge_order_id"] = apiError.localeMessage ?: ""
                    map["recharge_error_code"] = apiError.errorCode2.toString()
                    map["recharge_message"] = apiError.message
                }
                StatsReporter.reportEvent("first_half_screen_recharge_result", map)
                Unit
            }
            // Index 2 handles a successful purchase from the recharge list. For a first-charge
            // product, the first-recharge mark is stored before anything else happens.
            2 -> {
                val product = first as RechargeInfo.Product
                val fragment = second as RechargeListFragment
                val scene = third as ChargeSceneEnum?
                val billingResp = arg as GoogleBillingResp
                if (product.firstCharge) {
                    RechargeStore.markFirstRecharge()
                }
                // When a popup is present, it gets onResult(true) before it is dismissed.
                fragment.popupView?.let {
                    it.onResult?.invoke(true)
                    it.dismiss()
                }
                fragment.recharging = false
                ToastUtils.show(ResourceUtils.getString2(R.string.recharge_successful))
                
                // Same keys as the first-charge failure report, plus the Google order id from the
                // billing response. The result code is 1 and the error fields are empty, and the
                // map goes under a different event name.
                val map = mapOf(
                    "recharge_order_id" to billingResp.googleOrderId,
                    "from" to (scene?.from ?: ""),
                    "scene" to (scene?.scene ?: ""),
                    "pop" to "0",
                    "trigger_condition" to scene?.condition.toString(),
                    "value" to product.amount,
                    "recharge_error_code" to "",
                    "recharge_result_code" to "1",
                    "recharge_message" to "",
                    "gear_type" to if (product.firstCharge) "1" else "0",
                    "number_coins_gifted" to product.bonuses
                )
                StatsReporter.reportEvent("result_recharge_half_screen_new", map)
                Unit
            }
            // Index 3 receives a room password check. A null response is handled like a wrong
            // password.
            3 -> {
                val response = arg as CylaRaPwdCheckResponse?
                val clickHandler = first as CylaRaCreateClickHandler?
                val loadingDialog = second as LoadingDialog?
                if (response != null && response.isCorrect) {
                    // The start parameter in third is changed in place to carry the returned
                    // passwordCode, and then the room activity is started with it.
                    // dismissPopupAndNotify gets true only on this path.
                    CylaRaActivity.start((third as CylaRaStartParam).apply {
                        passwordCode = response.passwordCode
                    })
                    CylaRaLauncher.dismissPopupAndNotify(clickHandler, true, loadingDialog)
                } else {
                    ToastUtils.show(ResourceUtils.getString2(R.string.wrong_password))
                    CylaRaLauncher.dismissPopupAndNotify(clickHandler, false, loadingDialog)
                }
                Unit
            }
            // Index 4 runs after the family cover upload. The loading dialog is closed first, so
            // it also closes when the URL is empty and nothing else happens.
            4 -> {
                val uploadModel = arg as UploadModel
                val activity = first as FamilySettingActivity
                activity.loadingDialog?.dismiss()
                val url = uploadModel.url
                if (url.isEmpty()) {
                    return Unit
                }
                ImageLoader.loadImageWithFallback(
                    (second as FamilyActivitySettingBinding).coverItemView.binding.avatarImage,
                    url,
                    null
                )
                // updateCover gets the OSS object id, or an empty string when ossConfig is null.
                // By then the new image is already shown in the cover item.
                val objectId = uploadModel.ossConfig?.objectId ?: ""
                (third as FamilySettingViewModel).updateCover(objectId)
                Unit
            }
            // Index 5 reviews a family application through the adapter's viewModel. It calls
            // familyReview with 2 and an ApplyReviewCallback with code 1. Without a viewModel, the
            // tap does nothing.
            5 -> {
                val adapter = first as FamilyApplicantsAdapter
                val viewModel = adapter.viewModel
                if (viewModel != null) {
                    val userInfo = second as FamilyUserInfo
                    val applyId = userInfo.applyId
                    val holder = third as BaseDataBindingHolder<*>
                    viewModel.familyReview(applyId, 2, ApplyReviewCallback(userInfo, adapter, 1, holder))
                }
                Unit
            }
            // Index 6 routes a nearby-recommendation item click. Users whose isChatDirect is true
            // go to onGreetClick and the rest go to onInfoBound; a null listener makes both
            // no-ops. The holder's dataBinding must be a HomeItemRecommendNearbyBinding.
            6 -> {
                val userInfo = first as UserInfo
                val isChatDirect = userInfo.isChatDirect()
                val listener = second as HomeAdapter.ItemListener?
                val binding = (third as HomeViewHolder).dataBinding as HomeItemRecommendNearbyBinding
                if (isChatDirect) {
                    listener?.onGreetClick(userInfo, binding)
                } else {
                    listener?.onInfoBound(userInfo, binding)
                }
                Unit
            }
            // Index 7 handles the app bar back button for the activity in second and reports the
            // click for the context in third.
            7 -> {
                val appBar = first as AppBar
                val activity = second as AppCompatActivity
                val context = third as Context
                // activity.onBackPressed runs when interceptBackListener is null or when calling
                // it returns null. Otherwise the listener's call replaces the default back action.
                appBar.interceptBackListener?.invoke() ?: activity.onBackPressed()
                // The click is reported only when StatsReporter maps the context's simple class
                // name to a page name.
                StatsReporter.pageNameFor(context.javaClass.simpleName)?.let { name ->
                    StatsReporter.reportEvent("app_buttonclick", mapOf("button_name" to "back_button", "page_name" to name))
                }
                Unit
            }
            // Index 8 handles an invite result. Any loading dialog is closed whatever the result,
            // and the chat opens only when the result is true.
            8 -> {
                val result = arg as Boolean
                (first as LoadingDialog?)?.dismiss()
                if (result) {
                    val fragment = second as InviteRelationsFragment
                    // The chat is launched through the fragment's result launcher with the invited
                    // user's id and session id. The hosting activity is finished afterwards.
                    val intent = Intent(fragment.context, ChatActivity::class.java).apply {
                        putExtra("userid", (third as UserInfo).userId)
                        putExtra("session_id", (third as UserInfo).sessionId)
                        putExtra("from", "InviteRelationsFragment")
                    }
                    ActivityResultHelper.launchIntent(fragment.activityResultLauncher, intent)
                    fragment.activity?.finish()
                }
                Unit
            }
            // Index 9 passes a chat content long click, with its item and holder, to the adapter's
            // listener if one is set.
            9 -> {
                val adapter = first as ChatAdapter
                adapter.contentLongClickListener?.invoke(second as ItemWrapper<*>, third as BaseViewHolder)
                Unit
            }
            else -> {
                // The last branch shows a gag confirmation built from the cached user's nickname
                // (empty when none is cached) and response.msg. A CallbackAdapter built from the
                // operation dialog, view model and response is the confirm listener.
                val response = arg as FamilyMuteConfigResponse
                val dialog = first as FamilyProfileMuteDialog
                val viewModel = second as FamilyProfileOperationViewModel
                val operationDialog = third as FamilyProfileOperationDialog
                showCommonDialog(
                    dialog.context,
                    ResourceUtils.getFormattedString(
                        R.string.whether_to_gag_alexander_3h,
                        viewModel.getCachedUserInfo()?.nickname ?: "",
                        response.msg
                    ),
                    ResourceUtils.getString2(R.string.once_the_gag_is_imposed),
                    CallbackAdapter(operationDialog, viewModel, response),
                    "",
                    null,
                    "",
                    null,
                    ResourceUtils.getDrawable(R.drawable.family_btn_common_12)
                )
                Unit
            }
        }
    }
}

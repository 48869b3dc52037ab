/*
 * Routes many UI callbacks through one function object. Each instance stores three context values
 * and a case index, and invoke casts them, together with the argument it is called with, to the
 * types the chosen case needs. The cases cover chat message menus and translation, recharge
 * success and failure, room moderation and message taps, family cover upload, a completion
 * counter, phone login submission, message resend, family navigation, follow and mute in family
 * dialogs, and toggling options in a multiple choice list. The creator must pass owner, payload
 * and extra in the order and types that case expects. Most casts are hard casts, so a wrong type
 * throws ClassCastException only when the callback fires, not when it is built.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import actions.FamilyDialogAction
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.billing2.GoogleBillingResp
import app.cylara.callback.ActionCallback
import app.cylara.callback.ActionRunnable
import app.chat3.ItemWrapper
import app.chat3.MessageItemType1
import app.chat3.MessageItemType2
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.nordara.ActionDispatcher
import kotlin.jvm.internal.Ref
import app.login2.PhoneLoginSubmitCallback
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.chat.adapter.ChatMessageTextReceivedViewHolder
import os.social.android.chat.adapter.ChatMessageTextSentViewHolder
import os.social.android.chat.view.ChatView
import os.social.android.databinding.ActivityFamilyCreateBinding
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.databinding.ChatItemMessageTextSentBinding
import os.social.android.databinding.FamilyDialogProfileBinding
import os.social.android.databinding.FamilyDialogProfileOperationBinding
import os.social.android.databinding.ItemMultipleChoiseListBinding
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilyProfileMuteDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyCreateViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.oss.UploadModel
import os.social.android.profile.weight.MultipleChoiceOptionPopupView
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.RoomPunishBase
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.showCommonDialog
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.JsonUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils
import os.social.android.utils.ToastUtils
import recharge.RechargeStore
import app.stats.StatsReporter
import os.android.lib.pop.core.PopupInfo

/**
 * A one-argument function whose behaviour is picked by caseIndex. Indexes 0 to 12 have their own
 * branches, and any other value falls through to the multiple choice toggle. The meaning of owner,
 * payload and extra changes per case, so the same field is an activity in one case and a counter
 * or a list in another.
 */
class ClickActionLambda(
    val owner: Any?,
    val payload: Any?,
    val caseIndex: Int,
    val extra: Any?,
) : (Any?) -> Unit {

    /**
     * value is whatever the firing code supplies: a menu string id, a billing response, a thrown
     * error, a clicked View, an upload result or a flag, depending on the case.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // chat message menu: copy, expand or cancel translation
            0 -> {
                // Here value is the string resource id of the chosen menu entry. An id matching
                // none of copy, expand or cancel translation changes nothing, but the popup is
                // still dismissed at the end.
                val mode = value as Int
                val item = owner as ItemWrapper<*>
                val chatView = payload as ChatView
                // Copy works the same for both message kinds: the payload content is JSON parsed
                // into a text message. If either the content or the parse result is null, nothing
                // is copied.
                if (mode == R.string.copy) {
                    (item as? MessageItemType1)?.payload?.content?.let { json ->
                        JsonUtils.fromJson<OSIMMessage.Text>(json, OSIMMessage.Text::class.java)?.let { text ->
                            copy2Clipboard(chatView.context, text.content)
                        }
                    }
                    (item as? MessageItemType2)?.payload?.content?.let { json ->
                        JsonUtils.fromJson<OSIMMessage.Text>(json, OSIMMessage.Text::class.java)?.let { text ->
                            copy2Clipboard(chatView.context, text.content)
                        }
                    }
                } else {
                    // extra is only cast on the non-copy path, so a copy callback never touches
                    // the view holder.
                    val viewHolder = extra as BaseViewHolder
                    if (mode == R.string.expand_translation) {
                        when (item) {
                            is MessageItemType1 -> {
                                val message = item.payload
                                // An as? cast: if the holder is another type, the binding is null
                                // and no translation is requested.
                                val holder = viewHolder as? ChatMessageTextSentViewHolder
                                (holder?.dataBinding as ChatItemMessageTextSentBinding?)?.let {
                                    val stub = it.translateStub
                                    chatView.translateMessage(message, stub)
                                }
                            }
                            is MessageItemType2 -> {
                                val message = item.payload
                                val holder = viewHolder as? ChatMessageTextReceivedViewHolder
                                // For received messages the auto-translate icon is hidden before
                                // the translation is requested; the sent branch has no such step.
                                holder?.dataBinding?.let { b ->
                                    b.autoTranslateIV.visibility = View.GONE
                                    chatView.translateMessage(message, b.translateStub)
                                }
                            }
                            else -> {}
                        }
                    } else if (mode == R.string.cancel_translation) {
                        when (item) {
                            is MessageItemType1 -> {
                                val message = item.payload
                                // Setting the translate extra to an empty string on the stored
                                // message cancels the translation; the stub is then hidden only
                                // while the chat adapter exists.
                                IMClient.setMessageExtra(message, "translate", "")
                                val holder = viewHolder as? ChatMessageTextSentViewHolder
                                (holder?.dataBinding as ChatItemMessageTextSentBinding?)?.let {
                                    if (chatView.binding.adapter != null) {
                                        ChatAdapter.hideTranslate(it.translateStub)
                                    }
                                }
                            }
                            is MessageItemType2 -> {
                                val message = item.payload
                                IMClient.setMessageExtra(message, "translate", "")
                                val holder = viewHolder as? ChatMessageTextReceivedViewHolder
                                // Received messages first rebind their auto-translate icon from
                                // the message state, then hide the translation stub, so the icon
                                // can reappear after a cancel.
                                holder?.dataBinding?.let { b ->
                                    chatView.binding.adapter?.bindAutoTranslate(message, b)
                                    if (chatView.binding.adapter != null) {
                                        ChatAdapter.hideTranslate(b.translateStub)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Reached after every menu choice, including copy and unknown ids, so the popup
                // closes on every path that does not throw.
                chatView.operationPopup?.dismiss()
            }
            // recharge succeeded
            1 -> {
                // Purchase success: owner is the activity, payload the bought product, extra the
                // scene that opened the page, and value the billing response, which this case does
                // not read.
                val activity = owner as RechargeActivity
                val product = payload as RechargeInfo.Product
                val chargeScene = extra as ChargeSceneEnum
                val result = value as GoogleBillingResp
                // Cleared first so the activity no longer treats a purchase as running while the
                // refreshes below start.
                activity.isProcessing = false
                // Only a first-charge product marks the first recharge in the store.
                if (product.firstCharge) {
                    RechargeStore.markFirstRecharge()
                }
                // Balances and recharge info are both refetched so the page is rebuilt from fresh
                // view model data after the purchase.
                activity.viewModel.getAccountBalances()
                activity.viewModel.getRechargeInfo()
                ToastUtils.show(ResourceUtils.getString2(R.string.recharge_successful))
                // Reports recharge_result with result code 1. page_name is added only when the
                // reporter maps RechargeActivity to a name, while from and scene are always added.
                StatsReporter.reportEvent(
                    "recharge_result",
                    mutableMapOf(
                        "value" to product.amount,
                        "sale_tags" to "false",
                        "trigger_condition" to chargeScene.condition,
                        "recharge_result_code" to "1"
                    ).apply {
                        StatsReporter.pageNameFor("RechargeActivity")?.let { put("page_name", it) }
                        put("from", chargeScene.from)
                        put("scene", chargeScene.scene)
                    }
                )
            }
            // confirm banning a member from the mic
            2 -> {
                // value is the punishment record chosen in the member dialog; it is not applied
                // here but handed to the confirm action.
                val record = value as RoomPunishBase
                val activity = owner as CylaRaActivity
                val hostActivity = activity.activity
                val member = payload as CylaRaMember
                // The title fills the member's nickname into the string resource's format
                // argument.
                val title = activity.getString(R.string.room_confirm_to_banyuens_mic, member.member.nickname)
                val content =
                    activity.getString(R.string.room_once_banned_users_cannot_use_a_microphone_or_public_screen_to_speak)
                val memberDialog = extra as CylaRaMemberDialog
                // The dialog opens on the host activity; its confirm action gets the activity,
                // member, record and member dialog with action index 0.
                showCommonDialog(
                    hostActivity,
                    title,
                    content,
                    ActionRunnable(activity, member, record, memberDialog, 0)
                )
            }
            // recharge failed
            3 -> {
                // Half-screen purchase failure: value is the thrown error, payload a nullable
                // scene, extra the product.
                val fragment = owner as RechargeListFragment
                val scene = payload as ChargeSceneEnum?
                val product = extra as RechargeInfo.Product
                val error = value as Throwable
                // Reset before any branching so the fragment can start another purchase whatever
                // the error was.
                fragment.recharging = false
                // An APException with error code -300003 gets no toast or popup but is still
                // reported below.
                if (!(error is APException && error.errorItem.errorCode == -300003)) {
                    // Any other APException with a positive code shows its own message, or the
                    // generic payment failed text when the message is null or blank; for example
                    // code 5 with message "  " shows the generic text.
                    if (((error as? APException)?.errorItem?.errorCode ?: 0) > 0) {
                        var msg = error.message
                        if (msg != null) {
                            if (msg.isBlank()) {
                                msg = ResourceUtils.getString2(R.string.payment_failed_please_try_again)
                            }
                        } else {
                            msg = ResourceUtils.getString2(R.string.payment_failed_please_try_again)
                        }
                        ToastUtils.show(msg)
                    } else {
                        // Non-API errors and codes of zero or below open the feedback popup
                        // instead, but only while the fragment has a context and a scene is known.
                        val ctx = fragment.context
                        if (ctx != null && scene != null) {
                            RechargeFeedbackPopupView.Launcher.show(ctx, product, scene)
                        }
                    }
                }
                // Every failure reports result code 2. When the scene is null, from and scene are
                // empty strings and trigger_condition is the text "null", since toString is called
                // on a null value. gear_type is 1 for first-charge products and 0 otherwise.
                StatsReporter.reportEvent(
                    "result_recharge_half_screen_new",
                    mutableMapOf(
                        "from" to (scene?.from ?: ""),
                        "scene" to (scene?.scene ?: ""),
                        "pop" to "0",
                        "trigger_condition" to scene?.condition.toString(),
                        "value" to product.amount,
                        "recharge_result_code" to "2",
                        "gear_type" to (if (product.firstCharge) 1 else 0).toString(),
                        "number_coins_gifted" to product.bonuses
                    ).apply {
                        // Order id, error code and message are added only for API errors; a null
                        // order id becomes an empty string.
                        if (error is APException) {
                            put("recharge_order_id", error.orderId ?: "")
                            put("recharge_error_code", error.errorItem.errorCode.toString())
                            put("recharge_message", error.message)
                        }
                    }
                )
            }
            // show the translate icon depending on the detected language
            4 -> {
                // value is the detected language code of the message, or null; it is stored on the
                // message before the icon is decided.
                val showTranslate = value as String?
                val item = owner as CylaRaMessage
                item.language = showTranslate
                val holder = payload as CylaRaItemChatTextBinding
                // The icon shows only when the code is non-null, not blank, not "und" and differs
                // from the saved app locale's language. Example: detected "en" with saved "fr"
                // shows it; detected "fr" with saved "fr" hides it.
                val ivTranslate = holder.autoTranslateIV

                // 是否显示翻译
                ivTranslate.visibility = if (showTranslate != null && !showTranslate.isBlank() && showTranslate != "und" &&
                    (extra as CylaRaChatAdapter).let { adapter ->
                        val language = LocaleUtils.getSavedLocale(adapter.context).language
                        // "in" and "id" are both treated as Indonesian: with either one saved, a
                        // message detected as either one hides the icon, so saved "id" and
                        // detected "in" give no icon.
                        if (language == "in" || language == "id")
                            showTranslate != "in" && showTranslate != "id"
                        else
                            showTranslate != LocaleUtils.getSavedLocale(adapter.context).language
                    }
                ) View.VISIBLE else View.GONE

                val layoutParams = holder.contentCL.layoutParams
                // The margin is changed only when the content layout uses margin params; with
                // other params this step does nothing.
                val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams
                } else {
                    null
                }
                // The end margin is 4dp while the icon is visible and 8dp when it is hidden. It is
                // set on both paths, so a recycled row never keeps the margin of its previous
                // message.
                marginLayoutParams?.marginEnd =
                    if (holder.autoTranslateIV.visibility == View.VISIBLE) DisplayUtils.dpToPx(
                        4f
                    ) else DisplayUtils.dpToPx(
                        8f
                    )
            }
            // click on a room chat message
            5 -> {
                val clickView = value as View
                val fragment = owner as CylaRaChatFragment
                val item = payload as CylaRaMessage
                val holder = extra as BaseViewHolder
                // A tap on a room message hands the message and its view holder to the fragment's
                // translate.
                fragment.translate(item, holder)
            }
            // family cover uploaded
            6 -> {
                // value is the upload result; the loading dialog closes whether or not the upload
                // produced a URL.
                val data = value as UploadModel
                val activity = owner as FamilyCreateActivity
                activity.loadingDialog?.dismiss()
                // An empty URL leaves the view model and the cover image untouched.
                if (data.url.isNotEmpty()) {
                    // A missing storage config gives an empty object id.
                    val objectId = data.ossConfig?.objectId ?: ""
                    val viewModel = payload as FamilyCreateViewModel
                    // The object id goes to statusText and the URL to nameState, then the cover
                    // view loads the same URL.
                    viewModel.statusText = objectId
                    viewModel.nameState.value = data.url
                    GlideImageUtils.loadImage((extra as ActivityFamilyCreateBinding).coverIv, data.url, 0f, null)
                }
            }
            // count finished tasks and run the callback after the last one
            7 -> {
                val translateIfNeeded = value as Boolean
                // owner is a counter shared by every task, payload the list of tasks; each
                // invocation counts one finished task.
                val counter = owner as Ref.IntRef
                val sources = payload as List<*>
                // The callback fires only on the call where the incremented count equals the list
                // size. With three sources it runs on the third call; later calls push the count
                // past the size and never fire again. A null callback is skipped.
                counter.element++
                if (counter.element == sources.size) {
                    val onComplete = extra as (() -> Any?)?
                    onComplete?.invoke()
                }
            }
            // "next" button on the phone login page
            8 -> {
                // Next tap on phone login: owner is the page binding, payload the activity, extra
                // the launcher passed on to the submit callback.
                val button = value as View
                val view = owner as ActivityPhoneLoginBinding
                val submitView = view.btnSendSms
                // Disabled at once so repeated taps cannot start a second check while one is
                // running.
                submitView.isEnabled = false
                // Country code and number live in ObjectRefs so the submit callback shares the
                // values settled below.
                val countryCode = Ref.ObjectRef<String>().apply { element = view.tvCountryCode.text.toString() }
                val phoneNumber = Ref.ObjectRef<String>()
                val phoneText = view.etPhone.text.toString()
                phoneNumber.element = phoneText
                // A number typed with its own prefix overrides the country picker: "+62 8123456"
                // gives code "+62" and number "8123456". Only the first two space-separated parts
                // are read, so "+62 812 3456" keeps just "812".
                if (phoneText.startsWith("+", false) && phoneText.contains(" ")) {
                    countryCode.element = phoneNumber.element.split(" ")[0]
                    phoneNumber.element = phoneNumber.element.split(" ")[1]
                }
                submitView.viewState = 2
                val phone = phoneNumber.element
                val code = with(StringUtils) { countryCode.element.removePlusPrefix() }
                val launcher = extra as ActivityResultLauncher<Intent>
                val activity = payload as PhoneLoginActivity
                // The check reports to PhoneLoginSubmitCallback, which holds both refs, the
                // launcher, the activity and the binding; errors go to a dispatcher bound to the
                // binding with index 22.
                AccountCenter.checkPhoneNumberExists(
                    phone,
                    code,
                    PhoneLoginSubmitCallback(launcher, phoneNumber, countryCode, activity, view),
                    ActionDispatcher(view, 22)::invoke
                )
                // The click is reported whatever the check returns; page_name is added only when
                // the activity's simple class name maps to a page name.
                StatsReporter.reportEvent(
                    "app_buttonclick",
                    mutableMapOf(
                        "button_name" to "next"
                    ).apply {
                        StatsReporter.pageNameFor(activity::class.java.simpleName)?.let {
                            put("page_name", it)
                        }
                    }
                )
            }
            // resend a chat message
            9 -> {
                val clickView = value as View
                val adapter = owner as ChatAdapter
                // Resending is delegated to the adapter's retry listener with the message and its
                // view holder; with no listener set the tap does nothing.
                adapter.retryListener?.invoke(payload as OSIMMessage, extra as BaseViewHolder)
            }
            // open the family detail page
            10 -> {
                val clickView = value as View
                val adapter = owner as ChatAdapter
                val family = payload as FamilyInfoResponse
                val userInfo = extra as UserInfo
                // Opens the family detail page for the family id and the user id from extra, using
                // the adapter's context.
                FamilyDetailActivity.Companion.start(adapter.context, family.familyId, userInfo.userId)
            }
            // follow the user shown in the profile dialog
            11 -> {
                val clickView = value as View
                val viewModel = owner as FamilyProfileViewModel
                // Reads the latest card from the flow's replay cache without collecting it; an
                // empty cache means no action.
                val userInfo = viewModel.cardFlow.replayCache.firstOrNull()
                // Only a user not yet followed triggers a follow; its result goes to a
                // FamilyDialogAction holding the user, dialog and binding.
                if (userInfo != null && !userInfo.isFollow) {
                    val dialog = payload as FamilyProfileDialog
                    val binding = extra as FamilyDialogProfileBinding
                    viewModel.follow(dialog.userId, FamilyDialogAction(userInfo, dialog, binding)::invoke)
                }
            }
            // mute or unmute a family member
            12 -> {
                val clickView = value as View
                val viewModel = owner as FamilyProfileOperationViewModel
                // With no cached user, the member is assumed to still be in the family.
                val isInFamily = viewModel.getCachedUserInfo()?.isInCurrentFamily ?: true
                val dialog = payload as FamilyProfileOperationDialog
                // A member who has left gets a toast and the operation dialog closes without any
                // request.
                if (!isInFamily) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.the_user_has_left_the_family))
                    dialog.dismiss()
                } else {
                    // The mute state is read from the tag on muteTv. A missing or non-Boolean
                    // tag counts as not muted.
                    val isMuted = (extra as FamilyDialogProfileOperationBinding).muteTv.tag as? Boolean ?: false
                    if (isMuted) {
                        // Unmuting is sent directly behind a loading indicator; muting instead
                        // opens FamilyProfileMuteDialog first.
                        dialog.showLoading()
                        viewModel.cancelMuteUser()
                    } else {
                        // The mute dialog needs an AppCompatActivity context; its result goes
                        // through ActionCallback index 10 with the view model and the operation
                        // dialog.
                        FamilyProfileMuteDialog(dialog.context as AppCompatActivity).apply {
                            this.sourceTag = dialog.familyId
                            this.userId = dialog.userId
                            click = ActionCallback(this, viewModel, 10, dialog)::invoke
                            // Popup options: it closes on back press or an outside touch, shows a
                            // shadow, is not destroyed on dismiss, does not move up for the
                            // keyboard and cannot be dragged.
                            popupInfo = PopupInfo().apply {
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
                                shadowBgColor = 0
                                animationDuration = -1
                                moveUpToKeyboard = false
                                enableDrag = false
                                requestFocus = true
                            }
                            show()
                        }
                    }
                }
            }
            // toggle an option in the multiple choice list
            else -> {
                // Default branch for any index not listed above: owner is the row binding, payload
                // the list adapter, extra the option text.
                val clickView = value as View
                val binding = owner as ItemMultipleChoiseListBinding
                // The selection is read before the change, so a selected row is removed and an
                // unselected one is added.
                val selected = binding.selectView.isSelected
                val itemView = payload as MultipleChoiceOptionPopupView.InnerAdapter
                val selectedItems = itemView.selectedItems
                val item = extra as String

                if (selected) {
                    selectedItems.remove(item)
                } else {
                    // With maxSelected 1 the list behaves like radio buttons and the old choice is
                    // cleared before adding. Otherwise a full list, for example 3 of 3, shows a
                    // toast and returns without toggling the row.
                    if (itemView.maxSelected == 1) {
                        selectedItems.clear()
                    } else if (itemView.maxSelected == selectedItems.size) {
                        ToastUtils.show(itemView.context.getString(R.string.my_edit_language_max3))
                        return
                    }
                    selectedItems.add(item)
                }
                // The row flag is flipped and the whole adapter refreshed, so rows cleared in
                // single-choice mode also redraw.
                binding.selectView.isSelected = !binding.selectView.isSelected
                itemView.notifyDataSetChanged()
            }
        }
    }

    /**
     * Puts the text on the clipboard as a plain clip with an empty label, through the application
     * context's clipboard service; any error is printed and swallowed, so a failed copy does not
     * escape to the menu handler.
     */
    private fun copy2Clipboard(context: Context, text: String?) {
        val systemService = context.applicationContext.getSystemService("clipboard")
        val manager = systemService as ClipboardManager
        try {
            manager.setPrimaryClip(ClipData.newPlainText("", text))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/*
 * Routes one callback value to one of many screens, dialogs and view models, choosing the branch
 * by an integer kind fixed at construction. Each instance pairs a target with a kind. When it is
 * called as a function, the target and the incoming value are cast to the types that kind expects,
 * so a mismatched pair fails with ClassCastException. Depending on the kind, it forwards the value
 * to another callback, writes it into view-model state or CylaRaCenter.roomConfig, or opens pages
 * and reports button-click statistics.
 */
package app.nordara

import actions.CallbackDispatcher
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.browser.bridge.CommonBridge
import app.chat.ui.ActionCallback
import app.stats.StatsReporter
import app.cylara.callback.CylaRaActivityCallback
import app.cylara.callback.CylaRaAction
import app.cylara.callback.CylaRaSettingHandler
import app.cylara.callback.MicToggleAction
import app.cylara.callback.PlaylistDialogHandler
import app.cylara.ui.ChatActionCallback
import app.sessionui.ActionClickListener
import app.family2.FamilyGiftPlayer
import listeners.CallbackAction
import app.observers.BindingUpdateCallback
import app.ui.dispatch.GeneralFactory
import app.ui.dispatch.ImFactory
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaMicInvitationDialog
import os.social.android.cylara.view.CreatePlayListDialog
import os.social.android.cylara.viewmodel.CylaRaCreateViewModel
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.cylara.viewmodel.CylaRaListViewModel
import os.social.android.cylara.viewmodel.CylaRaSearchViewModel
import os.social.android.browser.BrowserActivity
import os.social.android.browser.BrowserDialog
import os.social.android.chat.activity.ChatRemarkActivity
import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.ext.ApiState
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity
import os.social.android.family.gift.ui.FamilyGiftReceiverView
import os.social.android.home.viewmodel.VideoFeedsViewModel
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.on_profile.MomentsStatusFragment
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.oss.UploadModel
import os.social.android.profile.activity.ProfileEditIntroductionActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaHistoryList
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.cylara.CylaRaTopList
import os.social.android.request.data.home.VideoInfoList
import os.social.android.request.data.user.SignVoice
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ToastUtils
import unnamed.ViewActionHandler

/**
 * Implements a one-argument function type, so one instance can be handed anywhere a plain callback
 * is expected. The caller must pair each kind with a target of the matching type.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Creates a kind 6 adapter around binder, so each invocation stores a CylaRaConfig in
     * CylaRaCenter.roomConfig and then passes it to binder.
     */
    constructor(model: CylaRaCustomEventViewModel, binder: ImageBinder) : this(binder, 6)

    /**
     * The value's meaning depends on kind. Kinds 0 to 28 have their own branches, and every other
     * kind, including negatives, falls through to the ProfileMineActivity branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as CylaRaGameCenterDialog
                val userRankUrl = dialog.gameList.userRankUrl
                // The rank page opens only when a URL exists and the dialog's context is a
                // FragmentActivity. The dialog is dismissed in every case, even when nothing
                // opens.
                if (userRankUrl != null) {
                    val activity = dialog.context as? FragmentActivity
                    if (activity != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            BrowserDialog.show(supportFragmentManager, userRankUrl)
                        }
                    }
                }
                dialog.dismiss()
            }
            1 -> {
                val dialog = target as CylaRaMicInvitationDialog
                // Runs the confirm action while the dialog is still showing, then dismisses it.
                dialog.confirm.invoke()
                dialog.dismiss()
            }
            2 -> (target as CreatePlayListDialog).dismiss()
            3 -> {
                val fragment = target as MomentsStatusFragment
                // Navigation needs the fragment to be attached, a profile and a context. The click
                // is still reported when any of these is missing.
                if (fragment.activity != null) {
                    val accountProfile = fragment.accountProfile
                    if (accountProfile != null) {
                        val context = fragment.context
                        if (context != null) {
                            val intent = Intent(context, MomentsListActivity::class.java)
                            // Passes the user id, the profile object and the caller's simple class
                            // name, so the list screen knows whose moments to show and where it
                            // was opened from.
                            intent.putExtra("userId", accountProfile.profile.userId)
                            intent.putExtra("account_profile", accountProfile)
                            intent.putExtra("from", context.javaClass.simpleName)
                            context.startActivity(intent)
                        }
                    }
                }
                // page_name is added only when the reporter resolves a name. Otherwise the event
                // carries button_name alone.
                val params = mutableMapOf("button_name" to "scan_more_dynamic")
                val pageName = StatsReporter.pageNameFor(if (fragment.isMine) "ProfileMineActivity" else "ProfileActivity")
                if (pageName != null) {
                    params["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", params)
            }
            // The exception message is passed as it is and may be null, unlike kind 10.
            4 -> (target as ChatActionCallback).invoke((value as ApiException).message)
            5 -> (target as CylaRaCreateViewModel).uploadModel.postValue(value as UploadModel)
            6 -> {
                val t = target as ImageBinder
                val v = value as CylaRaConfig
                // runCatching swallows any exception from the assignment or from t. If t throws,
                // CylaRaCenter.roomConfig keeps the new value.
                runCatching {
                    CylaRaCenter.roomConfig = v
                    t(v)
                }
            }
            7 -> {
                // Unlike kind 6, the config is stored globally and then published through the view
                // model, with no exception handling around either step.
                val v = value as CylaRaConfig
                CylaRaCenter.roomConfig = v
                (target as CylaRaListViewModel).configLiveData.value = v
            }
            8 -> (target as CallbackDispatcher)(value as CylaRaMemberList)
            9 -> (target as ActionCallback).invoke()
            // orEmpty turns a null message into an empty string, so the callback always gets a
            // non-null string.
            10 -> (target as CallbackAction).invoke((value as ApiException).message.orEmpty())
            11 -> (target as ActionCallback).invoke()
            12 -> {
                val exception = value as ApiException
                // Only these error codes are passed on to the handler
                val codes = intArrayOf(100005, 105021, 100019)
                // For example, code 105021 is at index 1, so the handler receives the message. A
                // code of 200 gives -1, and the error is dropped.
                if (codes.indexOf(exception.code) >= 0) {
                    (target as ViewActionHandler).invoke(exception.message)
                }
            }
            13 -> (target as CylaRaSearchViewModel).historyList.postValue(value as CylaRaHistoryList)
            // The cast to a function type is unchecked at runtime, so a wrong target type fails
            // only when invoke is called.
            14 -> (target as (Boolean) -> Unit).invoke(true)
            15 -> (target as MicToggleAction).invoke()
            16 -> (target as GeneralFactory).invoke()
            17 -> (target as ImFactory).invoke()
            18 -> (target as CylaRaAction).invoke()
            19 -> (target as CylaRaActivityCallback).invoke(value as CylaRaTopList)
            20 -> {
                val exception = value as ApiException
                (target as PlaylistDialogHandler).invoke(exception.code, exception.message)
            }
            21 -> {
                val list = value as VideoInfoList
                val vm = target as VideoFeedsViewModel
                // The page index is updated even when the state is null. In that case the copy is
                // skipped and the state stays null.
                vm.pageIndex = list.index
                // The new page replaces the list instead of being appended to it. hasMore is true
                // whenever the page has items, so an empty page of 0 items stops paging.
                vm.mutableState.value = vm.mutableState.value?.copy(
                    list = list.list,
                    hasMore = !list.list.isEmpty(),
                )
            }
            22 -> {
                // Both branches resolve the language the same way
                val language = if ("https://api.app.example/".contains("test")) {
                    LocaleUtils.getLocale(MainApplication.getInstance()).language
                } else {
                    LocaleUtils.getLocale(MainApplication.getInstance()).language
                }
                // The server-resolved H5 base is followed by the language code and the rule path.
                // For language "en", the path part reads en/moment/rule with the bar-hiding flags.
                val url = "${os.social.android.ServerSetting.url("https://h5.app.example/")}$language/moment/rule?&hideActionBar=true&hideStatusBar=true"
                BrowserActivity.openDefault(target as MomentsPublishActivity, url)
                val params = mutableMapOf("button_name" to "dynamic_norm")
                val pageName = StatsReporter.pageNameFor("MomentsPublishActivity")
                if (pageName != null) {
                    params["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", params)
            }
            23 -> {
                val binding = value as FamilyDialogGiftBinding
                val dialog = target as FamilyGiftDialog
                // Sending from the receiver view goes through the listener of kind 1, which holds
                // both the dialog and the binding.
                val sendClickCallback = ActionClickListener(1, dialog, binding)
                val receiverView = binding.receiverView
                receiverView.setOnSendClickListener(sendClickCallback)
                val receiverObserver = BindingUpdateCallback(14, binding, dialog)
                // The dialog is the lifecycle owner, so updates stop when it is destroyed. The
                // observer is attached before loadReceivers, so the loaded list reaches the
                // binding.
                dialog.viewModel.receivers.observe(dialog) { receiverObserver(it) }
                val singleReceiver = dialog.singleReceiver
                // With a single preset receiver, the shared family user set becomes just that user
                // and nothing is loaded. Otherwise the set is cleared to null and the receivers
                // are fetched.
                if (singleReceiver != null) {
                    FamilyGiftPlayer.familyUsers = mutableSetOf(singleReceiver)
                    receiverView.setSingleData(dialog.singleReceiver!!)
                } else {
                    FamilyGiftPlayer.familyUsers = null
                    dialog.viewModel.loadReceivers(true)
                }
            }
            24 -> {
                value as Boolean
                (target as FamilyGiftReceiverActivity).refresh()
            }
            25 -> {
                val view = value as View
                (target as FamilyGiftReceiverView).onSendClickListener?.onClick(view)
            }
            26 -> {
                val success = value as Boolean
                val callback = target as CommonBridge.JsCallback
                // Reports ret 0 on success and -1 on failure
                if (success) {
                    androidx.media3.extractor.b_2.i(callback, 0, "ret", "msg", "")
                } else {
                    androidx.media3.extractor.b_2.i(callback, -1, "ret", "msg", "")
                }
            }
            // Only the success handling is customised, with a kind 24 ImageBinder around the
            // activity. Other states use the defaults of dispatchStateWithDefaults.
            27 -> (value as ApiState<*>).dispatchStateWithDefaults(onSuccess = ImageBinder(target as ChatRemarkActivity, 24))
            28 -> {
                val saved = value as Boolean
                // A failed save shows no toast and leaves the activity open.
                if (saved) {
                    val activity = target as ProfileEditIntroductionActivity
                    ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                    activity.finish()
                }
            }
            else -> (target as ProfileMineActivity).showSignVoice(value as SignVoice?)
        }
        // Every branch ends here, so callers always get Unit back and no result.
        return Unit
    }
}

/*
 * Routes one callback value to one of many UI, view-model and dialog actions, picked by an index
 * fixed at construction. Each instance holds a target and an index. When it is invoked as a
 * function, the index selects a branch that casts the target, and often the incoming value, to the
 * type that branch expects and acts on it. Branches dismiss dialogs, push results into LiveData,
 * update bindings, show a popup, play a voice clip and report stats. Some branches build further
 * callbacks from the same target, so target type and index must match where the instance is
 * created, or the cast throws ClassCastException.
 */
package app.nordara

import os.social.android.utils.setStartDrawable
import os.android.lib.pop.core.PopupInfo
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import app.cylara.callback.CylaRaActionHandler
import app.cylara.callback.CylaRaSettingHandler
import app.cylara.callback.CancelPunishAction
import app.cylara.member.MemberActionCallback
import app.callbacks.ErrorCodeCallback
import app.callbacks2.ActionCallback
import app.chat.ui.ChatLambdaDispatcher
import app.family2.FamilyGiftPlayer
import app.family4.DisbandDialogSetup
import app.sessionui.SessionActionCallback
import app.stats.StatsReporter
import family.chat.item.CallbackDispatcher
import listeners.CallbackAction
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.activity.LoginActivity
import os.social.android.account.view.LoginAccountRecordPopupView
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.cylara.view.CreatePlayListDialog
import os.social.android.cylara.viewmodel.CylaRaListViewModel
import os.social.android.cylara.viewmodel.CylaRaSearchViewModel
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.chat.activity.ChatRemarkActivity
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.databinding.ActivityProfileBinding
import os.social.android.databinding.ActivityProfileEditNicknameBinding
import os.social.android.databinding.FamilyFragmentGiftBinding
import os.social.android.ext.ApiState
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.data.FamilyRole
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.family.gift.viewmodel.FamilyGiftReceiverViewModel
import os.social.android.family.view.FamilyChatItemNewUserView
import os.social.android.family.view.FamilyDisbandDialog
import os.social.android.family.view.FamilyMentionDialog
import os.social.android.family.view.FamilyProfileMuteDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.home.view.GuideTipsDialog
import os.social.android.profile.activity.ProfileEditNicknameActivity
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaHistoryList
import os.social.android.request.data.cylara.CylaRaList
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.ToastUtils
import unnamed.MiscActionCallback

/**
 * Takes one argument and returns Unit. The target is cast only inside the chosen branch, so a
 * wrong target or value type fails when the dispatcher is invoked, not when it is constructed.
 */
class ActionDispatcher(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Indices 0 to 28 have their own branches. Any other value, including a negative one,
        // falls through to else and dismisses a FamilyProfileOperationDialog.
        when (this.caseIndex) {
            0 ->
                (this.target as CylaRaPasswordDialog).dismiss()

            1 ->
                (this.target as CreatePlayListDialog).dismiss()

            2 ->
                (this.target as GuideTipsDialog).dismiss()

            3 ->
                (this.target as MemberActionCallback).invoke(value as CylaRaMember)

            // postValue lets this branch run off the main thread. Observers receive the list later
            // on the main thread.
            4 ->
                (this.target as CylaRaListViewModel).roomListLiveData.postValue(value as CylaRaList)

            // A null exception message is passed on as an empty string.
            5 ->
                (this.target as CallbackAction).invoke((value as ApiException).message ?: "")

            6 ->
                (this.target as MemberActionCallback).invoke(value as CylaRaMemberList)

            7 ->
                (this.target as ActionCallback).invoke()

            8 -> {
                val error = value as ApiException
                val code = error.code
                var contains = false
                // Error codes that are passed on to the handler
                val codes = intArrayOf(100005, 105021, 100019)
                // Linear search over the three listed codes. For example, code 105021 matches the
                // second entry and sets contains; any other code leaves it false, and the error is
                // dropped with no call at all.
                var index = 0
                while (index < codes.size) {
                    if (code == codes[index]) {
                        contains = true
                        break
                    }
                    index++
                }
                if (contains) {
                    (this.target as ErrorCodeCallback).invoke(error)
                }
            }

            9 ->
                (this.target as CancelPunishAction).invoke()

            10 ->
                (this.target as CylaRaSearchViewModel).historyList.postValue(CylaRaHistoryList())

            11 ->
                (this.target as (Boolean) -> Unit).invoke(false)

            12 ->
                (this.target as CylaRaActionHandler).invoke(value as CylaRaMember)

            13 -> {
                // Setting value on LiveData must happen on the main thread, unlike the postValue
                // in case 4.
                val gameList = value as CylaRaGameList
                (this.target as CylaRaViewModel).gameListLiveData.value = ApiState.Success(gameList)
                // The same list is also kept in CylaRaCenter.roomInfo, outside the view model.
                CylaRaCenter.roomInfo.gameList = gameList
            }

            14 ->
                (this.target as SessionActionCallback).invoke(true)

            15 ->
                (this.target as ChatLambdaDispatcher).invoke()

            16 -> {
                val balances = value as AccountBalances
                // The balances go into the shared FamilyGiftPlayer field before the title is
                // updated, so other readers of that field see the same object the title shows.
                FamilyGiftPlayer.accountBalances = balances
                (this.target as FamilyFragmentGiftBinding).titleTv.text = balances.gold.balance
            }

            17 -> {
                val response = value as FamilyGiftReceiversResponse
                val members = response.list
                // Builds a flat list of header rows (type 1, holding the role name), each followed
                // by its member rows (type 0), in the fixed order CHIEF, DEPUTY, ELDER, MEMBER.
                // For example, members [A elder, B chief, C member] give [CHIEF header, B, ELDER
                // header, A, MEMBER header, C]. A role with no members gets no header. Members
                // keep their response order within a group, and members whose role is none of the
                // four are left out.
                val sorted = mutableListOf<FamilyGiftReceiverItem>()
                val chiefs = members.filter { it.role == FamilyRole.CHIEF }
                if (chiefs.isNotEmpty()) {
                    sorted.add(FamilyGiftReceiverItem(1, FamilyRole.CHIEF.roleName))
                    for (member in chiefs) {
                        sorted.add(FamilyGiftReceiverItem(0, member))
                    }
                }
                val friends = members.filter { it.role == FamilyRole.DEPUTY }
                if (friends.isNotEmpty()) {
                    sorted.add(FamilyGiftReceiverItem(1, FamilyRole.DEPUTY.roleName))
                    for (member in friends) {
                        sorted.add(FamilyGiftReceiverItem(0, member))
                    }
                }
                val elders = members.filter { it.role == FamilyRole.ELDER }
                if (elders.isNotEmpty()) {
                    sorted.add(FamilyGiftReceiverItem(1, FamilyRole.ELDER.roleName))
                    for (member in elders) {
                        sorted.add(FamilyGiftReceiverItem(0, member))
                    }
                }
                val regular = members.filter { it.role == FamilyRole.MEMBER }
                if (regular.isNotEmpty()) {
                    sorted.add(FamilyGiftReceiverItem(1, FamilyRole.MEMBER.roleName))
                    for (member in regular) {
                        sorted.add(FamilyGiftReceiverItem(0, member))
                    }
                }
                (this.target as FamilyGiftReceiverViewModel).membersLiveData.value = Result.success(sorted)
            }

            18 -> {
                val activity = this.target as ChatRemarkActivity
                val viewModel = activity.viewModel
                val binding = activity.binding
                // The remark is trimmed before saving. The follow-up ActionCallback(activity, 21)
                // runs only when setRemark reports true.
                val remarkText = binding.remarkEdit.text.trim().toString()
                viewModel.setRemark(remarkText) { if (it) ActionCallback(activity, 21)() }
            }

            19 -> {
                // The Float value is the alpha applied through ColorHelper.withAlpha. The root and
                // app bar backgrounds share one base color, and the icons and title share
                // Color.BLACK, all at the same alpha.
                val alpha = value as Float
                val binding = this.target as ActivityProfileBinding
                val overlayColor = ColorHelper.withAlpha(alpha, -1)
                binding.root.setBackgroundColor(overlayColor)
                val opaqueWhite = ColorHelper.withAlpha(alpha, -1)
                val appBar = binding.appBar
                appBar.setBackgroundColor(opaqueWhite)
                val opaqueBlack = ColorHelper.withAlpha(alpha, Color.BLACK)
                appBar.setImageColor(opaqueBlack)
                val opaqueBlack2 = ColorHelper.withAlpha(alpha, Color.BLACK)
                appBar.setTitleColor(opaqueBlack2)
            }

            20 -> {
                val activity = this.target as ProfileEditNicknameActivity
                val nicknameText = (activity.binding as ActivityProfileEditNicknameBinding).etNickname.text
                // Trimming happens before the length check, so a nickname of only spaces counts as
                // empty and shows the toast instead of calling updateProfile.
                val trimmedNickname = nicknameText?.let { it.trim() }
                if (trimmedNickname != null && trimmedNickname.length == 0) {
                    ToastUtils.show(activity.getString(R.string.my_edit_nickname_empty))
                } else {
                    (activity.viewModel as AccountViewModel).updateProfile(
                        "nickname",
                        trimmedNickname.toString(),
                        ImageBinder(activity, 27))
                }
            }

            21 -> {
                val loginActivity = this.target as LoginActivity
                val records = loginActivity.accountRecords
                // No popup is shown when the activity has no account records.
                if (records != null) {
                    val popupView = LoginAccountRecordPopupView(loginActivity)
                    popupView.records = records
                    // Every popup option is set explicitly. Back presses, outside taps and
                    // dragging can close it, and it is kept rather than destroyed on dismiss.
                    val config = PopupInfo()
                    config.dismissOnBackPressed = true
                    config.dismissOnTouchOutside = true
                    config.autoDismiss = true
                    config.hasShadowBg = true
                    config.atView = null
                    config.moveUpToKeyboard = true
                    config.popupPosition = null
                    config.hasStatusBar = true
                    config.hasStatusBarShadow = false
                    config.hasNavigationBar = true
                    config.enableDrag = true
                    config.isClickThrough = false
                    config.isTouchThrough = false
                    config.isDestroyOnDismiss = false
                    config.shadowBgColor = 0
                    config.animationDuration = -1
                    config.requestFocus = true
                    // Popup width: screen width minus 65dp
                    config.popupWidth = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(65f)
                    // Width example: on a 1080-pixel-wide screen where dpToPx(65f) returns 195,
                    // popupWidth is 885. The width comes from the system display metrics through
                    // Resources.getSystem(), not from the activity's resources.
                    popupView.popupInfo = config
                    popupView.show()
                }
            }

            22 -> {
                val error = value as Throwable
                val binding = this.target as ActivityPhoneLoginBinding
                ToastUtils.show(error.message)
                val submitView = binding.btnSendSms
                // The send button is re-enabled and its viewState set to 1 after the error toast,
                // so the form can be submitted again.
                submitView.isEnabled = true
                submitView.viewState = 1
                val statsParams = mutableMapOf<String, String>()
                statsParams["relog_type"] = "Phone"
                statsParams["process"] = "check_register"
                statsParams["result_code"] = "2"
                // Only an APException adds error_code and message to the stats. Other throwables
                // report just the fixed fields, with result_code 2.
                val apException = error as? APException
                if (apException != null) {
                    statsParams["error_code"] = apException.errorItem.error
                    statsParams["message"] = apException.errorItem.errorDescription
                }
                StatsReporter.reportEvent("login_result", statsParams)
            }

            // Nothing happens when the adapter has no contentClickListener.
            23 ->
                (this.target as ChatAdapter).contentClickListener?.invoke()

            24 -> {
                val itemView = this.target as FamilyChatItemNewUserView
                // A tap toggles playback. While a clip plays, the sign is reset. Otherwise any
                // earlier timer is cancelled, and playback starts only if the profile has a
                // signVoice.
                if (itemView.voicePlaying) {
                    itemView.resetVoiceSign()
                } else {
                    itemView.voiceTimer?.cancel()
                    val voiceInfo = itemView.profile?.profile?.signVoice
                    if (voiceInfo != null) {
                        val voicePlayIcon = R.drawable.family_ic_voice_sign_pause
                        itemView.binding.voiceSignTv.setStartDrawable(voicePlayIcon)
                        itemView.voicePlaying = true
                        val playCallback = CallbackDispatcher(22, itemView, voiceInfo)
                        MediaManager.playUrl(voiceInfo.url, playCallback::invoke)
                        // The timer runs one second longer than the clip: for sec 5 it is (5 + 1)
                        // * 1000 = 6000 ms. It is stored on the view so the next tap can cancel
                        // it.
                        val durationMillis = (voiceInfo.sec + 1) * 1000L
                        val timer = AutoDismissTimer(itemView, durationMillis)
                        timer.start()
                        itemView.voiceTimer = timer
                    }
                }
            }

            25 -> {
                val dialog = this.target as FamilyDisbandDialog
                // Mode 0 opens another disband dialog with argument 1, set up through
                // DisbandDialogSetup. Mode 1 hands the clicked View to confirmListener. Any other
                // mode does nothing.
                when (dialog.mode) {
                    0 -> {
                        FamilyDisbandDialog.Launcher.show(dialog.context, 1, DisbandDialogSetup(dialog, 1)::invoke)
                    }
                    1 -> {
                        dialog.confirmListener?.onClick(value as View)
                    }
                }
            }

            26 -> {
                val item = value as FamilyMentionItem
                val dialog = this.target as FamilyMentionDialog
                // The dialog is dismissed before the callback runs. A null callback skips
                // delivering the chosen item.
                dialog.dismiss()
                dialog.callback?.invoke(item)
            }

            // Here the value, not the target, is the dialog. Its onSuccess is wired to a
            // MiscActionCallback built from the target view model.
            27 ->
                (value as FamilyProfileOperationDialog).onSuccess =
                    MiscActionCallback(this.target as FamilyProfileViewModel, 20)::invoke

            28 ->
                (this.target as FamilyProfileMuteDialog).dismiss()

            else ->
                (this.target as FamilyProfileOperationDialog).dismiss()
        }
        // Each branch discards its own result, so callers always get Unit.
        return Unit
    }
}

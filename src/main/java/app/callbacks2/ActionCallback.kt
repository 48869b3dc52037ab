/*
 * Runs one action on a caller-supplied object, chosen by an integer kind, so that one function
 * type can stand in for many different callbacks. invoke casts the target to the type that branch
 * expects, then does that branch's work: calling a view model, building a dialog, binding a
 * popup's view, starting an activity or setting up the audio call accept screen. The value
 * returned differs by branch and can be Unit, false, a string, a binding, a dialog, a view model
 * or null. The instance holds nothing but target and kind, and both are fixed when it is
 * constructed.
 */
package app.callbacks2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider

import app.globals.AppContext
import app.line.handlers.AudioLineRevenueAction
import app.host.FragmentHost
import app.imagecrop.CropImageUtils
import app.log.AppLog
import ui.util2.setThrottledClickListener


import os.android.connection.OSConnectionService
import os.android.statistics.OSStatistics
import os.social.android.account.AccountCenter
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.cylara.view.CylaRaApplyMembersDialog
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.view.CylaRaGiftDialog
import os.social.android.cylara.view.CylaRaMicInvitationDialog
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.chat.activity.ChatRemarkActivity
import os.social.android.chat.fragment.ChatBottomDialogFragment
import os.social.android.databinding.DialogCylaRaLabelBinding
import os.social.android.databinding.DialogCylaRaMemberApplyListBinding
import os.social.android.databinding.DialogCylaRaTypeBinding
import os.social.android.databinding.FamilyDialogMentionBinding
import os.social.android.databinding.WeightDialogCylaRaSettingBinding
import os.social.android.databinding.WidgetDialogCommonBinding
import os.social.android.family.data.FamilyConfigResponse
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.view.FamilyChatDialogFragment
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyMentionDialog
import os.social.android.family.viewmodel.FamilyMemberManageViewModel
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.activity.AudioAcceptCallHandler
import os.social.android.line.activity.AudioLineActivity
import os.social.android.moments.detail.MomentsCommentViewModel
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.social.android.utils.getFileUri
import os.social.android.widget.xpop.ImageSelectorPopupView

// Runs one of several actions on [target], chosen by [kind].
class ActionCallback(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The suppression covers the casts to function types below; their parameter and return types
     * are erased at runtime, so only the raw function interface is checked and a mismatch shows up
     * later, when the value is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val subject = target
        // Each branch casts subject to the one type it expects, so a target of any other type
        // throws ClassCastException before any work is done; the result type also depends on kind,
        // so a caller must know which kind it built.
        when (kind) {
            0 -> {
                (subject as RechargePopupView).showRetentionDialog()
                return false
            }
            1 -> {
                val y = 1
                (subject as CylaRaCustomEventViewModel).getCustomEventRooms(1, y, null)
                return Unit
            }
            // Reads the Google server client id from the app's manifest meta-data
            3 -> {
                // Starts empty so that any failure below yields this value instead of an
                // exception; that includes an absent meta-data bundle, since metaData is a
                // platform type and calling getString on null throws.
                var clientId = ""
                try {
                    val systemFeatureName = AppContext.getApplication().packageManager
                    val packageName: String
                    if (!TextUtils.isEmpty("")) {
                        packageName = ""
                    } else {
                        packageName = AppContext.getApplication().applicationContext.applicationInfo.packageName
                    }
                    val applicationInfo = systemFeatureName.getApplicationInfo(packageName, 128)
                    val str2 = applicationInfo.metaData.getString("com.google.sdk.acc.ServerClientId")
                    // A key with no string value gives null, which maps to the same empty result
                    // as a failure.
                    clientId = str2 ?: ""
                } catch (localException: Exception) {
                }

                return clientId
            }
            4 -> {
                (subject as CylaRaApplyMembersFragment).run {
                    // Passes the inverse of the button's current selected state, so each call
                    // flips it, then triggers srlMember's automatic refresh.
                    updateConfirmButton(!dataBinding.btnConfirm.isSelected)
                    dataBinding.srlMember.autoRefresh()
                }
                return Unit
            }
            // A new adapter is built on every call and tied to the fragment's view lifecycle
            // owner; viewLifecycleOwner throws if the fragment has no view yet.
            5 -> return CylaRaChatAdapter((subject as CylaRaChatFragment).viewLifecycleOwner)
            6 -> {
                (subject as FamilyMemberManageViewModel).getMembers()
                return Unit
            }
            7 -> {
                val owner = subject as MomentsDetailActivity
                // ViewModelProvider returns the instance already stored for this activity if there
                // is one, so repeated calls with the same activity share one comment view model.
                return ViewModelProvider(owner).get(MomentsCommentViewModel::class.java)
            }
            8 -> return (subject as FamilyConfigResponse).punishMuteConfig
            9 -> return FamilyInfoResponse.resolveCountryUnicode(subject as FamilyInfoResponse)
            10 -> return FamilyUserInfo.getCountryNameFor(subject as FamilyUserInfo)
            11 -> {
                (subject as OSConnectionService).disconnect2()
                return Unit
            }
            12 -> {
                // Only the list type is checked here; its elements pass through unchecked.
                OSStatistics.reportEvents(subject as ArrayList<*>)
                return Unit
            }
            13 -> {
                val dialog = CylaRaRedPacketResultDialog()
                // The cast checks only the Function0 interface; the dialog is returned unshown
                // with the callback attached.
                dialog.dismissCallback = subject as () -> Unit
                return dialog
            }
            14 -> {
                val dialog = CylaRaRedPacketSendDialog()
                dialog.onSuccess = subject as () -> Unit
                return dialog
            }
            15 -> {
                val view = (subject as CylaRaApplyMembersDialog).popupImplView
                // The binding is attached to the popup's existing view rather than inflated; kinds
                // 15 to 18, 20 and 26 follow this same pattern with different dialog and binding
                // classes.
                return DialogCylaRaMemberApplyListBinding.bind(view)
            }
            16 -> {
                val view = (subject as CylaRaChangeTypeDialog).popupImplView
                return DialogCylaRaTypeBinding.bind(view)
            }
            17 -> {
                val view = (subject as CylaRaCreateLabelDialog).popupImplView
                return DialogCylaRaLabelBinding.bind(view)
            }
            // Binds the settings layout; throws if a required view is missing
            18 -> {
                val rootView = (subject as CylaRaDetailDialog).popupImplView
                return WeightDialogCylaRaSettingBinding.bind(rootView)
            }
            19 -> {
                val dialog = CylaRaGiftDialog()
                // This cast checks only that the value is a two-argument function.
                dialog.dismissListener = subject as (Any?, Any?) -> Unit
                return dialog
            }
            20 -> {
                return WidgetDialogCommonBinding.bind((subject as CylaRaMicInvitationDialog).popupImplView)
            }
            21 -> {
                // finish() returns Unit, so this branch returns Unit like the others.
                return (subject as ChatRemarkActivity).finish()
            }
            22 -> {
                val activity = subject as ProfileEditActivity
                val call = activity.launcher
                // The image file and its URI are created and stored on the activity before the
                // selector opens, so avatarUri is already set when the launcher delivers a result.
                val uri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                activity.avatarUri = uri
                ImageSelectorPopupView.show(activity, call, uri, "ProfileEditActivity")
                return Unit
            }
            // Opens the identity result page if verification is pending, else the identity page
            23 -> {
                // Despite its name, intent holds the activity property; it serves both as the
                // Context for the Intent and as the caller of startActivity.
                val intent = (subject as ProfileMineActivity).activity
                val accountInfo = AccountCenter.getAccountInfo()
                // Example: a signed-in account with isRealCertification false and a non-empty
                // certifyOriginalAvatar goes to the result page, while a null account, a certified
                // one or an empty avatar string all fall to SettingIdentityActivity.
                if (accountInfo != null && !accountInfo.labels.isRealCertification && accountInfo.labels.certifyOriginalAvatar.length > 0) {
                    val intent2 = Intent()
                    intent2.setClass(intent, SettingIdentityResultActivity::class.java)
                    intent.startActivity(intent2)
                } else {
                    intent.startActivity(Intent(intent, SettingIdentityActivity::class.java))
                }
                return Unit
            }
            24 -> {
                return (subject as FamilyChatDialogFragment).dismiss()
            }
            26 -> {
                val rootView = (subject as FamilyMentionDialog).popupImplView
                return FamilyDialogMentionBinding.bind(rootView)
            }
            27 -> return UserInfo.checkFemale(subject as UserInfo)
            28 -> {
                // Setup runs in this order: hangup text visibility, call timeout, accept click,
                // mute view, hangup click. Each view step is skipped when acceptBinding or its
                // view is null, but the timeout and the mute refresh always run.
                AppLog.debug("tag_audio_line", "acceptListenerInit")
                val activity = subject as AudioLineActivity
                activity.acceptBinding?.let { binding ->
                    val hangupText = binding.hangupText
                    if (hangupText != null) {
                        val userId = activity.callInfo.payer.userId
                        // The hangup text shows only when the check on the payer's user id and
                        // payer.free are both true; otherwise GONE removes it from the layout.
                        hangupText.visibility =
                                if (androidx.media3.extractor.b_2.k(AccountCenter, userId)
                                        && activity.callInfo.payer.free
                                )
                                        View.VISIBLE
                                else View.GONE
                    }
                }
                LineCenter.startCallTimeout(activity.callInfo)
                activity.acceptBinding?.let { binding ->
                    val acceptIcon = binding.acceptIcon
                    if (acceptIcon != null) {
                        // Throttled listeners build a fresh handler object per click, created with
                        // kind 2, and pass it the clicked view.
                        acceptIcon.setThrottledClickListener { AudioLineRevenueAction(activity, 2)(it) }
                    }
                }
                activity.refreshMuteView()
                activity.acceptBinding?.let { binding ->
                    val hangupIcon = binding.hangupIcon
                    if (hangupIcon != null) {
                        hangupIcon.setThrottledClickListener { AudioAcceptCallHandler(activity)(it) }
                        // Unit is returned only after the hangup listener is attached; a missing
                        // binding or hangupIcon makes this branch return null instead.
                        return Unit
                    }
                }
                return null
            }
            else -> {
                // Every kind without its own branch lands here and wraps the target, which must be
                // a ChatBottomDialogFragment, in a FragmentHost.
                return FragmentHost(subject as ChatBottomDialogFragment)
            }
        }
    }
}

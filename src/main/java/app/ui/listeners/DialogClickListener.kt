/*
 * Routes a click to one of many screens, dialogs or popups, chosen by an integer action code fixed
 * at construction. The target is passed as Any and cast inside each branch to the type that code
 * expects. Most branches just dismiss the target; others show a cleanup dialog, open an activity,
 * follow a scheme link, run a lambda, or toggle signature voice playback. The caller must pair
 * each code with a target of the matching type, because a mismatch throws ClassCastException when
 * the click arrives. Any code without its own branch falls to the last one, which treats the
 * target as a FamilyTransferDialog.
 */
package app.ui.listeners

import os.social.android.utils.showCommonDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.callback.LanguageDetector
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.account.view.LoginLastAccountFailedPopupView
import os.social.android.account.view.LoginLastAccountPopupView
import os.social.android.cylara.activity.CylaRaMyCustomEventActivity
import os.social.android.cylara.fragment.CylaRaCustomEventDialog
import os.social.android.cylara.view.CylaRaGameInvalidPopupView
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.cylara.view.CylaRaMicOperationPopupView
import os.social.android.browser.BrowserDialog
import os.social.android.chat.view.WhatsappGuidePopupView
import os.social.android.dispatch.DispatchCenter
import os.social.android.family.view.FamilyNewUserWelcomeDialog
import os.social.android.family.view.FamilyTransferDialog
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.finance.view.RechargePopupView
import os.social.android.giftknapsack.view.FirstMatchDialog
import os.social.android.main.fragment.MessageFragment
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.profile.activity.VoiceRecordActivity
import os.social.android.utils.MediaManager
import os.social.android.utils.ResourceUtils
import os.social.android.widget.xpop.AppVersionUpdatePopupView
import os.social.android.widget.xpop.CommonDialogView
import os.social.android.widget.xpop.DoubleCheckDialogView
import os.social.android.widget.xpop.PromptDialogView
import os.social.android.widget.xpop.RealPersonAuthenticationDialog
import os.social.android.widget.xpop.TopPopupView

/**
 * The target is held for the listener's lifetime and is cast only when a click arrives, so
 * building the listener with the wrong type fails at the first tap, not at construction.
 */
class DialogClickListener(val target: Any, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            DISMISS_LOGIN_LAST_ACCOUNT_FAILED_POPUPVIEW -> {
                (target as LoginLastAccountFailedPopupView).dismiss()
            }
            DISMISS_LOGIN_LAST_ACCOUNT_POPUPVIEW -> {
                (target as LoginLastAccountPopupView).dismiss()
            }
            DISMISS_WHATSAPP_GUIDE_POPUPVIEW -> {
                (target as WhatsappGuidePopupView).dismiss()
            }
            DISMISS_RECHARGE_FEEDBACK_POPUPVIEW -> {
                (target as RechargeFeedbackPopupView).dismiss()
            }
            CLEAN_UP_NOTICE -> {
                (target as MessageFragment).activity?.let {
                    val prompt = ResourceUtils.getString2(R.string.im_clearup_prompt)
                    val sign = ResourceUtils.getString2(R.string.im_clearup_sign)
                    val button = ResourceUtils.getString2(R.string.im_clearup_button2)
                    // The three strings are read at click time, so they follow the current
                    // resources; LanguageDetector(2) is passed straight to showCommonDialog
                    // alongside them.
                    showCommonDialog(it, prompt, sign, LanguageDetector(2),
                        button)
                }
            }
            DISMISS_APP_VERSION_UPDATE_POPUPVIEW -> {
                (target as AppVersionUpdatePopupView).dismiss()
            }
            DISMISS_PROMPT_DIALOG_VIEW -> {
                (target as CommonDialogView).onCancel?.onCancel()
                // The cast on the line above smart-casts the val target, so it can be used here as
                // CommonDialogView without a second cast.
                target.dismiss()
            }
            DISMISS_DOUBLE_CHECK_DIALOG_VIEW -> {
                (target as DoubleCheckDialogView).onCancel?.onCancel()
                target.dismiss()
            }
            DISMISS_PROMPT_DIALOG -> {
                (target as PromptDialogView).dismiss()
            }
            DISMISS_REAL_PERSON_AUTHENTICATION_DIALOG -> {
                (target as RealPersonAuthenticationDialog).dismiss()
            }
            // The toast is dismissed only when its options carry a callback; otherwise the tap
            // does nothing here.
            CLICK_TOAST -> {
                val view = target as TopPopupView
                val config = view.popupInfo

                if (config.popupCallback != null) {
                    view.dismiss()
                }
            }
            SHOW_AUDIO_ROOM_MY_CUSTOM_EVENT -> {
                // reading the lazy view model initializes it
                (target as CylaRaCustomEventDialog).viewModel
                val context = v.getContext()
                val intent = Intent(context, CylaRaMyCustomEventActivity::class.java)
                // The activity is started from the clicked view's context, and the "from" extra
                // tells the new activity which entry point opened it.
                intent.putExtra("from", "custom_event_dialog")
                context.startActivity(intent)
            }
            ACTION_CREATE_FIRST_MATCH -> {
                (target as FirstMatchDialog).matchItem.scheme?.let {
                    DispatchCenter.jumpToUri(target.context, it)
                }
                target.dismiss()
            }
            ACTION_DISMISS_AUDIO_ROOM_GAME_INVALID_POPUPVIEW -> {
                (target as CylaRaGameInvalidPopupView).dismiss()
            }
            ACTION_DISMISS_AUDIO_ROOM_MEMBER_MORE_DIALOG -> {
                (target as CylaRaMemberMoreDialog).dismiss()
            }
            ACTION_DISMISS_AUDIO_ROOM_MIC_OPERATION_POPUPVIEW -> {
                (target as CylaRaMicOperationPopupView).dismiss()
            }
            ACTION_RETRY_EMPTY_MUSIC_VIEW -> {
                (target as () -> Unit).invoke()
            }
            ACTION_DISMISS_MOMENTS_ACTIVITY -> {
                (target as MomentsPublishActivity).finish()
            }
            DISMISS_BROWSER_DIALOG -> {
                (target as BrowserDialog).dismiss()
            }
            CLICK_VOICE_PLAY -> {
                // With no recorded voice, meaning null account info, a null signature or an empty
                // url, the tap opens VoiceRecordActivity through the activity's result launcher
                // and stops there.
                val accountInfo = (target as ProfileMineActivity).accountInfo
                val signVoice = accountInfo?.signVoice

                if (TextUtils.isEmpty(signVoice?.url)) {
                    val i = Intent(target, VoiceRecordActivity::class.java)
                    ActivityResultHelper.launch(target.activityResultLauncher, i)
                    return
                }
                // The icon's selected state doubles as the playing flag and is flipped before
                // acting, so a tap while it is selected stops playback and a tap while it is clear
                // starts it.
                val isPlaying = target.binding.voicePlayIconIv.isSelected
                target.binding.voicePlayIconIv.isSelected = !isPlaying

                if (isPlaying) {
                    // Stopping resets the shown duration to the full clip length, or 0 when
                    // unknown. It then removes pending message 0 so progress updates stop, rewinds
                    // the player and halts the animation.
                    val sec = target.accountInfo?.signVoice?.sec ?: 0
                    target.setVoiceDurationText(sec)

                    target.playbackHandler.removeMessages(0)
                    MediaManager.instance.stopAndRewind()
                    target.binding.voiceSignatureLottieView.cancelAnimation()
                } else {
                    target.startVoicePlayback()
                }
            }
            REST_RECORD -> {
                (target as VoiceRecordActivity).resetRecording()
            }
            DISMISS_FAMILY_NEW_USER_WELCOME_DIALOG -> {
                (target as FamilyNewUserWelcomeDialog).dismiss()
            }
            else -> {
                (target as FamilyTransferDialog).dismiss()
            }
        }
    }

    /**
     * These are the action codes for the when above, and each value must be paired with a target
     * of the type its branch casts to.
     */
    companion object {
        private const val DISMISS_LOGIN_LAST_ACCOUNT_FAILED_POPUPVIEW = 0
        private const val DISMISS_LOGIN_LAST_ACCOUNT_POPUPVIEW = 1
        private const val DISMISS_WHATSAPP_GUIDE_POPUPVIEW = 2
        private const val confirmButtonClickListener = 3
        private const val DISMISS_RECHARGE_FEEDBACK_POPUPVIEW = 4
        private const val DISMISS_RECHARGE_POPUPVIEW = 5
        private const val CLEAN_UP_NOTICE = 6
        private const val DISMISS_APP_VERSION_UPDATE_POPUPVIEW = 7
        private const val DISMISS_PROMPT_DIALOG_VIEW = 8
        private const val DISMISS_DOUBLE_CHECK_DIALOG_VIEW = 9
        private const val DISMISS_PROMPT_DIALOG = 10
        private const val DISMISS_REAL_PERSON_AUTHENTICATION_DIALOG = 11
        private const val CLICK_TOAST = 12
        private const val SHOW_AUDIO_ROOM_MY_CUSTOM_EVENT = 13
        private const val ACTION_CREATE_FIRST_MATCH = 14
        private const val ACTION_REALOAD_SUD_SDK = 15
        private const val ACTION_DISMISS_AUDIO_ROOM_GAME_INVALID_POPUPVIEW = 16
        private const val ACTION_DISMISS_AUDIO_ROOM_MEMBER_MORE_DIALOG = 17
        private const val ACTION_DISMISS_AUDIO_ROOM_MIC_OPERATION_POPUPVIEW = 18
        private const val ACTION_RETRY_EMPTY_MUSIC_VIEW = 19
        private const val ACTION_DISMISS_MOMENTS_ACTIVITY = 20
        private const val DISMISS_BROWSER_DIALOG = 21
        private const val CLICK_VOICE_PLAY = 22
        private const val REST_RECORD = 23
        private const val DISMISS_FAMILY_NEW_USER_WELCOME_DIALOG = 24
    }
}

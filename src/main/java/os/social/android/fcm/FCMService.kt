/*
 * Receives Firebase messages. For data type 1 or 2 it shows a ChatMessagePopupView or
 * FamilyChatMessagePopupView over the top activity, then plays a notice sound and vibrates. Popups
 * are skipped while a ChatActivity, FamilyChatActivity, VideoLineActivity, AudioLineActivity or
 * CylaRaActivity is on top, or while RealPersonAuthenticationDialog is showing. Type 1 also waits
 * until no chat popup is current. A new token triggers push registration.
 */
package os.social.android.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.chat.activity.ChatActivity
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.fcm.view.ChatMessagePopupView
import os.social.android.fcm.view.FamilyChatMessagePopupView
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.utils.MediaManager
import os.social.android.utils.VibrateUtils
import os.social.android.widget.xpop.RealPersonAuthenticationDialog
import os.android.lib.pop.core.PopupInfo

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // type comes from the data map; a missing key gives null, and it is ignored like every
        // value other than 1 or 2.
        val type = message.data["type"]
        if (type == "1") {
            // With no tracked top activity there is nothing to attach the popup to, so the message
            // is dropped.
            val topActivity = ActivityLifecycleBridge.topActivity ?: return
            // Only type 1 checks ChatMessagePopupView.currentPopup, so a second chat popup is not
            // opened while one is current; type 2 has no such check here.
            if (topActivity !is ChatActivity && topActivity !is FamilyChatActivity && topActivity !is VideoLineActivity && topActivity !is AudioLineActivity && topActivity !is CylaRaActivity && !RealPersonAuthenticationDialog.showing && ChatMessagePopupView.currentPopup == null) {
                ChatMessagePopupView(topActivity).apply {
                    this.message = message
                    // The same PopupInfo settings are repeated verbatim for type 2, so a change
                    // here must be mirrored there.
                    popupInfo = PopupInfo().apply {
                        dismissOnBackPressed = true
                        autoDismiss = true
                        atView = null
                        moveUpToKeyboard = true
                        popupPosition = null
                        hasStatusBar = true
                        hasStatusBarShadow = false
                        enableDrag = true
                        shadowBgColor = 0
                        isDestroyOnDismiss = true
                        requestFocus = true
                        hasShadowBg = false
                        dismissOnTouchOutside = false
                        hasNavigationBar = false
                        isClickThrough = true
                        isTouchThrough = true
                        animationDuration = 1000
                    }
                }.apply {
                    show()
                }
                val settings = SettingManager.settings?.message
                // Sound plays when no message settings are loaded or notifyVoice is on; the
                // vibration is not gated by any setting.
                if (settings == null || settings.notifyVoice) MediaManager.playSound(topActivity, R.raw.notice)
                VibrateUtils.vibrate(100L)
            }
        } else if (type == "2"){
            val topActivity = ActivityLifecycleBridge.topActivity ?: return
            // Same screen and dialog checks as type 1, without the current-popup guard.
            if (topActivity !is ChatActivity && topActivity !is FamilyChatActivity && topActivity !is VideoLineActivity && topActivity !is AudioLineActivity && topActivity !is CylaRaActivity && !RealPersonAuthenticationDialog.showing) {
                FamilyChatMessagePopupView(topActivity).apply {
                    this.message = message
                    popupInfo = PopupInfo().apply {
                        dismissOnBackPressed = true
                        autoDismiss = true
                        atView = null
                        moveUpToKeyboard = true
                        popupPosition = null
                        hasStatusBar = true
                        hasStatusBarShadow = false
                        enableDrag = true
                        shadowBgColor = 0
                        isDestroyOnDismiss = true
                        requestFocus = true
                        hasShadowBg = false
                        dismissOnTouchOutside = false
                        hasNavigationBar = false
                        isClickThrough = true
                        isTouchThrough = true
                        animationDuration = 1000
                    }
                }.apply {
                    show()
                }
                val settings = SettingManager.settings?.message
                if (settings == null || settings.notifyVoice) MediaManager.playSound(topActivity, R.raw.notice)
                VibrateUtils.vibrate(100L)
            }
        }
    }

    override fun onNewToken(token: String) {
        AppLog.info("tag_push_center", "On new token: $token")
        // The new token is not passed on; PushCenter.pushRegister is called with no arguments.
        PushCenter.pushRegister()
    }
}

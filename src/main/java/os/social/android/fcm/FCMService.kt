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
import popup.PopupConfig
import t9.c_2

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val type = message.data["type"]
        if (type == "1") {
            val topActivity = ActivityLifecycleBridge.getTopActivity() ?: return
            if (topActivity !is ChatActivity && topActivity !is FamilyChatActivity && topActivity !is VideoLineActivity && topActivity !is AudioLineActivity && topActivity !is CylaRaActivity && !PopupConfig.showing && ChatMessagePopupView.currentPopup == null) {
                ChatMessagePopupView(topActivity).apply {
                    this.message = message
                    a_5 = c_2().apply {
                        a = true
                        c = true
                        e = null
                        k = true
                        l = null
                        o = true
                        p = false
                        r = true
                        w = 0
                        v = true
                        u = true
                        d = false
                        b = false
                        q = false
                        s = true
                        t = true
                        x = 1000
                    }
                }.apply {
                    v()
                }
                val settings = SettingManager.settings?.message
                if (settings == null || settings.notifyVoice) MediaManager.playSound(topActivity, R.raw.notice)
                VibrateUtils.vibrate(100L)
            }
        } else if (type == "2"){
            val topActivity = ActivityLifecycleBridge.getTopActivity() ?: return
            if (topActivity !is ChatActivity && topActivity !is FamilyChatActivity && topActivity !is VideoLineActivity && topActivity !is AudioLineActivity && topActivity !is CylaRaActivity && !PopupConfig.showing) {
                FamilyChatMessagePopupView(topActivity).apply {
                    this.message = message
                    a_5 = c_2().apply {
                        a = true
                        c = true
                        e = null
                        k = true
                        l = null
                        o = true
                        p = false
                        r = true
                        w = 0
                        v = true
                        u = true
                        d = false
                        b = false
                        q = false
                        s = true
                        t = true
                        x = 1000
                    }
                }.apply {
                    v()
                }
                val settings = SettingManager.settings?.message
                if (settings == null || settings.notifyVoice) MediaManager.playSound(topActivity, R.raw.notice)
                VibrateUtils.vibrate(100L)
            }
        }
    }

    override fun onNewToken(token: String) {
        AppLog.info("tag_push_center", "On new token: $token")
        PushCenter.pushRegister()
    }
}

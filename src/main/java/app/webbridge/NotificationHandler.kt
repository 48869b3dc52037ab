/*
 * Depending on the action parameter, either reports whether the app's notifications are enabled or
 * opens the system notification settings from the top activity.
 */
package app.webbridge

import androidx.core.app.NotificationManagerCompat
import app.browser.bridge.CommonBridge
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.MainApplication
import os.social.android.utils.openNotificationSettings

class NotificationHandler : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        when (params.opt("action") as String?) {
            "check" -> {
                val enabled =
                    NotificationManagerCompat.from(MainApplication.getInstance()).areNotificationsEnabled()
                CommonBridge.JsCallback.ensurePayload(callback)
                // 1 = disabled, 0 = enabled
                callback.putValue(if (enabled) 0 else 1, "ret")
                callback.putValue("", "msg")
                callback.invokeCallback()
            }
            "open" -> ActivityLifecycleBridge.topActivity?.let { openNotificationSettings(it) }
        }
    }
}

/*
 * For each entry in "permissions", reports whether it is granted, keyed by the permission string.
 */
package app.browser

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.browser.bridge.CommonBridge

/**
 * 批量检查 Android 权限授予状态
 *
 * 特殊处理 android.permission.NOTIFICATION 以检查通知权限.
 */
class PermissionCheckHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        CommonBridge.JsCallback.ensurePayload(callback)
        val permissions = params.opt("permissions") as CommonBridge.JsParams?
        if (permissions != null) {
            for (i in 0 until permissions.length()) {
                val permission = permissions.optString(i)
                val result: Boolean
                // This name is handled separately and reports whether notifications are enabled
                // for the app, not a runtime permission grant.
                if (permission == "android.permission.NOTIFICATION") {
                    val context = bridge.context
                    result = context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()
                    callback.putValue(result, permission)
                } else {
                    val context = bridge.context
                    // 0 is PackageManager.PERMISSION_GRANTED. With no context, every entry reports
                    // false.
                    result = context != null && ContextCompat.checkSelfPermission(context, permission) == 0
                    callback.putValue(result, permission)
                }
            }
        }
        // Without a "permissions" list the reply is still sent, with an empty payload.
        callback.invokeCallback()
    }

}

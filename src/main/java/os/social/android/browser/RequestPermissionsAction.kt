/*
 * Splits the payload's permission identifiers into a settings-screen launch and a runtime request.
 * The remaining identifiers are collected first, then requested in the activity's lifecycle scope.
 * The reply does not depend on that coroutine.
 */
package os.social.android.browser

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.browser.bridge.CommonBridge
import kotlinx.coroutines.launch
import permission.request.requestPermissions
import app.webbridge.BrowserBridge

/// Requests OS permissions for a list of identifiers and calls back with
/// `{ret, msg}` without waiting for the result. The notification permission
/// opens the app's notification settings instead of a runtime request.
///
/// Payload: `{permissions: [String], requestLimitDay: Int, offsetDay: Int}`.
class RequestPermissionsAction(
    private val contextHolder: BrowserBridge
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        // A missing permissions entry leaves the list empty, but an activity still launches the
        // request with an empty array.
        val permissionsObj = params.opt("permissions") as CommonBridge.JsParams?
        val requestLimitDay = (params.opt("requestLimitDay") as Int?) ?: 0
        // Both day values default to 0 only when absent; offsetDay is passed on as
        // setDialogLimitDay.
        val offsetDay = (params.opt("offsetDay") as Int?) ?: 0

        val result = ArrayList<String>()
        val context = contextHolder.context

        permissionsObj?.let { perms ->
            for (i in 0 until perms.length()) {
                val identifier = perms.optString(i)
                // Exact match only; each duplicate notification entry opens the settings screen
                // again.
                if (identifier == "android.permission.NOTIFICATION") {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra("app_package", context!!.packageName)
                        putExtra("app_uid", context.applicationInfo!!.uid)
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                    context!!.startActivity(intent)
                } else {
                    result.add(identifier)
                }
            }
        }

        // Contexts that are not an AppCompatActivity skip the runtime request but still get the
        // success reply.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            activity.lifecycleScope.launch {
                requestPermissions(
                    activity = activity,
                    permissions = result.toTypedArray(),
                    requestLimitDay = requestLimitDay,
                    setDialogLimitDay = offsetDay,
                )
            }
        }

        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

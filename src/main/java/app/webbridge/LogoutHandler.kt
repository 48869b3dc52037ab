/*
 * Sends the user to the login screen with a logout flag and then replies success to the page. The
 * screen is started from the application context, so it opens in a new task that clears the
 * existing one.
 */
package app.webbridge

import android.content.Intent
import app.browser.bridge.CommonBridge
import os.social.android.MainApplication
import os.social.android.account.activity.LoginActivity

class LogoutHandler : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val app = MainApplication.getInstance()
        val intent = Intent(app, LoginActivity::class.java).apply {
            putExtra("logout", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        MainApplication.getInstance().startActivity(intent)
        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

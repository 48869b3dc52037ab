/*
 * Answers a JS bridge call with a success status and an authorization value: the account access
 * token, URL-encoded as UTF-8 and prefixed with "Bearer ".
 */
package app.webbridge

import app.browser.bridge.CommonBridge
import os.social.android.account.AccountCenter
import java.net.URLEncoder

class AuthorizationHandler : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.putValue(0, "ret")
        callback.putValue("", "msg")
        val encoded = URLEncoder.encode(AccountCenter.getAccessToken(), Charsets.UTF_8.displayName())
        callback.putValue("Bearer $encoded", "authorization")
        callback.invokeCallback()
    }
}

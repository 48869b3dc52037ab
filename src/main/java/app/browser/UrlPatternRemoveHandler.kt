/*
 * Removes the rule stored under the exact "urlPattern" string, so it must match the registered
 * text character for character. Removing an unknown pattern still replies ret 0; an empty one
 * replies ret -1.
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge

/**
 * 移除 URL 规则
 */
class UrlPatternRemoveHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val url = params.opt("urlPattern")?.toString() ?: ""
        if (!TextUtils.isEmpty(url)) {
            bridge.jumpRules.remove(url)
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            callback.invokeCallback()
        } else {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid urlPattern param")
        }
    }

}

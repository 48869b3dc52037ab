/*
 * Registers a JS callback under an event name so native code can call back into the page later.
 * Both "event" and "callback" must be non-empty; otherwise the reply carries ret -1 and "Invalid
 * param".
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge
import os.android.web.core.OSBrowserView

/**
 * 订阅 JS 事件
 *
 * 将 JS 回调注册到 [JsBridgeRegistry].
 */
class EventSubscribeHandler(
    val bridge: JsBridgeRegistry,
    val browserView: OSBrowserView
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val event = params.opt("event")?.toString() ?: ""
        val callbackId = params.opt("callback")?.toString() ?: ""
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(callbackId)) {
            // The page's callback id is bound to browserView, which gives a handle separate from
            // the reply callback of this call.
            val jsCallback = CommonBridge.JsCallback(browserView, callbackId)
            bridge.registerHandler(event, jsCallback)
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            callback.invokeCallback()
        } else {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid param")
        }
    }

}

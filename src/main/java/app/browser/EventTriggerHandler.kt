/*
 * Removes the JS callback registered under the given event name. A missing or empty "event"
 * replies ret -1 with "Invalid param"; otherwise the reply is ret 0 with an empty msg.
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge

/**
 * 从 [JsBridgeRegistry] 中移除已注册的事件回调.
 */
class EventTriggerHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val event = params.opt("event")?.toString() ?: ""
        if (!TextUtils.isEmpty(event)) {
            bridge.unregisterHandler(event)
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            callback.invokeCallback()
        } else {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid param")
        }
    }

}

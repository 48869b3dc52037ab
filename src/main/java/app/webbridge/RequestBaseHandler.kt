/*
 * Answers the page with a success status and the app's common request parameters, serialized to
 * JSON under the base key.
 */
package app.webbridge

import app.browser.bridge.CommonBridge
import app.network.CommonParams
import os.social.android.utils.JsonUtils

class RequestBaseHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        // Without a host context the call returns early and the page gets no reply.
        host.context ?: return
        val commonParams = CommonParams.buildCommonParams()
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.putValue(0, "ret")
        callback.putValue("", "msg")
        callback.putValue(JsonUtils.toJson3(commonParams), "base")
        callback.invokeCallback()
    }
}

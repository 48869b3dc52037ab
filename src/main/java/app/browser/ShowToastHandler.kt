/*
 * Shows the "message" text as a toast when the registry has a context, then replies with an empty
 * payload. An empty or missing message still shows a toast.
 */
package app.browser

import app.browser.bridge.CommonBridge
import app.device.ToastHelper

/**
 * 展示 Toast 提示
 */
class ShowToastHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val message = params.opt("message")?.toString() ?: ""
        bridge.context?.let { ctx ->
            ToastHelper.showToast(ctx, message)
        }
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.invokeCallback()
    }

}

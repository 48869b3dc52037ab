/*
 * Passes the page's "orientation" value (default 0) to the browser host's setRequestedOrientation.
 * The reply is ret true even when no browser is available.
 */
package app.browser

import app.browser.bridge.CommonBridge

/**
 * 设置屏幕方向(纵向/横向/自适应等)
 */
class OrientationHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val orientation = params.optInt(0, "orientation")
        JsBridgeRegistry.requireBrowser(bridge)?.setRequestedOrientation(orientation)
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.putValue(true, "ret")
        callback.invokeCallback()
    }

}

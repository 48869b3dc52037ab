/*
 * Calls finish on the browser host when one is available, then replies with an empty payload in
 * either case.
 */
package app.browser

import app.browser.bridge.CommonBridge

/**
 * 关闭内嵌 WebView
 */
class WebViewDismissHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        JsBridgeRegistry.requireBrowser(bridge)?.finish()
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.invokeCallback()
    }

}

/*
 * Calls tpPaySuccess on the browser host when one is available, then replies with an empty payload
 * in either case.
 */
package app.browser

import app.browser.bridge.CommonBridge

/**
 * 刷新内嵌 WebView
 */
class WebViewRefreshHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        JsBridgeRegistry.requireBrowser(bridge)?.tpPaySuccess()
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.invokeCallback()
    }

}

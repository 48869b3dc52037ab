/*
 * Applies optional window settings from the page, with one call to the browser host's
 * onProgressChanged for each key that is present. Absent keys leave the current state unchanged,
 * except onBackPressed, which is cleared whenever it is missing.
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge
import os.android.web.core.OSBrowserView

/**
 * 配置工具栏、状态栏的显示/样式和 WebView 历史导航相关行为
 *
 * 读取 JS 传来的配置,逐项调用浏览器宿主的 onProgressChanged,
 * 同时处理 onBackPressed 回调事件的注册.
 */
class ToolbarConfigHandler(
    val bridge: JsBridgeRegistry,
    val browserView: OSBrowserView
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        // Each of these keys must be a Boolean or absent; any other value type makes the cast
        // throw.
        val hideActionBar = params.opt("hideActionBar") as Boolean?
        if (hideActionBar != null) {
            JsBridgeRegistry.requireBrowser(bridge)?.onProgressChanged(2, if (hideActionBar) 2 else 1)
        }

        val hideStatusBar = params.opt("hideStatusBar") as Boolean?
        if (hideStatusBar != null) {
            JsBridgeRegistry.requireBrowser(bridge)?.onProgressChanged(1, if (hideStatusBar) 2 else 1)
        }

        val hideWindowBar = params.opt("hideWindowBar") as Boolean?
        if (hideWindowBar != null) {
            JsBridgeRegistry.requireBrowser(bridge)?.onProgressChanged(7, if (hideWindowBar) 2 else 1)
        }

        val statusBarLightMode = params.opt("statusBarLightMode") as Boolean?
        if (statusBarLightMode != null) {
            // Uses the same first argument 1 as hideStatusBar, so when both keys are sent there
            // are two calls, in this order.
            JsBridgeRegistry.requireBrowser(bridge)?.onProgressChanged(1, if (statusBarLightMode) 16 else 32)
        }

        val windowTransparentMode = params.opt("windowTransparentMode") as Boolean?
        if (windowTransparentMode != null) {
            JsBridgeRegistry.requireBrowser(bridge)?.onProgressChanged(8, if (windowTransparentMode) 16384 else 4096)
        }

        val webNavigateHistoryStackDisabled = params.opt("webNavigateHistoryStackDisabled") as Boolean?
        if (webNavigateHistoryStackDisabled != null) {
            // This flag is stored on the registry as browserHost and is not passed to the browser
            // host.
            bridge.browserHost = webNavigateHistoryStackDisabled
        }

        val callbackId = params.opt("onBackPressed")?.toString() ?: ""
        // A call that leaves out "onBackPressed" removes any earlier registration, so the page
        // must send it again each time it sets these options.
        if (TextUtils.isEmpty(callbackId)) {
            bridge.unregisterHandler("onBackPressed")
        } else {
            bridge.registerHandler("onBackPressed", CommonBridge.JsCallback(browserView, callbackId))
        }
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.invokeCallback()
    }

}

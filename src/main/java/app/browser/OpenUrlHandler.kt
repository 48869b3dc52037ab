/*
 * Asks the browser host to open an http or https URL and reports whether it did.
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge

/**
 * 打开 URL
 *
 * 校验 URL 以 http/https 开头后通过浏览器宿主打开.
 * 支持全屏模式覆盖.
 */
class OpenUrlHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val mode = params.optInt(0, "mode")
        val url = params.opt("url")?.toString() ?: ""
        val title = params.opt("title")?.toString()
        val from = params.opt("from")?.toString()
        val fullScreenValue = params.opt("isFullScreen")
        // isFullScreen may arrive as a Boolean, a number or a string. For example, Int 1 gives
        // true, but the string "1" gives false, because only "true" (any case) parses as true.
        val fullScreen = when (fullScreenValue) {
            is Boolean -> fullScreenValue
            is Int -> fullScreenValue != 0
            is Long -> fullScreenValue != 0L
            is String -> fullScreenValue.toBoolean()
            else -> false
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Full screen forces mode 1 and overrides any "mode" the page sent; otherwise mode
            // defaults to 0.
            val targetMode = if (fullScreen) 1 else mode
            val opened = !TextUtils.isEmpty(url) && run {
                val browser = JsBridgeRegistry.requireBrowser(bridge)
                browser?.onJsCallback(targetMode, url) ?: false
            }
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(if (opened) "success" else "fail", "result")
            // On this path ret is the Boolean result, while the rejection path below puts -1.
            // opened is false when no browser is available.
            callback.putValue(opened, "ret")
            callback.invokeCallback()
        } else {
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue("fail", "result")
            callback.putValue(-1, "ret")
            callback.putValue("Use a link $url for instead", "warn")
            callback.invokeCallback()
        }
    }

}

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
            bridge.handlers2.remove(url)
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.put(0, "ret")
            callback.put("", "msg")
            callback.call()
        } else {
            androidx.media3.extractor.b_2.i(callback, -1, "ret", "msg", "Invalid urlPattern param")
        }
    }

}

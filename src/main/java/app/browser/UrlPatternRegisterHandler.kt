/*
 * Parses a "urlPattern" into scheme, host and path parts and stores the rule in bridge.jumpRules.
 * The key is the raw pattern string, so registering the same string again replaces the old rule.
 */
package app.browser

import android.text.TextUtils
import app.browser.bridge.CommonBridge
import app.device.UrlPatternRule
import java.util.regex.Pattern

/**
 * 注册 URL 规则
 *
 * 支持 <all_urls> 通配符和自定义 pattern 字符串,
 * 将 scheme/host/path 按正则拆分存入 Map.
 */
class UrlPatternRegisterHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val url = params.opt("urlPattern")?.toString() ?: ""
        if (!TextUtils.isEmpty(url)) {
            val rule = UrlPatternRule()
            // The literal <all_urls> skips parsing and gets a fixed scheme alternation with "*"
            // for host and path.
            if (url == "<all_urls>") {
                rule.scheme = "(http|https|ftp|file)"
                rule.host = "*"
                rule.path = "*"
            } else {
                val pattern = "^(\\*|http|https|file|ftp)://(\\*|(?:\\*\\.)?(?:[^/*]+))?(/)(.*)?$"
                Pattern.compile(pattern).matcher(url).also { m ->
                    if (m.matches() && m.groupCount() > 0) {
                        rule.scheme = m.group(1)
                        rule.host = m.group(2)
                        rule.path = m.group(4)
                    } else {
                        CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid urlPattern param")
                        return
                    }
                }
            }
            bridge.jumpRules[url] = rule
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            callback.invokeCallback()
        } else {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid urlPattern param")
        }
    }

}

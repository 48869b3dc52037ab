/*
 * Puts "text" on the clipboard as plain text under "label", which defaults to OSWebBridge. The
 * reply is always ret 0: empty text, a missing context or a SecurityException while writing leave
 * the clipboard unchanged but still reply ret 0.
 */
package app.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import app.browser.bridge.CommonBridge

/**
 * 将文本写入系统剪贴板
 */
class WriteClipboardHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val text = params.opt("text")?.toString() ?: ""
        val label = params.opt("label")?.toString() ?: "OSWebBridge"

        if (!TextUtils.isEmpty(text) && bridge.context != null) {
            val clipboard = (bridge.context!!.getApplicationContext()
                .getSystemService("clipboard") as ClipboardManager)
            try {
                val clip = ClipData.newPlainText(label, text)
                clipboard.setPrimaryClip(clip)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }

}

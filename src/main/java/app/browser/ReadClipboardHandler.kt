/*
 * Returns the text of the first clipboard item under "text", with ret 0 and an empty msg in every
 * case.
 */
package app.browser

import android.content.ClipboardManager
import app.browser.bridge.CommonBridge

/**
 * 读取系统剪贴板文本
 */
class ReadClipboardHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        CommonBridge.JsCallback.ensurePayload(callback)
        callback.putValue(0, "ret")
        callback.putValue("", "msg")

        val clipText = if (bridge.context == null) {
            ""
        } else {
            val clipboard = (bridge.context!!.getApplicationContext()
                .getSystemService("clipboard") as ClipboardManager)
            // Any exception from reading the clip is printed and treated as an empty clipboard.
            val clip = try {
                clipboard.getPrimaryClip()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (clip == null || clip.itemCount <= 0) {
                ""
            } else {
                // Only the first item is read. The trim drops leading and trailing characters at
                // or below a space, including control characters.
                clip.getItemAt(0).getText()?.toString()?.trim { it <= ' ' } ?: ""
            }
        }

        callback.putValue(clipText, "text")
        callback.invokeCallback()
    }

}

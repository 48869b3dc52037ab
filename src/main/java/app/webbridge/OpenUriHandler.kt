/*
 * Opens a URI sent by the page. A URI whose path is exactly /room goes through the app's
 * dispatcher, and any other URI is launched as a VIEW intent. The page is answered with success
 * whether or not anything opened.
 */
package app.webbridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.browser.bridge.CommonBridge
import os.social.android.dispatch.DispatchCenter

class OpenUriHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val uriStr = params.opt("uri")?.toString().orEmpty()
        params.opt("from")?.toString()

        // A parse failure is treated as a non-room URI.
        val isRoomUri = try {
            "/room" == Uri.parse(uriStr).path
        } catch (e: Throwable) {
            false
        }

        if (isRoomUri) {
            host.context?.let { DispatchCenter.jumpToUri(it, uriStr) }
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)).apply {
                // URIs with the fproject scheme are pinned to this app's package, so only this app
                // can resolve them.
                if (Uri.parse(uriStr).scheme == "fproject") {
                    setPackage(host.context?.packageName)
                }
            }.let { intent ->
                try {
                    host.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

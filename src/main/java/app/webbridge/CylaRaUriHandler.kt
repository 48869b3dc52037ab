/*
 * Handles a JS request that names a uri. It can ask the hosting activity to show the gift dialog,
 * or to request a mic change for the userid query parameter, and then it replies success.
 */
package app.webbridge

import android.net.Uri
import app.browser.bridge.CommonBridge
import os.social.android.cylara.activity.CylaRaActivity

class CylaRaUriHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val uri = Uri.parse(params.opt("uri")?.toString().orEmpty())
        params.opt("from")?.toString()

        // Strip the query so only scheme, host and path are matched
        val normalizedPath = uri.buildUpon().clearQuery().build().toString()

        // If the URI matches neither case, or the host context is not that activity, nothing
        // happens, but the page still gets the success reply.
        when (normalizedPath) {
            "osdialog://social.app/room/gift_panel" -> {
                (host.context as? CylaRaActivity)?.showGiftDialog()
            }
            "osdialog://social.app/room/profile" -> {
                (host.context as? CylaRaActivity)?.requestMicChange(uri.getQueryParameter("userid"))
            }
        }

        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

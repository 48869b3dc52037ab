package os.social.android.browser

import app.browser.bridge.CommonBridge
import app.event.EventBus
import app.event.UiEvent
import app.callback.LanguageDetector
import os.social.android.ext.launchGlobalUI

/// Posts a page-refresh event for the requested `type` and replies with
/// `{ret, msg}`. Failures of the event post are ignored; other errors are logged.
class RefreshPageAction : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        try {
            // A missing type is posted as an empty string.
            val type = params.opt("type")?.toString() ?: ""
            // The post runs asynchronously, so the reply below can go out before the event is
            // posted; a failing post is swallowed here.
            launchGlobalUI {
                runCatching {
                    EventBus.post(UiEvent.RefreshPage(type))
                }
            }
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            callback.invokeCallback()
        } catch (e: Throwable) {
            LanguageDetector.logError("share whatsapp error: ", "error_global", e)
        }
    }
}

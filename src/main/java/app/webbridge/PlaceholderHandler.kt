/*
 * Replies to the page with success and an empty message, and performs no other work.
 */
package app.webbridge

import app.browser.bridge.CommonBridge

class PlaceholderHandler : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

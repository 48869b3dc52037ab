package app.webbridge

import app.browser.bridge.CommonBridge

class NoOpHandler : CommonBridge.BridgeAction() {
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        androidx.media3.extractor.b_2.i(callback, 0, "ret", "msg", "")
    }
}

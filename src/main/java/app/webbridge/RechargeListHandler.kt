/*
 * Shows the recharge product popup over the host activity within its lifecycle scope. It answers
 * the page once the popup reports a result: 0 if the user paid, -1 if not.
 */
package app.webbridge

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.browser.bridge.CommonBridge
import app.util.CommonUtils
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView

class RechargeListHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        try {
            // If the context is missing or is not an AppCompatActivity, nothing is shown and no
            // reply is sent.
            host.context?.let { ctx ->
                if (ctx is AppCompatActivity) {
                    RechargePopupView.checkShow(
                        ctx,
                        scope = ctx.lifecycleScope,
                        scene = ChargeSceneEnum.SCENE_OTHER_PASSIVE,
                        resultBlock = { paid ->
                            CommonBridge.JsCallback.reply(callback, if (paid) 0 else -1, "ret", "msg", "")
                        }
                    )
                }
            }
        } catch (t: Throwable) {
            // An exception while showing the popup replies -2 and is logged globally.
            CommonBridge.JsCallback.reply(callback, -2, "ret", "msg", "")
            CommonUtils.logGlobalError("show product list error", t)
        }
    }
}

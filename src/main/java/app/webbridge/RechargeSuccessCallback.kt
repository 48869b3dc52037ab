/*
 * Handles a successful Google Play purchase started from the web page. It marks the first recharge
 * when flagged, shows a success toast, reports a success event with the Google order id when an
 * event name was given, and replies success to the page.
 */
package app.webbridge

import app.billing2.GoogleBillingResp
import app.browser.bridge.CommonBridge
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import recharge.RechargeStore

class RechargeSuccessCallback(
    val showAd: Boolean,
    val eventName: String,
    val from: String,
    val scene: String,
    val triggerCondition: Int,
    val value: String,
    val coinsGifted: String,
    val callback: CommonBridge.JsCallback
) : (GoogleBillingResp) -> Unit {

    override fun invoke(resp: GoogleBillingResp) {
        // showAd receives the request's first-recharge flag, so it both sets gear_type to 1 or 0
        // and decides whether the first recharge is marked.
        val gearType = if (showAd) 1 else 0
        if (showAd) {
            RechargeStore.markFirstRecharge()
        }
        ToastUtils.show(ResourceUtils.getString2(R.string.recharge_successful))

        if (eventName.isNotBlank()) {
            StatsReporter.reportEvent(
                eventKey = eventName,
                eventValue = mutableMapOf(
                    "recharge_order_id" to resp.googleOrderId,
                    "from" to from,
                    "scene" to scene,
                    "pop" to "0",
                    "trigger_condition" to triggerCondition.toString(),
                    "value" to value,
                    "recharge_error_code" to "",
                    "recharge_result_code" to "1",
                    "recharge_message" to "",
                    "gear_type" to gearType.toString(),
                    "number_coins_gifted" to coinsGifted
                )
            )
        }
        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }
}

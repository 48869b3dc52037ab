/*
 * Handles a failed Google Play purchase started from the web page. It picks user feedback based on
 * the error, reports a failure event when an event name was given, and answers the JS callback
 * with an error code and message. The fields carry the request's purchase context, so the feedback
 * popup can rebuild the product and the event can repeat the request's values.
 */
package app.webbridge

import app.browser.bridge.CommonBridge
import app.stats.StatsReporter
import os.sdk.common.APException
import os.social.android.R
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class RechargeFailureCallback(
    val host: BrowserBridge,
    val eventName: String,
    val from: String,
    val scene: String,
    val triggerCondition: Int,
    val value: String,
    val firstRechargeReward: Boolean,
    val coinsGifted: String,
    val callback: CommonBridge.JsCallback,
    val productId: String,
    val inAppPid: String
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        val exception = t as? APException
        // Error code -300003 gets neither a toast nor the feedback popup
        if (exception == null || exception.errorCode2 != -300003) {
            // A positive error code shows the error's message as a toast, falling back to the
            // localized retry text when the message is blank. Non-APException failures, and zero
            // or negative codes other than -300003, open the recharge feedback popup for the same
            // product instead.
            if ((exception?.errorCode2 ?: 0) > 0) {
                val message = t.message.orEmpty().ifBlank {
                    ResourceUtils.getString2(R.string.payment_failed_please_try_again)
                }
                ToastUtils.show(message)
            } else {
                host.context?.let { ctx ->
                    RechargeFeedbackPopupView.Launcher.show(
                        ctx,
                        RechargeInfo.Product(
                            id = productId,
                            payChannels = listOf(
                                RechargeInfo.Product.PayChannel(2, inAppPid)
                            ),
                            price = value,
                            amount = coinsGifted,
                            firstCharge = firstRechargeReward
                        ),
                        ChargeSceneEnum(from, scene, triggerCondition)
                    )
                }
            }
        }
        // gear_type is 1 for a first-recharge purchase and 0 otherwise.
        val gearType = if (firstRechargeReward) 1 else 0
        if (eventName.isNotBlank()) {
            val values = mutableMapOf<String, String?>(
                "from" to from,
                "scene" to scene,
                "pop" to "0",
                "trigger_condition" to triggerCondition.toString(),
                "value" to value,
                "recharge_result_code" to "2",
                "gear_type" to gearType.toString(),
                "number_coins_gifted" to coinsGifted
            )
            // Order id, error code and message are added only for APException failures, and the
            // order id is read from localeMessage.
            if (exception != null) {
                values["recharge_order_id"] = exception.localeMessage.orEmpty()
                values["recharge_error_code"] = exception.errorCode2.toString()
                values["recharge_message"] = exception.message
            }
            StatsReporter.reportEvent(eventKey = eventName, eventValue = values)
        }
        CommonBridge.JsCallback.ensurePayload(callback)
        // Non-APException failures reply -1. Otherwise the page gets the exception's own code, so
        // a code of 5 replies ret 5, with the same message fallback as the toast.
        callback.putValue(exception?.errorCode2 ?: -1, "ret")
        val message = t.message.orEmpty().ifBlank {
            ResourceUtils.getString2(R.string.payment_failed_please_try_again)
        }
        callback.putValue(message, "msg")
        callback.invokeCallback()
    }
}

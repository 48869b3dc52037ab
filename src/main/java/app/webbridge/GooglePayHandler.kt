/*
 * Validates a JS purchase request and starts a Google Play purchase through PayCenter. It passes a
 * success callback and a failure callback that both hold the same JS callback, so whichever one
 * fires answers the page. Parameters are read as strings that default to empty. The from, scene
 * and condition values build the charge scene and are also copied into both callbacks for event
 * reporting.
 */
package app.webbridge

import app.browser.bridge.CommonBridge
import os.social.android.finance.PayCenter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.request.data.finance.RechargeInfo

/**
 * Side effects on success/failure (toast, feedback popup, event reporting) live in
 * [RechargeSuccessCallback] and [RechargeFailureCallback]; the JS bridge callback
 * is forwarded through both branches unchanged.
 */
class GooglePayHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val productId = params.opt("product_id")?.toString().orEmpty()
        val inAppPid = params.opt("inapp_pid")?.toString().orEmpty()
        val coin = params.opt("coin")?.toString().orEmpty()
        val rewardCoin = params.opt("reward_coin")?.toString().orEmpty()
        // Only a boolean true counts here; a string "true" or the number 1 yields false.
        val firstRechargeReward = params.opt("first_recharge_reward") == true
        val eventName = params.opt("event")?.toString().orEmpty()
        val from = params.opt("from")?.toString().orEmpty()
        val scene = params.opt("scene")?.toString().orEmpty()
        // A missing or non-numeric condition becomes 0, so "abc" gives 0 and "3" gives 3.
        val triggerCondition = params.opt("condition")?.toString().orEmpty().toIntOrNull() ?: 0
        val rechargePage = params.opt("rechargePage")?.toString().orEmpty()
        val productCategory = params.optInt(1, "product_category")

        // Both ids are required. A blank one replies -1 and starts no purchase, so neither
        // callback will ever answer.
        if (productId.isBlank()) {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid productId param")
            return
        }
        if (inAppPid.isBlank()) {
            CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "inAppPid productId param")
            return
        }

        PayCenter.googlePay(
            productId, inAppPid, coin, rewardCoin, firstRechargeReward,
            ChargeSceneEnum(from, scene, triggerCondition),
            rechargePage,
            RechargeInfo.Product.categoryToProductType(productCategory),
            RechargeSuccessCallback(
                firstRechargeReward, eventName, from, scene, triggerCondition, coin, rewardCoin, callback
            ),
            RechargeFailureCallback(
                host, eventName, from, scene, triggerCondition, coin, firstRechargeReward,
                rewardCoin, callback, productId, inAppPid
            )
        )
    }
}

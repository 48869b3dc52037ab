/*
 * Handles clicks and purchase results for the recharge feedback popup. With retryMode 0, a blank
 * payUrl starts a Google purchase through the product's channel-2 entry, and a non-blank payUrl
 * opens that page with scene parameters. Any other retryMode opens the Google Pay how-to page. The
 * exposed flag is set before googlePay and cleared by clickHandler2 on success or by
 * clickHandler2b on failure. Both handlers report "problem_feedback_recharge_result".
 */
package app.callbacks2

import android.net.Uri
import android.view.View
import app.stats.StatsReporter
import app.billing2.GoogleBillingResp
import recharge.RechargeStore
import app.webbridge.H5Urls
import os.sdk.common.APException
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.finance.PayCenter
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

internal fun RechargeFeedbackPopupView.clickHandler1(): (View) -> Unit {
    return {
        if (retryMode == 0) {
            //common problem 点击以后，payUrl 为空时走充值逻辑，否则走h5跳转逻辑

            if (product.payUrl.isBlank()) {
                //走充值逻辑

                val channel =
                    product.payChannels.find { it.channel == 2 }
                val inAppPid = channel?.inAppPid
                // If there is no channel-2 entry, or its inAppPid is null, no purchase starts. A
                // failed result with code "2" is reported instead, with "-1" placeholders for the
                // order id and error code.
                if (channel == null || inAppPid == null) {
                    StatsReporter.reportEvent(
                        eventKey = "problem_feedback_recharge_result",
                        eventValue = mutableMapOf(
                            "from" to scene.from,
                            "scene" to scene.scene,
                            "pop" to 0.toString(),
                            "trigger_condition" to scene.condition.toString(),
                            "value" to product.amount,
                            "recharge_result_code" to "2",
                            "gear_type" to if (product.firstCharge) 1.toString() else 0.toString(),
                            "number_coins_gifted" to product.bonuses
                        ).apply {
                            this["recharge_order_id"] = "-1"
                            this["recharge_error_code"] = "-1"
                            this["recharge_message"] = "inAppPid is empty"
                        }
                    )

                } else {

                    //快速点击，需要防抖处理
                    if (exposed.compareAndSet(false, true)) {
                        // compareAndSet lets only one purchase run at a time. Further taps do
                        // nothing until onSuccess or onFailure sets exposed back to false.
                        PayCenter.googlePay(
                            productId = product.id,
                            inAppPid = inAppPid,
                            productAmount = product.amount,
                            productBonuses = product.bonuses,
                            isShowGear = product.firstCharge,
                            chargeScene = scene,
                            rechargePage = "feedback_on_recharge_issues",
                            productType = product.productType,
                            onSuccess = clickHandler2(),
                            onFailure = clickHandler2b(),
                        )
                    }
                }


                // The click event is reported on every blank-payUrl tap. This includes taps where
                // the channel was missing or a purchase was already running.
                StatsReporter.reportEvent(
                    eventKey = "problem_feedback_recharge_click",
                    eventValue = mutableMapOf(
                        "from" to scene.from,
                        "scene" to scene.scene,
                        "pop" to 0.toString(),
                        "value" to product.amount,
                        "trigger_condition" to scene.condition.toString(),
                        "gear_type" to if (product.firstCharge) 1.toString() else 0.toString(),
                        "number_coins_gifted" to product.bonuses
                    )
                )

            } else {

                // buildUpon keeps any query already in payUrl and appends from, scene, condition
                // and recharge_page. An existing "a=1" query becomes
                // "a=1&from=…&scene=…&condition=…&recharge_page=feedback_on_recharge_issues".
                BrowserActivity.openDefault(context = context, url = Uri.parse(product.payUrl)
                    .buildUpon()
                    .appendQueryParameter("from", scene.from)
                    .appendQueryParameter("scene", scene.scene)
                    .appendQueryParameter("condition", scene.condition.toString())
                    .appendQueryParameter("recharge_page", "feedback_on_recharge_issues")
                    .build()
                    .toString())

            }
        } else {

            // Any retryMode other than 0 only opens the how-to page and starts no purchase.
            BrowserActivity.openDefault(
                context = context,
                url = H5Urls.googlePayHowToUrl
            )
        }

    }
}

/**
 * Handles a successful purchase. It frees exposed so that new taps work again.
 */
internal fun RechargeFeedbackPopupView.clickHandler2(): (GoogleBillingResp) -> Unit {
    return { googleBillingResp ->

        exposed.set(false)

        // 充值成功状态，标记为非首冲状态
        if (product.firstCharge) {
            // The store's first-recharge mark is updated only when the bought product was a
            // first-charge product.
            RechargeStore.markFirstRecharge()
        }

        // 充值成功：先关闭弹窗，再显示成功提示
        dismiss()
        // The popup is dismissed before the success toast is shown.
        ToastUtils.show(ResourceUtils.getString2(R.string.recharge_successful))

        // Success reports result code "1" with the Google order id and empty error fields.
        // gear_type is "1" for first-charge products and "0" otherwise.
        StatsReporter.reportEvent(
            eventKey = "problem_feedback_recharge_result",
            eventValue = mutableMapOf(
                "recharge_order_id" to googleBillingResp.googleOrderId,
                "from" to scene.from,
                "scene" to scene.scene,
                "pop" to 0.toString(),
                "trigger_condition" to scene.condition.toString(),
                "value" to product.amount,
                "recharge_error_code" to "",
                "recharge_result_code" to "1",
                "recharge_message" to "",
                "gear_type" to if (product.firstCharge) 1.toString() else 0.toString(),
                "number_coins_gifted" to product.bonuses
            )
        )

    }
}

/**
 * Handles a failed purchase. It frees exposed and reports a result with code "2".
 */
internal fun RechargeFeedbackPopupView.clickHandler2b(): (Throwable) -> Unit = { err ->

    exposed.set(false)

    StatsReporter.reportEvent(
        eventKey = "problem_feedback_recharge_result",
        eventValue = mutableMapOf<String, String?>(
            "from" to scene.from,
            "scene" to scene.scene,
            "pop" to 0.toString(),
            "trigger_condition" to scene.condition.toString(),
            "value" to product.amount,
            "recharge_result_code" to "2",
            "gear_type" to if (product.firstCharge) 1.toString() else 0.toString(),
            "number_coins_gifted" to product.bonuses
        ).apply {
            // Only an APException adds recharge_order_id (taken from localeMessage, or empty),
            // recharge_error_code and recharge_message. Any other Throwable leaves these three
            // keys out of the event.
            if (err is APException) {
                this["recharge_order_id"] = err.localeMessage ?: ""
                this["recharge_error_code"] = err.errorCode2.toString()
                this["recharge_message"] = err.message
            }
        }
    )

}

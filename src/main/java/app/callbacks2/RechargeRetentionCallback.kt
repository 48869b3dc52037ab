/*
 * Handles two clicks on a recharge retention dialog, chosen by kind: kind 0 buys the dialog's
 * product, and any other kind follows the dialog's free label link. The purchase path prefers a
 * web pay URL, which opens in the browser with the dialog's scene as query parameters. Without a
 * URL it starts Google Play billing through PayCenter, guarded by the dialog's animating flag, and
 * reports statistics to StatsReporter. Every click ends by dismissing the dialog.
 */
package app.callbacks2

import android.net.Uri
import android.view.View

import os.social.android.MainApplication
import os.social.android.browser.BrowserActivity
import os.social.android.dispatch.DispatchCenter
import os.social.android.finance.PayCenter
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.utils.ToastUtils

import app.stats.StatsReporter

// Click handlers of a RechargeRetentionDialog, chosen by [kind].
class RechargeRetentionCallback(val dialog: RechargeRetentionDialog, val kind: Int) : (Any?) -> Any? {
    /**
     * p1 is the clicked view; both branches cast it to View, so a non-View argument throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as View
                if (!dialog.product.payUrl.isBlank()) {
                    // First charge takes priority over bonus. Example: firstCharge true gives 3
                    // and "first_recharge_retention_popup"; firstCharge false with showBonus true
                    // gives 2 and "multi_to_multi_retention_popup"; both false give 1 and
                    // "one_to_one_retention_popup".
                    val n = if (dialog.firstCharge) 3 else if (dialog.showBonus) 2 else 1
                    val page = when (n) {
                        2 -> "multi_to_multi_retention_popup"
                        3 -> "first_recharge_retention_popup"
                        else -> "one_to_one_retention_popup"
                    }
                    // Pay through the web page, passing the recharge context as query parameters
                    val url = Uri.parse(dialog.product.payUrl).buildUpon()
                            .appendQueryParameter("from", dialog.scene.from)
                            .appendQueryParameter("scene", dialog.scene.scene)
                            .appendQueryParameter("condition", dialog.scene.condition.toString())
                            .appendQueryParameter("recharge_page", page)
                            .build().toString()
                    BrowserActivity.openDefault(dialog.context, url)
                } else if (!dialog.animating) {
                    // Reached only when payUrl is blank; while animating is true, a click skips
                    // billing and only dismisses the dialog, so a second tap does not start a
                    // second billing flow.
                    val n = if (dialog.firstCharge) 3 else if (dialog.showBonus) 2 else 1
                    val page = when (n) {
                        2 -> "multi_to_multi_retention_popup"
                        3 -> "first_recharge_retention_popup"
                        else -> "one_to_one_retention_popup"
                    }
                    // The billing product id comes from the first channel whose channel field is
                    // 2; no such channel and a null inAppPid both lead to the failure branch.
                    val googlePayChannel = dialog.product.payChannels.find { it.channel == 2 }
                    val inAppPid = googlePayChannel?.inAppPid
                    if (inAppPid != null) {
                        // The flag is set before billing starts, and this handler never clears it;
                        // the result and error callbacks both receive the dialog and the pop
                        // number n.
                        dialog.animating = true
                        PayCenter.googlePay(
                            dialog.product.id, inAppPid, dialog.product.amount,
                            dialog.product.bonuses, dialog.product.firstCharge, dialog.scene,
                            page, dialog.product.productType, ResultCallback(dialog, n, 0), ErrorCallback(dialog, n, 0))
                    } else {
                        ToastUtils.show(MainApplication.getInstance().getString(os.social.android.R.string.payment_failed_please_try_again))
                        // The failure event records result code "2" and -1 for the order id and
                        // error code, and the pop number is added after the map is built.
                        val a = mutableMapOf<String, String>(
                                "from" to dialog.scene.from,
                                "scene" to dialog.scene.scene,
                                "trigger_condition" to dialog.scene.condition.toString(),
                                "value" to dialog.product.amount,
                                "recharge_result_code" to "2",
                                "gear_type" to (if (dialog.product.firstCharge) 1 else 0).toString(),
                                "number_coins_gifted" to dialog.product.bonuses)
                        a["pop"] = n.toString()
                        a["recharge_order_id"] = "-1"
                        a["recharge_error_code"] = "-1"
                        a["recharge_message"] = "inAppPid is empty"
                        StatsReporter.reportEvent("recharge_retention_pop_results", a)
                    }
                    // This click event is reported whether billing started or failed, but the web
                    // pay path reports nothing.
                    StatsReporter.reportEvent("click_retain_pop",
                            mutableMapOf(
                                    "from" to dialog.scene.from,
                                    "scene" to dialog.scene.scene,
                                    "pop" to n,
                                    "value" to dialog.product.amount,
                                    "number_coins_gifted" to dialog.product.bonuses))
                }
                // Dismissal happens on every kind-0 click, including when payUrl is blank and
                // billing is already animating.
                dialog.dismiss()
                return Unit
            }
            else -> {
                val view = p1 as View
                // Any kind other than 0 opens the dialog's freeLabel through DispatchCenter, then
                // dismisses the dialog.
                DispatchCenter.jumpToUri(dialog.context, dialog.freeLabel)
                dialog.dismiss()
                return Unit
            }
        }
    }
}

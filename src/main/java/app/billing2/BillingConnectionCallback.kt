/*
 * Handles the result of one Play Billing connection attempt. A setup with a nonzero response code,
 * or a later disconnect, makes the manager retry with retryCount plus one. The same deferred is
 * passed along with that retry. Only a successful setup completes the deferred here.
 */
package app.billing2

import app.log.AppLog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred
import os.sdk.pay.thirdpay.google.GoogleBillingManager

class BillingConnectionCallback(

    val billingManager: GoogleBillingManager,

    val billingListener: CompletableDeferred<BillingResult>,

    val retryCount: Int,

    ) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        // Code 0 is BillingResponseCode.OK. Any other code is logged with its debug message and
        // sent to a retry.
        if (result.responseCode != 0) {
            val msg =
                "Google billing connect failed: code=${result.responseCode}, errorMsg=${result.debugMessage}"
            AppLog.error("tag_pay_google", msg)
            billingManager.retryConnect(retryCount + 1, billingListener, msg)
            return
        }
        AppLog.info(
            "tag_pay_google",
            "Google billing connect success：${billingManager.billingClient?.isReady}"
        )
        // A deferred can complete only once. Later calls to complete return false.
        billingListener.complete(result)
    }

    override fun onBillingServiceDisconnected() {
        AppLog.info("tag_pay_google", "Google billing disconnected")
        billingManager.retryConnect(retryCount + 1, billingListener, "Google billing disconnected")
    }

}

/*
 * Finishes Google Play purchases through the given BillingClient: in-app items are consumed and
 * subscriptions acknowledged. Both billing calls run on the IO dispatcher. Each method returns
 * Unit and reports its outcome only through the log, so callers cannot tell a success from a
 * failure.
 */
package os.sdk.pay.thirdpay.google

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.Dispatchers.IO as background
import kotlinx.coroutines.withContext
import app.log.AppLog

class PurchaseConsumer(
    val billingClient: BillingClient
) {
    suspend fun consumeInApp(purchase: Purchase) {
        // Only PURCHASED purchases are consumed. Pending or unspecified ones return early, so
        // their tokens stay unconsumed.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            AppLog.info("PurchaseConsume", "Google consume purchase state is not purchased: ${purchase.purchaseState}, order: ${purchase.orderId}")
            return
        }

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val consumeResult: ConsumeResult = withContext(background) {
            billingClient.consumePurchase(consumeParams)
        }
        // Response code 0 is BillingClient.BillingResponseCode.OK, and every other code goes to
        // the error log.
        if (consumeResult.billingResult.responseCode == 0) {
            AppLog.info("PurchaseConsume", "Google consume inapp purchase success")
        } else {
            AppLog.error("PurchaseConsume", "Google consume inapp purchase error: code=${consumeResult.billingResult.responseCode}, error=${consumeResult.billingResult.debugMessage}")
        }
    }

    /** Acknowledges a purchased subscription; like consumeInApp, a failure is only logged. */
    suspend fun consumeSubs(purchase: Purchase) {
        // Unlike consumeInApp, this method does not check purchaseState before acknowledging.
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = withContext(background) { billingClient.acknowledgePurchase(params) }
        AppLog.info("PurchaseConsume", "Google acknowledge subs purchase: code=${result.responseCode}, error=${result.debugMessage}")
    }

}

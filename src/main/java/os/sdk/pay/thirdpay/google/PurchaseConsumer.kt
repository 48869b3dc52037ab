package os.sdk.pay.thirdpay.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.j
import com.android.billingclient.api.k
import dispatch.AppDispatchers
import kotlinx.coroutines.withContext
import app.log.AppLog

class PurchaseConsumer(
    val billingClient: BillingClient
) {
    suspend fun consumeInApp(purchase: Purchase) {
        // Only purchased items are consumed. Any other state is logged and skipped without error.
        if (purchase.c() != Purchase.PurchaseState.PURCHASED) {
            AppLog.info("PurchaseConsume", "Google consume purchase state is not purchased: ${purchase.c()}, order: ${purchase.a()}")
            return
        }

        val tokenJson = purchase.c
        // Reads "token" first and falls back to "purchaseToken" when that key is absent.
        val purchaseToken = tokenJson.optString("token", tokenJson.optString("purchaseToken"))
            ?: throw IllegalArgumentException("Purchase token must be set")

        val consumeParams = j().apply {
            b = purchaseToken
        }

        val consumeResult: k = withContext(AppDispatchers.background) {
            billingClient.consumePurchase(consumeParams)
        }
        // Only 0 counts as success. Other codes are just logged, so callers never see a failure.
        if (consumeResult.a.a == 0) {
            AppLog.info("PurchaseConsume", "Google consume inapp purchase success")
        } else {
            AppLog.error("PurchaseConsume", "Google consume inapp purchase error: code=${consumeResult.a.a}, error=${consumeResult.a.b}")
        }
    }

}

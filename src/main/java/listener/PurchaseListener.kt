/*
 * Turns the billing library's one-shot purchase query callback into a coroutine result: the
 * billing manager passes this listener along with its suspended continuation, and the response
 * either resumes it with the list or resumes it with an APException.
 */
package listener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import os.sdk.common.APException
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [GoogleBillingManager.queryPurchasesByType] with the purchases of [productType], or fails with -300001. */
class PurchaseListener(
    val manager: GoogleBillingManager,
    val productType: String,
    val coroutine: Continuation<List<Purchase>>,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        // Only an OK code counts as success; every other response code goes to the failure branch.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            coroutine.resume(purchases)
        } else {
            coroutine.resumeWithException(APException(-300001, 24, "query_purchases_failed",
                "Google query $productType purchases failed: code=${result.responseCode}, error=${result.debugMessage}", null))
        }
    }
}

package app.net

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import os.sdk.common.APException
import okhttp3.Call
import okhttp3.Callback

/**
 * Completes [handler] with what arrives: an HTTP response, or the purchases of one Google Play payment
 * (a cancelled payment fails with -300003, any other failure with -300001).
 */
@Suppress("UNCHECKED_CAST")
class ResponseCallback(val handler: CompletableDeferred<*>) : Callback, PurchasesUpdatedListener {

    /** The Google Play payment form; [manager] is os.sdk.pay.thirdpay.google.GoogleBillingManager. */
    constructor(manager: Any, handler: CompletableDeferred<List<Purchase>>) : this(handler)

    override fun onFailure(call: Call, e: IOException) {
        handler.completeExceptionally(e)
    }

    /**
     * Every response reaches onSucceeded whatever its HTTP status. Only an IOException goes to
     * onFailed.
     */
    override fun onResponse(call: Call, response: Response) {
        (handler as CompletableDeferred<Response>).complete(response)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> (handler as CompletableDeferred<List<Purchase>>).complete(purchases.orEmpty())
            BillingClient.BillingResponseCode.USER_CANCELED ->
                handler.completeExceptionally(APException(-300003, 24, "pay_cancel", result.debugMessage, null))
            else -> handler.completeExceptionally(APException(-300001, 24, "pay_failed", "code=${result.responseCode}, ${result.debugMessage}", null))
        }
    }
}

/*
 * Wraps a Google Play BillingClient to connect, run one purchase at a time and pass finished
 * purchases to GoogleVerifyRequest.request before PurchaseConsumer consumes them.
 * connectGoogleBilling starts the connection and, after it completes, sweeps owned in-app and
 * subscription purchases through verifyPurchases. googlePay records the product type in
 * orderCache, queries the product details, launches the billing flow and parks a ResponseCallback
 * in purchaseListener until a purchase list arrives. purchasesUpdatedListener forwards updates to
 * that callback while a payment waits, and otherwise uses orderCache to verify late purchases
 * itself. consumePurchase, googlePay, the query methods and safeGetBillingConfig call checkReady
 * first, so billingClient must be set and ready.
 */
package os.sdk.pay.thirdpay.google

import app.billing2.BillingConnectionCallback
import app.billing2.InnerGoogleBillingParam
import app.net.ResponseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import app.billing.ConstantNameLookup.findConstantName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import listener.PurchaseListener
import app.log.AppLog
import os.sdk.common.APException
import os.sdk.pay.bean.GoogleVerifyReq
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Allows one payment in flight at a time: purchaseListener is set while googlePay awaits its
 * purchase list, and a finally block in googlePay clears it again.
 */
class GoogleBillingManager {

    private val tag = "tag_pay_google"

    /* productId -> productType of the products passed to googlePay */
    private val orderCache: WeakHashMap<String, String> by lazy {
        WeakHashMap()
    }

    val purchasesUpdatedListener: PurchasesUpdatedListener by lazy {
        // Routes each update one of two ways: to the waiting googlePay callback if there is one,
        // or else to an independent verification of every purchase whose product type is known.
        PurchasesUpdatedListener { billingResult, purchases ->
            val listener = purchaseListener
            if (listener != null) {
                listener.onPurchasesUpdated(billingResult, purchases)
                return@PurchasesUpdatedListener
            }
            // No payment is waiting: verify purchases that finished later
            purchases?.forEach { purchase ->
                val productType = purchase.products.firstNotNullOfOrNull { orderCache[it] } ?: return@forEach
                // Each purchase gets its own IO coroutine, so the billing callback returns at once
                // and one failed check does not stop the others.
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        verifyPurchases(purchase, productType, "[PurchasesUpdatedListener delay pay]")
                    }.onFailure {
                        AppLog.error(
                            tag,
                            "Google delay pay verify failed: purchase=$purchase, productType=$productType, error=$it"
                        )
                    }
                }
            }
        }
    }

    var ready = false

    /**
     * Must be assigned before connectGoogleBilling runs, because that method dereferences it with
     * !!; the other methods go through checkReady or a safe call.
     */
    var billingClient: BillingClient? = null

    /**
     * Its presence both keeps updates away from the late-purchase path and makes a second
     * googlePay call fail.
     */
    private var purchaseListener: ResponseCallback? = null

    /**
     * Only starts a connection when the client is neither connected nor connecting; in either of
     * those states it just logs the state.
     */
    suspend fun connectGoogleBilling() {
        if (billingClient!!.connectionState != BillingClient.ConnectionState.CONNECTED
            && billingClient!!.connectionState != BillingClient.ConnectionState.CONNECTING) {
            // m_ goes to retryConnect and from there to BillingConnectionCallback. await rethrows
            // an exceptional completion, so consumePurchase runs only after a normal result.
            val m_ = CompletableDeferred<BillingResult>()
            withTimeout(10_000L) { retryConnect(1, m_, null) }
            m_.await().also {
                AppLog.info(
                    tag,
                    "[" + Thread.currentThread()
                        .name + "] Google billing connect result: $it"
                )
                // Once the connection result arrives, purchases the account already owns are
                // queried, verified and consumed.
                consumePurchase()
            }
        } else {
            AppLog.info(
                tag,
                "Google billing connect state: " + billingClient!!.connectionState +
                        "(1-connecting，2-connected)"
            )
        }
    }

    /**
     * It is called with 1 here. Any count above 3 completes m_ with an APException carrying the
     * last reason instead of connecting, so only counts 1, 2 and 3 start a connection.
     */
    fun retryConnect(retry: Int, m_: CompletableDeferred<BillingResult>, reason: String?) {
        if (retry > 3) {
            m_.completeExceptionally(
                APException(
                    -300000,
                    24,
                    (-300000).findConstantName(),
                    "Google billing retry connection fail 3 times, error: $reason",
                    null
                )
            )
            return
        }
        // The callback receives this manager, m_ and the current attempt count, so any further
        // attempt has to go through it.
        billingClient?.startConnection(BillingConnectionCallback(this, m_, retry))
    }

    /**
     * Both queries run at the same time inside coroutineScope, so a failure in one cancels the
     * other and propagates. Purchases are verified one by one, in-app first. The returned list
     * holds only the SUBS results, because that map is the block's last expression.
     */
    suspend fun consumePurchase(): List<Boolean> = coroutineScope {
        checkReady()
        val inppData = async {
            AppLog.info(tag, "consumePurchase inapp [" + Thread.currentThread().name + "]")
            queryPurchasesByType(BillingClient.ProductType.INAPP)
        }
        val subData = async { queryPurchasesByType(BillingClient.ProductType.SUBS) }
        inppData.await().map { item ->
            verifyPurchases(
                item,
                BillingClient.ProductType.INAPP,
                "[consumePurchase]"
            )
        }
        subData.await().map { item ->
            verifyPurchases(
                item,
                BillingClient.ProductType.SUBS,
                "[consumePurchase]"
            )
        }
    }


    suspend fun googlePay(param: InnerGoogleBillingParam): String {
        checkReady()
        // A waiting callback means another googlePay call has not finished, so this call fails
        // rather than replacing it.
        purchaseListener?.let {
            throw APException(
                -300004,
                24,
                (-300004).findConstantName(),
                "Current has one google pay in process",
                null
            )
        }
        // Recorded before anything can fail, so a purchase that arrives after this call has given
        // up can still be verified by purchasesUpdatedListener.
        orderCache[param.productId] = param.productType
        AppLog.info(tag, "googlePay param: $param")
        val productDetailList = withContext(Dispatchers.IO) {
            queryProductDetails(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(param.productId)
                        .setProductType(param.productType)
                        .build()
                )
            )
        }
        // A null list fails at !!; an empty one throws the APException from the message block.
        require(productDetailList!!.isNotEmpty()) {
            throw APException(
                -300002,
                24,
                (-300002).findConstantName(),
                "googlePay query product is empty: productId=${param.productId}. productType=${param.productType}",
                null
            )
        }
        // Only the first entry is used, because the query asked for a single product.
        val productDetail = productDetailList[0]
        AppLog.info(tag, "googlePay detail productDetail: $productDetail")
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail)
        // INAPP needs no offer token. For SUBS every offer is logged and the first offer's token
        // is used, so offers [A, B] pick A's token. With no offers, no token is set.
        when ( param.productType ) {
            BillingClient.ProductType.SUBS -> {
                val subscriptionOfferDetails = productDetail.subscriptionOfferDetails
                if (!subscriptionOfferDetails.isNullOrEmpty()) {
                    subscriptionOfferDetails.forEach {
                        val pricingPhases = it.pricingPhases
                        val offerTags = it.offerTags
                        val iid = it.installmentPlanDetails
                        val installmentPlanDetails = iid?.installmentPlanCommitmentPaymentsCount
                        val commitmentPaymentsCount = iid?.subsequentInstallmentPlanCommitmentPaymentsCount
                        AppLog.info(
                            tag,
                            "googlePay subscriptionOfferDetails:\n" +
                                    "  basePlanId = ${it.basePlanId}\n" +
                                    "  offerId = ${it.offerId}\n" +
                                    "  offerToken = ${it.offerToken}\n" +
                                    "  offerTags = $offerTags\n" +
                                    "  pricingPhases = $pricingPhases\n" +
                                    "  installmentPlanDetails = $installmentPlanDetails, $commitmentPaymentsCount"
                        )
                    }
                    val offerToken = subscriptionOfferDetails[0].offerToken
                    builder.setOfferToken(offerToken)
                    AppLog.info(tag, "googlePay subscriptionOfferDetails setOfferToken = ${subscriptionOfferDetails[0].offerToken}, matched by productId = ${param.productId}")
                }
            }
        }

        val productDetailsPara = builder.build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsPara))
            .setObfuscatedAccountId(param.obfuscatedAccountId.orEmpty())
            .setObfuscatedProfileId(param.obfuscatedProfileId)
            .build()
        // A non-OK code means the flow never opened, so the exception is thrown before any
        // listener is installed.
        val result = billingClient!!.launchBillingFlow(param.activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw APException(
                -300002,
                24,
                (-300002).findConstantName(),
                "googlePay launchBillingFlow failed: code=${result.responseCode}, error=${result.debugMessage}",
                null
            )
        }
        AppLog.info(tag, "await purchase finished")
        val purchaseResult = CompletableDeferred<List<Purchase>>()
        // The callback gets this manager and the deferred, and googlePay stays suspended on the
        // deferred until it receives a purchase list.
        purchaseListener = ResponseCallback(this, purchaseResult)
        var verifyPurchase: Purchase? = null
        try {
            // An empty list is only logged, and the call then returns with no order id.
            purchaseResult.await().also {
                if (it.isEmpty()) {
                    AppLog.info(tag, "googlePay Purchase ignore param = $param")
                }
            }.forEach {
                // Only purchases that contain the requested productId are verified; the others are
                // only logged.
                if (it.products.contains(param.productId)) {
                    AppLog.info(
                        tag,
                        "googlePay Purchase order id: ${it.orderId}, contain products: ${it.products}"
                    )
                    AppLog.info(tag, "googlePay try verify purchase: $it")
                    verifyPurchase = it
                    val verified = verifyPurchases(it, param.productType, "[googlePay]")
                    // False means the purchase was not in PURCHASED state (PENDING, for example),
                    // so the caller gets a pending error instead of an order id. Errors during
                    // verification propagate as thrown.
                    if (!verified) {
                        throw APException(
                            -300005,
                            24,
                            (-300005).findConstantName(),
                            "google pay pending",
                            null
                        )
                    }
                } else {
                    AppLog.info(
                        tag,
                        "googlePay Purchase order id error not found productId : ${it.orderId}, contain products: ${it.products}"
                    )
                }
            }
        } finally {
            AppLog.info(tag, "googlePay billing process end, clear purchase listener")
            // Cleared on success, failure or cancellation, so the next googlePay call is allowed
            // and late purchases go through orderCache again.
            purchaseListener = null
        }
        // When several purchases match, the order id of the last one verified is returned.
        return verifyPurchase?.orderId ?: ""
    }

    /**
     * Returns false only for non-PURCHASED purchases. It returns true after consuming, for already
     * acknowledged subscriptions and for unknown types left unconsumed. Consumption runs only
     * after GoogleVerifyRequest.request returns.
     */
    suspend fun verifyPurchases(p: Purchase, productType: String, from: String): Boolean {
        // If purchase's state is `PENDING` should wait user finish the bill
        // PurchaseState.{UNSPECIFIED_STATE = 0, PURCHASED = 1, PENDING = 2}
        if (p.purchaseState != Purchase.PurchaseState.PURCHASED) {
            AppLog.info(
                tag,
                "googlePay verifyPurchases ignore productType = $productType, from = $from, $p state invalid ignore"
            )
            return false
        }
        val isSubscribe = productType == BillingClient.ProductType.SUBS
        val verifyReq = GoogleVerifyReq(p.signature, p.originalJson, isSubscribe)
        AppLog.info(
            tag,
            "Google verify purchase productType = $productType, param: $verifyReq, from = $from"
        )
        // Built fresh for each call around the current client, so billingClient must be non-null
        // here even though this method skips checkReady.
        val purchaseConsumer = PurchaseConsumer(billingClient!!)
        when (productType) {
            BillingClient.ProductType.INAPP -> {
                // If the request throws, consumption is skipped and the exception reaches the
                // caller. purchasesUpdatedListener catches it, while consumePurchase and googlePay
                // let it propagate.
                val resp = GoogleVerifyRequest.request(verifyReq, 0)
                AppLog.info(tag, "Google verify productType = $productType purchase success: payId=${resp.payId}")
                purchaseConsumer.consumeInApp(p)
            }
            BillingClient.ProductType.SUBS -> {
                val acknowledged = p.isAcknowledged
                // An acknowledged subscription is neither sent for verification again nor
                // consumed, yet the method still returns true for it.
                if (!acknowledged) {
                    val resp = GoogleVerifyRequest.request(verifyReq, 0)
                    AppLog.info(
                        tag,
                        "Google verify productType = $productType purchase success: payId=${resp.payId}"
                    )
                    purchaseConsumer.consumeSubs(p)
                }
            }
            else -> {
                AppLog.error(
                    tag,
                    "Google product type is not subs or inapp: $productType, purchase has not been consumed, purchase orderId: ${p.orderId}"
                )
            }
        }
        return true
    }

    /**
     * Queries the purchases of one product type.
     */
    suspend fun queryPurchasesByType(
        @BillingClient.ProductType productType: String
    ): List<Purchase> = suspendCoroutine { coroutine ->
        checkReady()
        // The continuation is handed to PurchaseListener along with the type, and the coroutine
        // stays suspended until that listener resumes it. If checkReady throws inside the block,
        // the caller gets the error before any query starts.
        billingClient?.queryPurchasesAsync(
            productType,
            PurchaseListener(this, productType, coroutine)
        )
    }

    /**
     * checkReady runs outside runCatching, so a missing or unready client still throws. Only a
     * failure of the config request itself turns into a logged null.
     */
    suspend fun safeGetBillingConfig(): BillingConfig? {
        checkReady()
        return runCatching {
            getBillingConfig()
        }.getOrElse {
            AppLog.error(tag, "getBillingConfig error: ${it.message}")
            null
        }
    }

    /**
     * Turns the callback API into a suspend call. BillingConfigCallback decides whether the call
     * returns the config or throws.
     */
    suspend fun getBillingConfig(): BillingConfig =
        suspendCoroutine { cont ->
            billingClient?.getBillingConfigAsync(
                GetBillingConfigParams.newBuilder().build(),
                BillingConfigCallback(cont)
            )
        }

    class BillingConfigCallback(
        private val cont: Continuation<BillingConfig>
    ): BillingConfigResponseListener {
        override fun onBillingConfigResponse(billingResult: BillingResult, config: BillingConfig?) {
            // Resumes with the config only when the code is OK and a config came back. An OK code
            // with a null config is treated as a failure, with the code and debug message in the
            // Throwable.
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && config != null -> cont.resume(config)
                else -> cont.resumeWithException(
                    Throwable("code=${billingResult.responseCode}, error=${billingResult.debugMessage}")
                )
            }
        }
    }

    /**
     * Calls the library's suspend queryProductDetails extension on IO. A non-OK code throws an
     * APException with the code and debug message; otherwise the product list is returned, and it
     * may be null.
     */
    suspend fun queryProductDetails(productList: List<QueryProductDetailsParams.Product>): List<ProductDetails>? {
        checkReady()
        val newP = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(newP.build())
        }.also {
            if (it.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw APException(
                    -300001,
                    24,
                    (-300001).findConstantName(),
                    "Google query products failed: code=${it.billingResult.responseCode}, error=${it.billingResult.debugMessage}",
                    null
                )
            }
        }.productDetailsList
    }

    /**
     * Copying the property into a local lets it be smart-cast. A null client and a client that is
     * not ready both throw the same APException code, with different messages.
     */
    fun checkReady() {
        val billingClient = billingClient
            ?: throw APException(
                -300000,
                24,
                (-300000).findConstantName(),
                "Google billing service is null",
                null
            )
        if (!billingClient.isReady) {
            throw APException(
                -300000,
                24,
                (-300000).findConstantName(),
                "Google billing service is not ready",
                null
            )
        }
    }

}

/*
 * Gates Google Play billing behind the pay proxy's enabled flag, then makes sure the billing
 * manager holds a connected client. The manager's ready flag and billingClient are shared state.
 * The first call sets ready, builds the client and connects. Later calls only check the client and
 * reconnect when it is not ready.
 */
package app.billing

import app.billing.ConstantNameLookup.findConstantName
import app.globals.AppContext
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import os.sdk.common.APException
import os.sdk.pay.platform.PayApiProxy
import os.sdk.pay.thirdpay.google.PurchaseUpdateListener

/**
 * Google 支付客户端连接
 */
object BillingConnector {

    /**
     * A lazy single instance, so every failed ensureEnabled throws the same exception object.
     */
    val notEnabledError by lazy { APException(PaySdkResCode.PAY_ERROR_NOT_ENABLED) }

    val payApiProxy by lazy { PayApiProxy }

    /**
     * 检查Pay功能是否启用
     */
    fun ensureEnabled() {
        if (!payApiProxy.isEnabled) throw notEnabledError
    }

    /**
     * 首次调用时创建结算客户端并连接；之后仅在客户端未就绪时重新连接
     */
    suspend fun connectBillingClient() {
        ensureEnabled()
        val googleBillingManager = payApiProxy.googleBillingManager

        if (googleBillingManager.ready) {
            googleBillingManager.billingClient
                ?: throw APException(
                    -300000,
                    24,
                    (-300000).findConstantName(),
                    "Google billing client is null",
                    null
                )
            // Anything but true from isReady, including null, triggers a reconnect.
            if (true != googleBillingManager.billingClient?.isReady) {
                googleBillingManager.connectGoogleBilling()
            }
        } else {
            // ready is set before the client is built, so if building throws, the next call takes
            // the first branch and fails with the null-client exception.
            googleBillingManager.ready = true
            val applicationContext = AppContext.getApplication().applicationContext
            googleBillingManager.billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(PurchaseUpdateListener(googleBillingManager))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()

            googleBillingManager.connectGoogleBilling()
        }
    }


}

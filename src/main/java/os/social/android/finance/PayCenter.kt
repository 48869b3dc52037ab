/*
 * Coordinates Google Play billing as a singleton that sets up the shared payment proxy once,
 * connects and consumes purchases in the background, and runs a purchase flow that reports stats
 * events. Its init block runs on first access and gives BillingConnector's proxy an
 * ApiOriginManager for the payment host, unless the proxy is already marked inited.
 * connectGooglePlayService and consumeGooglePlayPurchase launch IO coroutines on the app view
 * model's scope and only log failures. googlePay builds GoogleBillingParam from the top activity
 * and calls the proxy, then notifies onSuccess and registered listeners; on error it may cancel
 * the order, starts a consume, calls onFailure and reports a payment_result event. Event timing
 * uses serverTimeMillis, which applies the server clock offset unless remote config turns it off.
 */
package os.social.android.finance

import androidx.lifecycle.viewModelScope
import app.payment.api.PaymentApiHolder
import app.billing2.GoogleBillingParam
import app.billing2.GoogleBillingResp
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.sdk.common.APException
import os.sdk.common.ApiOriginManager
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.request.data.config.ConfigCenter
import app.billing.BillingConnector
import app.stats.StatsReporter
import app.support.ServerTimeSync
import request.put

import os.social.android.utils.StringUtils
import java.util.concurrent.CopyOnWriteArraySet

object PayCenter {
    /**
     * Callback with no arguments, invoked only on the success path of googlePay.
     */
    interface PayResultListener {
        fun onResult()
    }

    /**
     * Called after each successful purchase, following onSuccess. The copy-on-write set lets
     * callers add or remove listeners while an iteration is running, and it keeps one entry per
     * equal listener.
     */
    val listeners = CopyOnWriteArraySet<PayResultListener>()

    /**
     * Set on the calling thread before the coroutine starts and cleared in its finally, so calls
     * made while a consume is running return without launching another. Volatile makes the cleared
     * value visible to the thread that checks next.
     */
    @Volatile
    private var consumeInProgress = false

    init {
        val hosts = listOf(os.social.android.ServerSetting.url("https://api.payhost.example/bzpay/v1"))
        val payApiProxy = BillingConnector.payApiProxy
        // inited lives on the shared proxy, so if the proxy was already set up, its existing
        // ApiOriginManager is kept and only a warning is logged.
        if (payApiProxy.inited) {
            AppLog.warn("PayApiProxy", "pay sdk has been inited")
        } else {
            payApiProxy.inited = true
            payApiProxy.apiOriginManager = ApiOriginManager(hosts)
        }
    }

    fun connectGooglePlayService() {
        val scope = MainApplication.getViewModel().viewModelScope
        // Any Throwable from connectBillingClient is logged and not rethrown, so callers get no
        // signal of failure.
        scope.launch(Dispatchers.IO) {
            try {
                val startTime = System.currentTimeMillis()
                AppLog.debug("tag_pay_center", "tag_start_up PayCenter connectGooglePlayService start [${Thread.currentThread().name}]")
                BillingConnector.connectBillingClient()
                AppLog.debug(
                    "tag_pay_center",
                    "tag_start_up PayCenter connectGooglePlayService end [${Thread.currentThread().name}] time = ${System.currentTimeMillis() - startTime} ms"
                )
            } catch (e: Throwable) {
                AppLog.error("tag_pay_center", StringUtils.getStackTraceString(e))
            }
        }
    }

    fun consumeGooglePlayPurchase() {
        if (consumeInProgress) {
            AppLog.debug("tag_pay_center", "tag_start_upPayCenter consumeGooglePlayPurchase ignore")
            return
        }
        consumeInProgress = true
        val scope = MainApplication.getViewModel().viewModelScope
        scope.launch(Dispatchers.IO) {
            try {
                val startTime = System.currentTimeMillis()
                AppLog.debug("tag_pay_center", "tag_start_up PayCenter consumeGooglePlayPurchase start [${Thread.currentThread().name}]")
                // ensureEnabled runs before the consume, just as it does before googleBilling in
                // googlePay.
                BillingConnector.ensureEnabled()
                BillingConnector.payApiProxy.googleBillingManager.consumePurchase()
                AppLog.debug(
                    "tag_pay_center",
                    "tag_start_up PayCenter consumeGooglePlayPurchase end [${Thread.currentThread().name}] time = ${System.currentTimeMillis() - startTime} ms"
                )
            } catch (e: Throwable) {
                AppLog.error("tag_pay_center", StringUtils.getStackTraceString(e))
            } finally {
                // Cleared even when ensureEnabled or consumePurchase throws, so a failed consume
                // does not block later ones.
                consumeInProgress = false
            }
        }
    }

    fun googlePay(
        productId: String, inAppPid: String, productAmount: String, productBonuses: String, isShowGear: Boolean, chargeScene: ChargeSceneEnum?, rechargePage: String, productType: String, onSuccess: ((GoogleBillingResp) -> Any?)?, onFailure: ((Throwable) -> Any?)?) {
        val activity = ActivityLifecycleBridge.topActivity
        // With no top activity the whole call is skipped, and neither onSuccess nor onFailure is
        // invoked.
        if (activity != null) {
            val scope = MainApplication.getViewModel().viewModelScope
            scope.launch {
                // Captured before any work so both payment_result events can report
                // time_difference as end minus start; for example, 1000000 at start and 1004200 at
                // the end gives 4200 ms.
                val serverTime = serverTimeMillis()
                val isGear = if (isShowGear) 1 else 0
                try {
                    StatsReporter.reportEvent(
                        "google_recharge_page_view", mapOf(
                            Pair("from", chargeScene?.from ?: ""),
                            Pair("scene", chargeScene?.scene ?: ""),
                            Pair("trigger_condition", chargeScene?.condition.toString()),
                            Pair("value", productAmount),
                            Pair("gear_type", isGear.toString()),
                            Pair("number_coins_gifted", productBonuses)
                        )
                    )
                    val params = GoogleBillingParam(
                        activity, AccountCenter.userId, chargeScene?.scene ?: "default", productId, inAppPid, productType, hashMapOf<String, String>().apply {
                            if (chargeScene != null) {
                                put("trigger_condition", chargeScene.condition.toString())
                                put("from", chargeScene.from)
                                put("scene", chargeScene.scene)
                                put("recharge_page", rechargePage)
                            }
                        }
                    )
                    AppLog.warn("tag_pay_center", "APPayAPI googleBilling params = $params")
                    BillingConnector.ensureEnabled()
                    // Reached only after the page-view event and the param build succeed. The
                    // result's orderId and googleOrderId feed the success event below, which
                    // carries result code "1".
                    val result = BillingConnector.payApiProxy.googleBilling(params)
                    onSuccess?.invoke(result)
                    listeners.forEach { it.onResult() }

                    AppLog.warn("tag_pay_center", "APPayAPI googleBilling params = $params result succeed $result")
                    result.let {
                        StatsReporter.reportEvent(
                            "payment_result", mapOf(
                                Pair("recharge_order_id", it.orderId),
                                Pair("channel_order_id", it.googleOrderId),
                                Pair("from", chargeScene?.from ?: ""),
                                Pair("scene", chargeScene?.scene ?: ""),
                                Pair("trigger_condition", chargeScene?.condition.toString()),
                                Pair("value", productAmount),
                                Pair("gear_type", isGear.toString()),
                                Pair("number_coins_gifted", productBonuses),
                                Pair("recharge_result_code", "1"),
                                Pair("time_difference", serverTimeMillis() - serverTime)
                            )
                        )
                    }
                } catch (e: Throwable) {
                    if (e is APException) {
                        // cancelOrder runs only for an APException with a non-blank localeMessage
                        // and an errorCode2 of -300003, and it sends localeMessage as order_id. A
                        // failure of that request is printed and does not stop the rest of the
                        // error handling.
                        if (!e.localeMessage.isNullOrBlank() && e.errorCode2 == -300003) {
                            try {
                                AppLog.warn("tag_pay_center", "googleBilling error cancelOrder order_id = ${e.localeMessage}")
                                PaymentApiHolder.service.cancelOrder(JsonObject().apply { put("order_id", e.localeMessage) })
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Every failure, APException or not, starts a background consume before
                    // onFailure. If onFailure throws, the error is logged here and the stats step
                    // below still runs.
                    try {
                        consumeGooglePlayPurchase()
                        onFailure?.invoke(e)
                    } catch (t: Throwable) {
                        AppLog.errorWithThrowable("tag_pay_center", "googleBilling consumeGooglePlayPurchase twice error", t)
                    }
                    try {
                        // Only APException failures produce a payment_result event, with code "2"
                        // and the error's errorCode2; other failures are only logged.
                        if (e is APException) {
                            AppLog.errorWithThrowable("tag_pay_center", "googleBilling error report pay result event", e)
                            StatsReporter.reportEvent(
                                "payment_result", mapOf(
                                    Pair("recharge_order_id", e.localeMessage ?: ""),
                                    Pair("from", chargeScene?.from ?: ""),
                                    Pair("scene", chargeScene?.scene ?: ""),
                                    Pair("trigger_condition", chargeScene?.condition.toString()),
                                    Pair("value", productAmount),
                                    Pair("gear_type", isGear.toString()),
                                    Pair("number_coins_gifted", productBonuses),
                                    Pair("recharge_result_code", "2"),
                                    Pair("payment_error_code", e.errorCode2),
                                    Pair("time_difference", serverTimeMillis() - serverTime)
                                )
                            )
                        } else {
                            AppLog.errorWithThrowable("tag_pay_center", "googleBilling error ignore pay result event", e)
                        }
                    } catch (e: Throwable) {
                        AppLog.errorWithThrowable("tag_pay_center", "googleBilling error final", e)
                    }

                }
            }
        }
    }

    // Current time corrected by the server offset, unless the remote config disables it
    private fun serverTimeMillis(): Long {
        // serverTimeValid is cached. When it is unset, the disable_server_time config entry fills
        // it with whether the entry's name is "true". With no entry it stays null and the config
        // is read again on the next call.
        val disabled = ServerTimeSync.serverTimeValid ?: run {
            val config = ConfigCenter.getConfig().list["disable_server_time"]
            if (config != null) {
                ServerTimeSync.serverTimeValid = config.name == "true"
            }
            ServerTimeSync.serverTimeValid
        }
        // A true value skips the offset, and the device clock is returned as is.
        if (disabled == true) {
            return System.currentTimeMillis()
        }
        val time = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
        // Falls back to the device clock when the offset pushes the result to zero or below; for
        // example, now 1000 with serverTimeDiff -2000 gives -1000, so 1000 is returned.
        return if (time <= 0L) System.currentTimeMillis() else time
    }
}

/*
 * Checks the wallet's recharge flow against the in-process stub server, whose WalletModule data
 * holds the products, orders and coin balances that the assertions read. Each test must call
 * signIn first, because it sets the static HTTP client, application and PayApiProxy fields that
 * RechargeRepository and PayApiProxy.googleBilling then use. The purchase tests compare the server
 * state before and after a failed Google Play attempt.
 */
package os.social.android.wallet

import android.app.Activity
import app.billing.BillingConnector
import app.globals.AppContext
import app.billing2.GoogleBillingParam
import app.payment.api.RechargeRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.MainApplication
import os.sdk.common.APException
import os.sdk.common.ApiOriginManager
import os.sdk.network.HttpClient
import os.sdk.network.HttpClientInstance
import os.sdk.pay.platform.PayApiProxy
import os.social.android.ServerSetting
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import social.ResponseInterceptor
import stubserver.WalletModule

/** The recharge products come from the server; Play billing answers unpaid, so no purchase changes the balance. */
@RunWith(RobolectricTestRunner::class)
class WalletPurchaseTest : StubServerTest() {
    private lateinit var uid: String

    /**
     * This is a getter rather than a stored value, so each use reads server.state() again and sees
     * the orders and balances as they are at that moment.
     */
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    /** Signs a new user in the way AccountCenter does: the token in the oauth store, the pay SDK's client and origins. */
    private fun signIn(): String {
        uid = server.state().newUser().id
        StubServerTest.signInAs(server, uid)
        val token = AccountCenter.getAccessToken()
        // The token is read once, here, so every request made through this client carries the
        // bearer token of the user this call signed in.
        HttpClientInstance.httpClient = HttpClient(OkHttpClient.Builder().addInterceptor(ResponseInterceptor())
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        AppContext.application = RuntimeEnvironment.getApplication() as MainApplication
        PayApiProxy.inited = true
        PayApiProxy.apiOriginManager = ApiOriginManager(listOf(ServerSetting.url("https://api.payhost.example/bzpay/v1")))
        return uid
    }

    @Test
    fun productsComeFromTheServerWithTheFirstRechargeOffer() = runBlocking {
        signIn()
        val info = RechargeRepository().getRechargeInfo().data
        // List equality compares in order, so the client must keep the server's product order as
        // well as its ids.
        assertEquals(wallet.products.map { it.id() }, info.products.map { it.id })
        assertEquals("p_first", info.first?.id)
        // single() also fails the test unless the second product has exactly one pay channel.
        assertEquals("coins_600", info.products[1].payChannels.single().inAppPid)
    }

    @Test
    fun googlePlayIsUnavailableSoAPurchaseFailsAndTheBalanceStays() = runBlocking {
        signIn()
        // The balance is set before the attempt so that the check at the end can show that the
        // failure left it at 500.
        wallet.wallet(uid).coins = 500
        val connect = runCatching { BillingConnector.connectBillingClient() }.exceptionOrNull()
        // If connecting succeeded, exceptionOrNull would give null and the cast would throw, which
        // fails the test.
        assertEquals(-300000, (connect as APException).errorCode2)

        // setup() drives the activity through its start-up lifecycle, so googleBilling gets a live
        // activity to launch billing from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failure = runCatching {
            PayApiProxy.googleBilling(GoogleBillingParam(activity, uid, "default", "p_600", "coins_600", "inapp"))
        }.exceptionOrNull() as APException
        assertEquals(-300000, failure.errorCode2)
        // The order was made before billing failed; its id comes back so the app can cancel it.
        assertEquals("created", wallet.orders[failure.localeMessage])
        assertEquals(500L, wallet.wallet(uid).coins)
        // An empty list shows that no purchase reached the server's payment verification.
        assertTrue(server.state().payVerifications.isEmpty())
    }

    @Test
    fun anOrderForAProductTheServerDoesNotSellIsRefused() = runBlocking {
        signIn()
        // The order count is taken before the attempt, so the check at the end shows that the
        // refused product added no order.
        val orders = wallet.orders.size
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failure = runCatching {
            PayApiProxy.googleBilling(GoogleBillingParam(activity, uid, "default", "no_such_product", "x", "inapp"))
        }.exceptionOrNull()
        assertTrue(failure is APException)
        assertEquals(orders, wallet.orders.size)
    }
}

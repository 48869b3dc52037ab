/*
 * Runs two tests of the signed-in session against the stub server. Each starts signed out and
 * signs a phone user in through the app's own screens. The first makes the user's access tokens
 * unusable on the server. It checks that the wallet request is refused, that the app fetches a new
 * access token, and that the same request then gets the stored balance. The second revokes the
 * user's server sessions, so the next request ends on the login screen, where the device's account
 * records are still offered. The tests change server state only while holding the state's lock.
 */
package os.social.android.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.ext.ApiState
import os.social.android.finance.viewmodel.RechargeViewModel
import stubserver.State
import stubserver.WalletModule

/** The signed-in session as the account SDK keeps it: an expired access token is refreshed, a session ended elsewhere signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest : StubServerTest() {
    /**
     * A getter, so each use reads the current server's state rather than one captured when the
     * test was built.
     */
    private val state get() = server.state()

    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun anExpiredAccessTokenIsRefreshedSoTheNextRequestIsAnswered() {
        // The user is signed in through the full phone flow, so the app holds real tokens issued
        // by this server.
        val user = signedInByPhone(state, "8130000001")
        // The wallet extension is created on first use; the coins set here are what the second
        // request must return at 231.
        state.ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(user.id).coins = 1234
        // Two hours pass: every access token of the user runs out.
        synchronized(state) {
            // Only this user's tokens that are not refresh tokens are replaced, keeping user and
            // session but with the last two fields set to false and 0. Refresh tokens stay as they
            // were, so the app can still obtain a new access token.
            state.tokens.replaceAll { _, t -> if (t.uid() == user.id && !t.refresh()) State.Token(t.uid(), t.sid(), false, 0) else t }
        }
        // Saved so 227 can tell that the app stored a different token after the refusal.
        val expired = AccountCenter.getAccessToken()

        // The wallet page's balance request, as the page makes it on each resume.
        val wallet = RechargeViewModel()
        wallet.getAccountBalances()
        waitFor("the refusal") { wallet.accountBalancesData.value is ApiState.Error }
        // The refusal carries code 201; the test requires exactly this code.
        assertEquals(201, (wallet.accountBalancesData.value as ApiState.Error).error.code)
        // The refresh follows the refusal on other threads, so the test polls for the token to
        // change instead of sleeping a fixed time.
        waitFor("a fresh access token") { AccountCenter.getAccessToken() != expired }

        // The same view model is reused, so this call overwrites the earlier Error value and the
        // wait below cannot pass on stale data.
        wallet.getAccountBalances()
        waitFor("the balance") { wallet.accountBalancesData.value is ApiState.Success }
        // The coins arrive as the string "1234" in the gold balance.
        assertEquals("1234", (wallet.accountBalancesData.value as ApiState.Success).data.gold.balance)
        assertTrue(AccountCenter.isLoggedIn)
    }

    @Test
    fun aSessionSignedOutElsewhereEndsOnTheLoginScreen() {
        val user = signedInByPhone(state, "8130000002")
        // Every session id of the user's tokens is marked revoked, so any later request with them
        // is refused.
        synchronized(state) { state.revokedSessions.addAll(state.tokens.values.filter { it.uid() == user.id }.map { it.sid() }) }

        // The result is ignored; the refusal is what signs the app out and starts LoginActivity,
        // which nextStarted waits for.
        RechargeViewModel().getAccountBalances()
        // The login screen is built from the intent the app started it with, so it sees the same
        // extras.
        val login = org.robolectric.Robolectric.buildActivity(LoginActivity::class.java, nextStarted(LoginActivity::class.java)).setup().get()
        assertFalse(AccountCenter.isLoggedIn)
        // The device's earlier account is offered again (ActionDispatcher 21 shows the records).
        waitFor("the account records icon") { login.findViewById<android.view.View>(os.social.android.R.id.accountRecordIV)?.isShown == true }
        AccountTestSupport.click(login.findViewById(os.social.android.R.id.accountRecordIV)!!)
        waitFor("the account records") { login.window.decorView.findViewById<android.view.View>(os.social.android.R.id.recordRV)?.isShown == true }
    }
}

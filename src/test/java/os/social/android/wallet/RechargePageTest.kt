package os.social.android.wallet

// Parked (wallet loop group): runs once RechargeActivity leaves the exclusion file. Goes to
// src/test/java/os/social/android/wallet/.

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.finance.activity.RechargeActivity
import os.social.android.settings.SignInSupport
import os.social.android.StubServerTest
import stubserver.WalletModule

/** The recharge page (job 96) for a user signed in from the app's start: the coin balance and the products on sale. */
@RunWith(RobolectricTestRunner::class)
class RechargePageTest : StubServerTest() {
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun thePageShowsTheBalanceAndEveryProductTheServerSells() {
        val me = SignInSupport.signIn(server)
        wallet.wallet(me.id).coins = 500
        val page = Robolectric.buildActivity(RechargeActivity::class.java).setup().visible().get()
        waitFor("the products") { page.binding.adapter?.itemCount == wallet.products.size }
        waitFor("the balance") { page.binding.tvAmount.text.toString() == "500" }
    }
}

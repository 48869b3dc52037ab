/*
 * Opens RechargeActivity for a freshly signed-in user whose coins are set on the stub server, then
 * checks the products shown, how their cells are laid out and what a refused purchase leaves
 * behind. page() returns the user id with the ActivityController so a test can pause and resume
 * the page, and shown() reduces the adapter's items to product ids. Each test starts signed out,
 * and checks wait on views rather than sleeping.
 */
package os.social.android.wallet

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import os.social.android.R
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.finance.activity.RechargeActivity
import os.social.android.settings.SignInSupport
import os.social.android.StubServerTest
import recharge.RechargeStore
import recharge2.ProductItemType0
import stubserver.WalletModule

/** The recharge page (job 96) for a signed-in user: the coin balance, the products on sale, a purchase that Play billing refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RechargePageTest : StubServerTest() {
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    @Before
    fun start() = AccountTestSupport.signedOut()

    private fun page(coins: Long): Pair<String, ActivityController<RechargeActivity>> {
        val me = SignInSupport.signIn(server)
        wallet.wallet(me.id).coins = coins
        return me.id to Robolectric.buildActivity(RechargeActivity::class.java).setup().visible()
    }

    /**
     * Every item is cast to ProductItemType0; orEmpty makes a missing adapter read as no products.
     */
    private fun shown(page: RechargeActivity) = page.binding.adapter?.data.orEmpty().map { (it as ProductItemType0).product.id }

    @Test
    fun theProductsShowTwoToARowWithTheFirstRechargeOfferInPlaceOfItsProductUntilARecharge() {
        val (_, controller) = page(500)
        val page = controller.get()
        waitFor("the products") { shown(page) == listOf("p_first", "p_3000", "p_6000") }
        waitFor("the balance") { page.binding.tvAmount.text.toString() == "500" }
        val list = page.binding.rvRecharge
        // Waiting for the third cell's height ensures all three are measured before their rects
        // are read.
        waitFor("the three cells on the screen") { list.childCount == 3 && list.getChildAt(2).height > 0 }
        val cells = (0 until 3).map { i -> Rect().also { list.getChildAt(i).getHitRect(it) } }
        // Equal tops put cells 0 and 1 on one row.
        assertEquals(cells[0].top, cells[1].top) // two to a row
        // Fails if the first two overlap, the third starts above the first row's bottom, or it
        // ends below the list; the message prints the rects.
        assertFalse(cells.toString(), Rect.intersects(cells[0], cells[1]) || cells[2].top < cells[0].bottom || cells[2].bottom > list.height)

        RechargeStore.markFirstRecharge()
        // After the pause and resume the list is checked again, and only then is p_600 expected in
        // place of p_first.
        controller.pause().resume()
        waitFor("the products after a first recharge") { shown(page) == listOf("p_600", "p_3000", "p_6000") }
    }

    @Test
    fun aTappedProductThatBillingCannotBuySaysThePaymentFailedAndCreditsNothing() {
        val (me, controller) = page(500)
        val page = controller.get()
        waitFor("the products") { shown(page).size == 3 }
        waitFor("the cells laid out") { page.binding.rvRecharge.childCount > 1 }
        // Child 1 is the second cell, p_3000.
        click(page.binding.rvRecharge.getChildAt(1))
        waitFor("the failure") { lastToast() != null }
        assertEquals(page.getString(R.string.payment_failed_please_try_again), lastToast())
        assertFalse(page.isProcessing)
        // The balance stays at the 500 set by page, and no payment verification reached the
        // server.
        assertEquals(500L, wallet.wallet(me).coins)
        assertTrue(server.state().payVerifications.isEmpty())
    }
}

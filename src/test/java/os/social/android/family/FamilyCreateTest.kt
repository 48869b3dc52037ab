/*
 * Drives the family-create screen under Robolectric against the stub server. Each test seeds a
 * user in server state, builds FamilyCreateActivity and acts through its binding views. The shared
 * helper filledIn sets a 500-coin fee and the given balance, waits for the fee badge, answers the
 * cover picker with a PNG, and types a padded name. The two paying tests then differ only in the
 * balance. With 800 coins the confirm dialog leads to the family's chat and leaves 300 coins; with
 * 300 the create is refused and the coins stay untouched.
 */
package os.social.android.family

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.rooms.texts
import stubserver.WalletModule

/** Creating a family (job 65): cover, name, the server's fee shown, confirmed and paid from the coins, the new family's chat opened; and the rules it rests on: the create button stays off while the name is blank, a balance below the fee is refused. */
@RunWith(RobolectricTestRunner::class)
class FamilyCreateTest : StubServerTest() {
    @Test
    fun aBlankNameCannotBeCreated() {
        // Signs in by hand: a registered user is made and given credentials, and the access token
        // is written into the oauth.mmkv store before the activity is built.
        val state = server.state()
        val me = state.newUser().apply { registered = true; profile["nickname"] = "Di" }.id
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)
        val screen = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        // Three spaces only, so the name is blank once trimmed. No fee or wallet is set up here;
        // only the button state is checked.
        type(screen.binding.nameEdt, "   ")
        assertFalse(screen.binding.createTv.isEnabled)
    }

    /**
     * A getter, so each read goes to the current stub state. It fetches the wallet module's data
     * and creates an empty Data on first use.
     */
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    /** The create screen of [me] with [coins], its fee shown, a cover picked and the name typed. */
    private fun filledIn(me: String, coins: Long): FamilyCreateActivity {
        // Set before the screen is built, so the badge wait below can expect exactly "500".
        server.state().familyFee = 500
        wallet.wallet(me).coins = coins
        val screen = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        // The fee comes from the server, so its badge is waited for. Once it shows, the button
        // label names the payment.
        waitFor("the fee") { screen.binding.badgeTv.isShown && screen.binding.badgeTv.text.toString() == "500" }
        assertEquals("Pay and create", screen.binding.createTv.text.toString())
        click(screen.binding.coverIv)
        val photo = File(screen.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Clicking the cover started an activity for a result. The test answers that same intent
        // with RESULT_OK and the file URI of a 40x40 PNG, so no real picker runs.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Padded with spaces: the server is later expected to hold "Elms", so the name is trimmed
        // before it is sent.
        type(screen.binding.nameEdt, " Elms ")
        // Polled rather than asserted at once, since the button's state follows the typing and the
        // picked cover.
        waitFor("the create button on") { screen.binding.createTv.isEnabled }
        return screen
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked cover is decoded by ImageDecoder
    fun aUserCreatesAFamilyWithACoverAndANameAndPaysItsFee() {
        // signIn creates Di. filledIn then gives Di 800 coins against the 500 fee.
        val me = FamilyTestSupport.signIn(server, "Di")
        val screen = filledIn(me, 800)
        click(screen.binding.createTv)
        // The confirm dialog is not part of the screen's binding, so its tv_confirm is found
        // through the window's decor view.
        waitFor("the fee confirmation") { screen.window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        assertTrue(texts(screen.window.decorView).contains("Creating a family costs 500 coins"))
        click(screen.window.decorView.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the screen to close") { screen.isFinishing }
        // The new family's chat opens.
        waitFor("the family chat to open") { shadowOf(screen).nextStartedActivity?.component?.className == FamilyChatActivity::class.java.name }
        // Checked on the server, not on screen: the trimmed name, membership status 1, and 800 -
        // 500 = 300 coins left.
        assertEquals("Elms", settings(server, me)["nick"].asString)
        assertEquals(1, api(server, me, "family/v1/is_family_member")["status"].asInt)
        assertEquals(300L, wallet.wallet(me).coins)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBalanceBelowTheFeeIsRefusedAndBringsUpTheRechargeSheet() {
        val me = FamilyTestSupport.signIn(server, "Di")
        // 300 coins is below the 500 fee, so this create must be refused.
        val screen = filledIn(me, 300)
        click(screen.binding.createTv)
        waitFor("the refusal") { lastToast() == "Insufficient balance" }
        // The recharge sheet is found by its fragment tag.
        waitFor("the recharge half-sheet") { screen.supportFragmentManager.findFragmentByTag("RechargePopupView") != null }
        // The screen stays open, and the balance is still 300, so nothing was charged.
        assertFalse(screen.isFinishing)
        assertEquals(4, api(server, me, "family/v1/is_family_member")["status"].asInt) // no family; creating one costs coins
        assertEquals(300L, wallet.wallet(me).coins)
    }
}

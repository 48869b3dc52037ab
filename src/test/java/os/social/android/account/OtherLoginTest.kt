/*
 * Tests the login screen's other ways in, each starting signed out. The mail test registers a user
 * on the stub server and opens the mail sheet by its content description. It walks the sheet from
 * the address step to the code step, checking the button's background drawables and the toasts,
 * and reads the mailed code from server state. The Google test switches off the framework
 * credential service and expects the registration screen for a new, unregistered account. Two
 * short tests check that registration keeps the e-mail extra and how the login manager's init
 * error is named.
 */
package os.social.android.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.byDescription
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.main.activity.MainActivity
import unnamed.HalfMailLoginFragment

/** The login screen's other ways in: the e-mail sheet (code sent by mail) and Google (the sign-in stand-in). */
@RunWith(RobolectricTestRunner::class)
class OtherLoginTest : StubServerTest() {
    /**
     * A getter, so each use reads this test class's current server state.
     */
    private val state get() = server.state()

    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun emailSheetSendsACodeAndSignsIn() {
        // Registered beforehand, so the mailed code signs this user in instead of opening
        // registration; 503 checks its id.
        val user = state.newUser().apply { email = "zoe@gmail.com"; registered = true; profile["nickname"] = "Zoe" }
        val login = launchTo(LoginActivity::class.java)
        click(byDescription(login.window.decorView, "mail")!!)
        // Looked up by the tag the login screen adds the sheet under; the cast fails the test if a
        // different fragment holds that tag.
        val sheet = login.supportFragmentManager.findFragmentByTag("HalfMailLoginFragment_half_sheet") as HalfMailLoginFragment
        // Returning the receiver from the block yields the binding itself; the !! fails if there
        // is no binding.
        val binding = sheet.withSafeBindingReturn { this }!!
        assertEquals(login.getString(R.string.login_email_button), binding.btnAcquireAction.text.toString())

        type(binding.etEmail, "zoe@gmail.com")
        // assertSame compares drawable instances, so this checks which of the sheet's two
        // backgrounds is set, not how it looks.
        assertSame(sheet.gradientNormal, binding.btnAcquireAction.background) // a Gmail address lights the button (MultiTextWatcher 0)
        // A real touch at the button's middle, so any view lying over it would take the tap
        // instead.
        tap(binding.btnAcquireAction)
        waitFor("the code to be mailed") { state.lastEmailCode("zoe@gmail.com") != null }
        // The mode switch comes after the server has the code, so it is awaited separately.
        waitFor("the code step") { sheet.mode == HalfMailLoginFragment.Mode.VERIFY_CODE }
        assertEquals(login.getString(R.string.signin_gmail_toast_sent), lastToast())
        assertSame(sheet.gradientFaded, binding.btnAcquireAction.background)

        // "Resend" mails a new code once (MiscActionCallback 0), then asks to wait (CountdownTimerTask 0).
        val resend = (binding.tvTipsBelowPassword.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single() }
        resend.onClick(binding.tvTipsBelowPassword)
        waitFor("the resent code") { lastToast() == login.getString(R.string.signin_gmail_toast_resent) }
        waitFor("the resend countdown") { !sheet.isFirstStep }
        // Tapped again while the countdown runs, the span sends no new mail and shows the toast
        // asserted below.
        resend.onClick(binding.tvTipsBelowPassword)
        assertEquals(login.getString(R.string.signin_gmail_toast_hourly), lastToast())

        Thread.sleep(500) // the user reads the mail (the button takes one tap each half second)
        // The code goes into the password field, which the sheet reuses for the code step.
        type(binding.etPassword, state.lastEmailCode("zoe@gmail.com"))
        assertSame(sheet.gradientNormal, binding.btnAcquireAction.background) // a code lights it again (ResultActivityTextWatcher 0)
        tap(binding.btnAcquireAction)
        nextStarted(MainActivity::class.java)
        assertEquals(user.id, AccountCenter.userId)
    }

    @Test
    fun googleSignInOfANewAccountGoesToRegistration() {
        // A phone whose Google sign-in runs through Play services (no framework credential service).
        ShadowServiceManager.setServiceAvailability("credential", false)
        val login = launchTo(LoginActivity::class.java)
        click(login.binding.btnGoogleLogin)

        // The Google path ends on registration; its intent names the registration type.
        val register = nextStarted(MineInfoRegisterActivity::class.java)
        assertEquals("google", register.getStringExtra("register_type"))
        // The server now has an unregistered user for that Google address.
        assertTrue(state.users.values.any { it.googleEmail == "local.tester@gmail.com" && !it.registered })
    }

    @Test
    fun registrationKeepsTheEmailItWasOpenedWith() {
        // The registration screen is built straight from an intent carrying the extras, without
        // going through sign-in.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineInfoRegisterActivity::class.java)
            .putExtra("register_type", "email")
            .putExtra("email", "ana@gmail.com")
        val register = org.robolectric.Robolectric.buildActivity(MineInfoRegisterActivity::class.java, intent).setup().get()
        assertEquals("ana@gmail.com", register.email)
    }

    /** The error a sign-in meets before the login SDK is set up carries its code's name. */
    @Test
    fun theUninitialisedLoginErrorIsNamedAfterItsCode() {
        // The error's name must equal the code string exactly.
        assertEquals("login_api_not_init", account.GoogleLoginManager.getInitError().error)
    }
}

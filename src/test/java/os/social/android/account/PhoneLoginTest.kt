package os.social.android.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.byDescription
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.typeCode
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.main.activity.MainActivity
import os.social.android.widget.picker.CustomBirthdayPicker
import os.social.android.widget.xpop.LoadingDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import stubserver.State

/** Phone sign-in from the login screen: number, SMS code (read from the server), then registration or the main screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest : StubServerTest() {
    private companion object { const val PHONE_SCREEN = "w411dp-h891dp-xxhdpi" }

    private val state get() = server.state()

    @Before
    fun start() = AccountTestSupport.signedOut()

    /** A user who registered with this number before. */
    private fun registeredUser(phone: String): State.User = state.newUser().apply {
        phoneArea = "1"
        this.phone = phone
        registered = true
        profile["nickname"] = "Bo"
    }

    private fun codeScreenFor(phone: String) = AccountTestSupport.codeScreenFor(state, phone)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is decoded by ImageDecoder
    @Config(qualifiers = PHONE_SCREEN)
    fun newPhoneNumberSignsUpRegistersAndOpensMain() {
        val verify = codeScreenFor("8123456789")
        assertEquals("+1 8123456789", verify.binding.tvPhoneNum.text.toString())
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8123456789"))

        val register = open(MineInfoRegisterActivity::class.java)
        type(register.binding.etNickname, "Ana")
        closeOwnReminder(register)
        // The reminder this tap opens.
        val reminder = (register.window.decorView as ViewGroup).childCount
        click(register.binding.maleBg)
        confirmReminder(register, reminder)
        click(register.binding.ivAvatar)
        waitFor("the picture picker") { register.window.decorView.findViewById<android.view.View>(R.id.photoTV)?.isShown == true }
        click(register.window.decorView.findViewById(R.id.photoTV)!!)
        AccountTestSupport.pickAndCrop(register)
        waitFor("the photo's upload") { register.avatar != null }
        // The loading mask over the form closes once the photo is up, so the form can be completed.
        val decor = register.window.decorView as ViewGroup
        waitFor("the loading mask to close") { (0 until decor.childCount).none { decor.getChildAt(it) is LoadingDialog } }
        // The date confirmed on the wheel fills the field (an age of 18 or more) and goes with the sign-up.
        val birthday = pickBirthday(register)
        assertTrue(LocalDate.parse(birthday) <= LocalDate.now().minusYears(18))
        click(register.binding.viewRegisterClick)

        nextStarted(MainActivity::class.java)
        val user = state.userByPhone("1", "8123456789")
        assertEquals("Ana", user.profile["nickname"])
        assertEquals(birthday, user.profile["birthday"])
        assertEquals(1.0, (user.profile["sex"] as Number).toDouble(), 0.0)
        val avatar = user.profile["avatar"] as Map<*, *>
        assertTrue(state.files.containsKey("files/" + avatar["id"]) && avatar["is_default"] == false)
    }

    @Test
    fun theLastAccountOfferedOnRegistrationSignsInAgainByItsNumber() {
        val verify = codeScreenFor("8120000006")
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8120000006"))
        val intent = nextStarted(MineInfoRegisterActivity::class.java)
        // Another number was used on this phone before: registration offers it.
        AccountCenter.lastAccount = LastAccount("phone", "+1 8120000007", "Bo", "1007")
        val register = org.robolectric.Robolectric.buildActivity(MineInfoRegisterActivity::class.java, intent).setup().get()
        var login: View? = null
        waitFor("the last account's offer") { login = register.window.decorView.findViewById(R.id.loginTV); login?.isShown == true }
        // Its login button opens the phone screen for that number and closes the offer (LambdaDispatcher 0).
        click(login!!)
        assertEquals("8120000007", nextStarted(PhoneLoginActivity::class.java).getStringExtra("phone_number"))
        waitFor("the offer to close") { register.window.decorView.findViewById<View>(R.id.loginTV)?.isShown != true }
    }

    /** The screen taps the second option itself 300 ms after it opens; that reminder, over the form, is closed by a tap beside it. */
    private fun closeOwnReminder(register: MineInfoRegisterActivity) {
        waitFor("the screen's own reminder") { register.window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        tap(register.binding.appBar)
        waitFor("the reminder to close") { register.window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown != true }
    }

    /** The reminder that a gender cannot be changed later (the first, or the one at the screen's top view [index]), confirmed. */
    private fun confirmReminder(activity: Activity, index: Int? = null) {
        val root = index?.let { (activity.window.decorView as ViewGroup).getChildAt(it) } ?: activity.window.decorView
        var confirm: View? = null
        waitFor("the gender reminder") { confirm = root.findViewById(R.id.tv_confirm); confirm?.isShown == true }
        click(confirm!!)
    }

    /**
     * The birthday row's wheel picker, confirmed on the date it offers; the date the field then holds. The row sits
     * below the fold of Robolectric's default screen, so the tests that fill it run on a phone-sized one (PHONE_SCREEN).
     */
    private fun pickBirthday(register: MineInfoRegisterActivity): String {
        tap(register.binding.etBirthday)
        var picker: CustomBirthdayPicker? = null
        waitFor("the birthday wheel") { picker = ShadowDialog.getLatestDialog() as? CustomBirthdayPicker; picker?.isShowing == true }
        tap(picker!!.okView)
        waitFor("the wheel to close") { !picker!!.isShowing }
        return register.binding.etBirthday.text.toString()
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun theSecondGenderOptionRegistersAfterItsReminder() {
        val verify = codeScreenFor("8120000005")
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8120000005"))
        val register = open(MineInfoRegisterActivity::class.java)
        type(register.binding.etNickname, "Eva")
        click(register.binding.femaleContainer)
        confirmReminder(register)
        assertTrue(register.binding.femaleContainer.isSelected && !register.binding.maleBg.isSelected)
        pickBirthday(register)
        click(register.binding.viewRegisterClick)

        nextStarted(MainActivity::class.java)
        assertEquals(2.0, (state.userByPhone("1", "8120000005").profile["sex"] as Number).toDouble(), 0.0)
    }

    @Test
    fun theAgreementTickHoldsTheWaysInBackUntilItIsGivenAgain() {
        val login = launchTo(LoginActivity::class.java)
        val binding = login.bindingOrNull!!
        click(binding.vAgreement) // ClickDispatcher 21: the tick and the agreement flag the login callbacks read
        assertFalse(binding.ivAgreement.isSelected || LoginActivity.agreementChecked)
        click(byDescription(login.window.decorView, "phone")!!)
        assertEquals(login.getString(R.string.landing_agreement_toast), lastToast())
        click(binding.tvAgreementText)
        assertTrue(binding.ivAgreement.isSelected && LoginActivity.agreementChecked)
        Thread.sleep(500) // the circle takes one tap in half a second
        click(byDescription(login.window.decorView, "phone")!!)
        nextStarted(PhoneLoginActivity::class.java)
    }

    @Test
    fun aCountryPickedFromTheListBecomesThePhoneArea() {
        val login = launchTo(LoginActivity::class.java)
        click(byDescription(login.window.decorView, "phone")!!)
        val entry = open(PhoneLoginActivity::class.java)
        click(entry.binding.vPhoneArea)
        var list: RecyclerView? = null
        waitFor("the country list") { list = entry.window.decorView.findViewById(R.id.recyclerView); (list?.adapter?.itemCount ?: 0) > 1 }
        entry.window.decorView.findViewById<TextView>(R.id.etSearch)!!.text = "Indonesia"
        list!!.measure(0, 0); list!!.layout(0, 0, 1000, 1000)
        click(list!!.findViewHolderForAdapterPosition(0)!!.itemView)

        assertEquals("+62", entry.binding.tvCountryCode.text.toString())
        waitFor("the list to close") { entry.window.decorView.findViewById<View>(R.id.recyclerView) == null }
    }

    @Test
    fun registeredNumberSignsInStraightToMain() {
        val user = registeredUser("8120000001")
        val verify = codeScreenFor("8120000001")
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8120000001"))

        nextStarted(MainActivity::class.java)
        assertTrue(AccountCenter.isLoggedIn)
        assertEquals(user.id, AccountCenter.userId)
    }

    @Test
    fun wrongCodeIsRefusedAndTheScreenStays() {
        registeredUser("8120000002")
        val verify = codeScreenFor("8120000002")
        val wrong = if (state.lastSmsCode("8120000002") == "000000") "111111" else "000000"
        typeCode(verify.binding.vcvSms, wrong)

        waitFor("the refusal") { lastToast() != null }
        assertEquals("the verification code is wrong", lastToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!AccountCenter.isLoggedIn)
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun registrationWithoutGenderAsksToFillEverythingIn() {
        val verify = codeScreenFor("8120000003")
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8120000003"))
        val register = open(MineInfoRegisterActivity::class.java)
        type(register.binding.etNickname, "Cy")
        closeOwnReminder(register)
        pickBirthday(register)
        click(register.binding.viewRegisterClick)

        waitFor("the prompt to fill everything in") { lastToast() == register.getString(R.string.signin_required_toast) }
        assertTrue(!state.userByPhone("1", "8120000003").registered)
    }

    @Test
    fun aLoginRecordTappedAndConfirmedSignsInAgainByItsNumber() {
        val user = AccountTestSupport.signedInByPhone(state, "8120000008")
        AccountTestSupport.signedOut()
        val login = launchTo(LoginActivity::class.java)
        // The records of the accounts used on this phone (ActionDispatcher 21 shows them).
        waitFor("the account records icon") { login.findViewById<View>(R.id.accountRecordIV)?.isShown == true }
        click(login.findViewById(R.id.accountRecordIV)!!)
        var records: RecyclerView? = null
        waitFor("the account records") { records = login.window.decorView.findViewById(R.id.recordRV); records?.getChildAt(0)?.isShown == true }
        click(records!!.getChildAt(0))
        click(login.window.decorView.findViewById(R.id.okTV)!!)

        // The record's number goes on by itself to the code screen (AccountRecordClickListener's phone case).
        val entry = open(PhoneLoginActivity::class.java)
        assertEquals("8120000008", entry.binding.etPhone.text.toString())
        val verify = open(PhoneLoginVerifyActivity::class.java)
        waitFor("a second SMS code") { synchronized(state) { state.verifications.values.count { it.target == "8120000008" } } == 2 }
        typeCode(verify.binding.vcvSms, state.lastSmsCode("8120000008"))
        nextStarted(MainActivity::class.java)
        assertEquals(user.id, AccountCenter.userId)
        waitFor("the records to close") { login.window.decorView.findViewById<View>(R.id.recordRV) == null }
    }

    @Test
    fun logoutEndsTheSessionAndShowsLogin() {
        // Signed in: the main screen's new task has ended the login screens (a login screen on top takes no second one).
        val user = AccountTestSupport.signedInByPhone(state, "8120000004")

        AccountCenter.logout(null)

        nextStarted(LoginActivity::class.java)
        assertTrue(!AccountCenter.isLoggedIn)
        val sessions = state.tokens.values.filter { it.uid() == user.id }.map { it.sid() }.toSet()
        assertTrue(sessions.isNotEmpty() && state.revokedSessions.containsAll(sessions))
    }
}

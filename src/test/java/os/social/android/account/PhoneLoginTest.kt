package os.social.android.account

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.account.AccountTestSupport.byDescription
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.typeCode
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.main.activity.MainActivity
import stubserver.StubServer

/** Phone sign-in from the login screen: number, SMS code (read from the server), then registration or the main screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("os.social.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun newPhoneNumberSignsUpRegistersAndOpensMain() {
        val login = launchTo(LoginActivity::class.java)
        click(byDescription(login.window.decorView, "phone")!!)

        val phone = open(PhoneLoginActivity::class.java)
        type(phone.binding.etPhone, "8123456789")
        click(phone.binding.btnSendSms)

        val verify = open(PhoneLoginVerifyActivity::class.java)
        assertEquals("+1 8123456789", verify.binding.tvPhoneNum.text.toString())
        waitFor("the SMS code") { server.state().lastSmsCode("8123456789") != null }
        typeCode(verify.binding.vcvSms, server.state().lastSmsCode("8123456789"))

        val register = open(MineInfoRegisterActivity::class.java)
        type(register.binding.etNickname, "Ana")
        click(register.binding.maleBg)
        click(register.binding.etBirthday)
        click(register.binding.viewRegisterClick)

        nextStarted(MainActivity::class.java)
        val user = server.state().userByPhone("1", "8123456789")
        assertEquals("Ana", user.profile["nickname"])
    }
}

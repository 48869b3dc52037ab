package os.social.android.settings

import os.social.android.account.AccountTestSupport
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
import stubserver.State
import stubserver.StubServer

/** A registered phone user signed in from the app's start (login, phone, SMS code) to the main screen. */
internal object SignInSupport {
    private var phones = 8130000000L

    fun signIn(server: StubServer, nickname: String = "Ana"): State.User {
        val state = server.state()
        val phone = (phones++ + System.nanoTime() % 100000).toString()
        val user = state.newUser().apply {
            phoneArea = "1"; this.phone = phone; registered = true
            profile["nickname"] = nickname; profile["phoneno"] = phone; profile["access_mode"] = "33"
        }
        val login = launchTo(LoginActivity::class.java)
        click(AccountTestSupport.byDescription(login.window.decorView, "phone")!!)
        val entry = open(PhoneLoginActivity::class.java)
        type(entry.binding.etPhone, phone)
        click(entry.binding.btnSendSms)
        val verify = open(PhoneLoginVerifyActivity::class.java)
        waitFor("the SMS code") { state.lastSmsCode(phone) != null }
        typeCode(verify.binding.vcvSms, state.lastSmsCode(phone))
        nextStarted(MainActivity::class.java)
        return user
    }
}

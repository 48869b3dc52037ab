package os.social.android.settings

import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.typeCode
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
        typeCode(AccountTestSupport.codeScreenFor(state, phone).binding.vcvSms, state.lastSmsCode(phone))
        nextStarted(MainActivity::class.java)
        return user
    }
}

package os.social.android.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.typeCode
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.main.activity.MainActivity
import stubserver.State
import stubserver.StubServer

/** A registered phone user signed in from the app's start (login, phone, SMS code) to the main screen. */
internal object SignInSupport {
    private var phones = 8130000000L

    fun signIn(server: StubServer, nickname: String = "Ana", photo: String? = null): State.User {
        val state = server.state()
        val phone = (phones++ + System.nanoTime() % 100000).toString()
        val user = state.newUser().apply {
            phoneArea = "1"; this.phone = phone; registered = true
            profile["nickname"] = nickname; profile["phoneno"] = phone; profile["access_mode"] = "33"
            if (photo != null) profile["avatar"] = mapOf("url" to photo)
        }
        typeCode(AccountTestSupport.codeScreenFor(state, phone).binding.vcvSms, state.lastSmsCode(phone))
        nextStarted(MainActivity::class.java)
        return user
    }

    /** The main screen on its Me tab, and a tap on the row or tile titled [title]. */
    fun tapOnMeTab(title: String) {
        tapText(Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", 3)).setup().visible().get().window.decorView, title)
    }

    /** A tap on the shown text [text] under [root] (on the row or item holding it), once it is shown. */
    fun tapText(root: View, text: String) {
        var row: View? = null
        waitFor("'$text' to be shown") { row = withText(root, text); row != null }
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        click(row!!)
    }

    private fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}

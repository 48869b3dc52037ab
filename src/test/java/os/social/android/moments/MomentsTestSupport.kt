package os.social.android.moments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.byDescription
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.typeCode
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.main.activity.MainActivity
import os.social.android.R
import stubserver.MomentsModule
import stubserver.State

/** The home and moments tests' common steps: users on the server, signing in from the app's start, reading screens. */
internal object MomentsTestSupport {
    /** A registered user named [nickname]. */
    fun user(state: State, nickname: String, phone: String? = null): State.User = state.newUser().apply {
        phoneArea = "1"
        this.phone = phone
        registered = true
        profile["nickname"] = nickname
    }

    /** Signs [user] in from the app's start (login screen, phone number, SMS code) and shows the main screen. */
    fun signIn(state: State, user: State.User): MainActivity {
        os.social.android.account.AccountTestSupport.signedOut()
        val login = launchTo(LoginActivity::class.java)
        click(byDescription(login.window.decorView, "phone")!!)
        val entry = open(PhoneLoginActivity::class.java)
        type(entry.binding.etPhone, user.phone!!)
        click(entry.binding.btnSendSms)
        val verify = open(PhoneLoginVerifyActivity::class.java)
        waitFor("the SMS code") { state.lastSmsCode(user.phone) != null }
        typeCode(verify.binding.vcvSms, state.lastSmsCode(user.phone))
        return open(MainActivity::class.java)
    }

    /** Every shown text under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Waits until a text containing [text] is shown under [root]. */
    fun waitForText(root: View, text: String) = waitFor("\"$text\" to be shown (shown: ${texts(root)})") { texts(root).any { text in it } }

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The server's moments. */
    fun moments(state: State): MomentsModule.Moments = state.ext(MomentsModule.Moments::class.java) { MomentsModule.Moments() }

    /** Waits for [text] under [root] and taps the view showing exactly it, or the row or entry holding it. */
    fun clickText(root: View, text: String) {
        waitFor("\"$text\" to be shown (shown: ${texts(root)})") { viewWithText(root, text) != null }
        click(generateSequence(viewWithText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Confirms the dialog shown over [root], once it is shown. */
    fun confirm(root: View) {
        waitFor("the dialog") { root.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        click(root.findViewById(R.id.tv_confirm)!!)
    }

    /** The first shown list under [root] with items. */
    fun firstList(root: View): RecyclerView? {
        if (root is RecyclerView && root.isShown && (root.adapter?.itemCount ?: 0) > 0) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) firstList(root.getChildAt(i))?.let { return it }
        return null
    }
}

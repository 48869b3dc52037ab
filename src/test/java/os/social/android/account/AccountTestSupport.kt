package os.social.android.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImageView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import os.android.im.IMClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.common.activity.CropImageFragment
import os.social.android.main.activity.MainActivity
import os.social.android.widget.VerifyCodeView
import stubserver.State

/** Drives the app as a user would: screens started the way the app starts them, clicks, typing, waiting for the server. */
internal object AccountTestSupport {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper, its clock moving on as real time does, until [condition] holds
     * (network answers arrive on other threads; the app's delays run on the main looper's clock),
     * for up to 30 s: on a loaded machine those threads can take more than 15 s.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The next activity the app starts, waited for; asserts it is [cls]. */
    fun nextStarted(cls: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to be started") {
            intent = shadowOf(app).nextStartedActivity
            // A request of an earlier test's screens, refused once its session ended, can sign out once more on a
            // loaded machine and start the login screen again (AccountCenter): passed over while another is awaited.
            if (cls != LoginActivity::class.java && intent?.component?.className == LoginActivity::class.java.name) intent = null
            intent != null
        }
        assertEquals(cls.name, intent!!.component?.className)
        return intent!!
    }

    /** The next activity the app starts, shown (created, started, resumed). */
    fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get()

    /** The app from its LAUNCHER activity to the screen it routes to. */
    fun <T : Activity> launchTo(cls: Class<T>): T {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        return open(cls)
    }

    fun click(view: View) {
        assertTrue("${view.javaClass.simpleName} is shown", view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap at the middle of [view] where it stands in its window: whatever is on top there takes it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("${view.javaClass.simpleName} is on screen", view.isShown && y < view.rootView.height && x < view.rootView.width)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(field: EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [code] box by box, as the keyboard fills the code view. */
    fun typeCode(view: VerifyCodeView, code: String) {
        code.forEachIndexed { i, c -> (view.getChildAt(i) as EditText).setText(c.toString()) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the last toast shown (ToastUtils shows its text in its own toast layout). */
    /** The text of the app's last toast (its own toast view), whatever plain toasts came after it. */
    fun lastToast(): String? = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString() }.lastOrNull()

    /**
     * Starts a test signed out with no screen pending: the account store and the SDK client live as
     * long as the process (as on a phone), so a session left by an earlier test is logged out the
     * app's way first.
     */
    fun signedOut() {
        if (AccountCenter.isLoggedIn) {
            // The app's start connects IM for the kept session (IMCenter) first; a session the server no longer knows
            // (an earlier test class's server) is refused there, and the app signs itself out.
            waitFor("the app's IM start") { IMClient.currentUserId == AccountCenter.userId && !IMClient.connecting.get() }
            if (synchronized(StubServerTest.server.state()) { StubServerTest.server.state().token(AccountCenter.getAccessToken()) } != null) AccountCenter.logout(null)
            // Each refused request of the kept session signs out once more: all the account's work is let end.
            val account = MainApplication.appViewModel.viewModelScope.coroutineContext[Job]!!
            waitFor("the earlier session to end") { !AccountCenter.isLoggedIn && account.children.none { it.isActive } }
        }
        // As on a phone where no account was used before (the login circles offer no last account).
        AccountCenter.lastAccount = null
        AccountCenter.lastAccountDraft = null
        while (shadowOf(app).nextStartedActivity != null) { }
        ShadowToast.reset()
        // The phone is online (Robolectric's default network has no capabilities).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The view under [root] whose content description is [description] (the login circles are named by type). */
    fun byDescription(root: View, description: String): View? {
        if (root.contentDescription == description) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byDescription(root.getChildAt(i), description)?.let { return it }
        return null
    }

    /** From the app's start to the code screen of [phone] (+1): the login screen's phone circle, the number, "send". */
    fun codeScreenFor(state: State, phone: String): PhoneLoginVerifyActivity {
        val login = launchTo(LoginActivity::class.java)
        click(byDescription(login.window.decorView, "phone")!!)
        val entry = open(PhoneLoginActivity::class.java)
        type(entry.binding.etPhone, phone)
        click(entry.binding.btnSendSms)
        val verify = open(PhoneLoginVerifyActivity::class.java)
        waitFor("the SMS code") { state.lastSmsCode(phone) != null }
        return verify
    }

    /** A user registered with [phone] (+1), signed in from the app's start: the main screen is shown. */
    fun signedInByPhone(state: State, phone: String): State.User {
        val user = state.newUser().apply { phoneArea = "1"; this.phone = phone; registered = true; profile["nickname"] = "Di" }
        typeCode(codeScreenFor(state, phone).binding.vcvSms, state.lastSmsCode(phone))
        val main = nextStarted(MainActivity::class.java)
        // The main screen starts a new task (CLEAR_TASK): the login screens below it finish.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        Stage.values().flatMap { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(it) }.forEach { it.finish() }
        return user
    }

    /** The picture picker that [screen] started answers with a picture; the crop screen that opens is confirmed. */
    fun pickAndCrop(screen: AppCompatActivity) {
        val picture = File(screen.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // Answered here, the picker's start is not left for the test's next nextStarted (which takes the latest start first).
        if (shadowOf(app).peekNextStartedActivity()?.filterEquals(picker) == true) shadowOf(app).nextStartedActivity
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        var crop: View? = null
        waitFor("the crop screen") { crop = (screen.supportFragmentManager.findFragmentByTag("CropImageFragment") as? CropImageFragment)?.view; crop != null }
        // The cropper sizes pictures by the GPU's texture limit, which the JVM can't ask (as in ImageCropTest): the picture is put in as loaded.
        crop!!.findViewById<CropImageView>(R.id.ivCrop)!!.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        click(crop!!.findViewById(R.id.endTV)!!)
    }
}

/*
 * Builds the launcher activity that the package manager reports and follows where it routes. The
 * tests also call the app's dispatch entry points directly to see which screens they open. Started
 * activities are read from the application's shadow. After each test, the sign-in state is cleared
 * by dropping the login client's credentials and the account info.
 */
package os.social.android.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.sdk.account.platform.LoginApiProxy
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.activity.LoginActivity
import os.social.android.dispatch.DispatchCenter
import os.social.android.dispatch.TranslucentDispatchActivity
import os.social.android.main.activity.MainActivity

/** The app from its launcher icon to the first screen, and the routes the app opens screens by. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutesTest : StubServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A session stored as the app stores it after signing in (tokens from the server, the account's info). */
    private fun signIn(): String = signIn(server)

    /**
     * Runs after every test and at the start of the signed-out one, so the launch finds no stored
     * session.
     */
    @After
    fun signOut() {
        LoginApiProxy.apis.client.updateCredentials(null)
        AccountCenter.setAccountInfo(null)
    }

    /** Taps the launcher icon: the launch screen and the screen it routes to. */
    private fun launch(): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        var next: Intent? = null
        // Takes started intents until none are left and returns the last one taken; with the
        // record handed back most recent first, that is the earliest start. With nothing started,
        // next!! throws.
        while (true) next = shadowOf(app).nextStartedActivity?.also { next = it } ?: return next!!
    }

    @Test
    fun signedOutTheLauncherOpensTheLoginScreen() {
        signOut()
        val next = launch()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The login screen clears the task instead of stacking on the launch screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun signedInTheLauncherOpensTheMainScreen() {
        signIn()
        assertTrue(AccountCenter.isLoggedIn)
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun anInAppLinkOpensTheScreenItNamesMarkedWithItsSource() {
        val route = Intent(app, TranslucentDispatchActivity::class.java).putExtra("jump_uri", "oschat://social.app/chat?userid=7")
        val activity = Robolectric.buildActivity(TranslucentDispatchActivity::class.java, route).setup().get()
        val view = shadowOf(activity).nextStartedActivity
        // The inner link gets from set to the dispatcher's simple class name and resolves through
        // the manifest to the chat screen. The translucent dispatcher then finishes itself.
        assertEquals("oschat://social.app/chat?userid=7&from=TranslucentDispatchActivity", view.dataString)
        assertEquals("os.social.android.chat.activity.ChatActivity",
            app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPagePathOpensTheServersPageInTheBrowser() {
        // A bare path becomes a page on the stub server: it gains an /en prefix and keeps its
        // query.
        DispatchCenter.jumpToUri(Robolectric.buildActivity(Activity::class.java).setup().get(), "/rules?id=3")
        val next = shadowOf(app).nextStartedActivity
        assertEquals("os.social.android.browser.BrowserActivity", next.component?.className)
        val url = Uri.parse(next.getStringExtra("url"))
        assertTrue(url.toString(), url.toString().startsWith(server.url()))
        assertEquals("/en/rules", url.path)
        assertEquals("3", url.getQueryParameter("id"))
    }

    @Test
    fun aDialogLinkOutsideAScreenOpensNothing() {
        // The dialog scheme, given only the application context, starts no activity.
        DispatchCenter.jumpToUri(app, "osdialog://social.app/first_recharge/window")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}

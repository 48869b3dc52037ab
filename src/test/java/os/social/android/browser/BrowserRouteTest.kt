package os.social.android.browser

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.os.Looper
import android.webkit.WebView
import app.web.base.JsBridge
import app.webbridge.H5Urls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import os.social.android.StubServerTest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import os.social.android.start.signIn

/** Jobs 101, 102 and 104: a link the app routes from the main screen opens the full or half-screen browser, whose page reaches the app's bridge. */
@RunWith(RobolectricTestRunner::class)
class BrowserRouteTest : StubServerTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun host(): MainActivity {
        signIn(server)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens [url] the way the app routes a web link and returns the browser screen it starts. */
    private fun browse(url: String): BrowserActivity {
        val host = host()
        DispatchCenter.jumpToUri(host, url)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(BrowserActivity::class.java, started).setup().get().also { idle() }
    }

    private fun engine(activity: BrowserActivity): WebView = find(activity.window.decorView)!!

    private fun find(v: android.view.View): WebView? =
        v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun aWebLinkOpensTheFullScreenBrowserOnThatPage() {
        val activity = browse(H5Urls.aboutPage)
        assertEquals(H5Urls.aboutPage, shadowOf(engine(activity)).lastLoadedUrl)
    }

    @Test
    fun aLinkAskingForAFragmentOpensTheHalfScreenBrowserOverTheScreen() {
        val host = host()
        DispatchCenter.jumpToUri(host, H5Urls.feedbackUrl + "?fragment=true")
        idle()
        val page = (host.supportFragmentManager.fragments.first { it is BrowserDialog } as BrowserDialog).getBinding().getOrThrow().containerFL
        // The page's frame fills its sheet, most of the screen (the dialog's window wrapped it to a strip).
        assertTrue(page.height > host.resources.displayMetrics.heightPixels / 2)
    }

    /** The half-screen browser's loading mark (the app's loading animation) and close button show while its page loads, and go once it has loaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the loading animation is loaded
    fun theHalfScreenBrowsersLoadingMarkAndCloseGoOnceItsPageHasLoaded() {
        val host = host()
        DispatchCenter.jumpToUri(host, H5Urls.feedbackUrl + "?fragment=true")
        idle()
        val sheet = (host.supportFragmentManager.fragments.first { it is BrowserDialog } as BrowserDialog).getBinding().getOrThrow()
        assertTrue(sheet.loadingLAV.isShown && sheet.closeIV.isShown)
        waitFor("the loading mark's animation") { sheet.loadingLAV.composition != null }
        val engine = find(sheet.root)!!
        shadowOf(engine).webViewClient.onPageFinished(engine, shadowOf(engine).lastLoadedUrl) // the engine's word that the page is in
        idle()
        assertTrue(!sheet.loadingLAV.isShown && !sheet.closeIV.isShown && sheet.rootContainer.background == null)
    }

    @Test
    fun thePageGetsItsTokenFromTheAppBridge() {
        val engine = engine(browse(H5Urls.aboutPage))
        val bridge = shadowOf(engine).getJavascriptInterface("OSBrowserCommonBridge") as JsBridge
        bridge.call("GetAuthorization", "{}", "onAuth")
        idle()
        val answer = shadowOf(engine).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("onAuth(") && answer.contains("Bearer"))
    }

    @Test
    fun thePageLearnsWhetherNotificationsAreOffAndCanSignTheUserOut() {
        val engine = engine(browse(H5Urls.aboutPage))
        val bridge = shadowOf(engine).getJavascriptInterface("OSBrowserCommonBridge") as JsBridge
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        bridge.call("Notification", "{\"action\":\"check\"}", "onCheck")
        idle()
        val answer = shadowOf(engine).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("onCheck(") && answer.contains("\"ret\":1"))
        bridge.call("Logout", "{}", "onLogout")
        idle()
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("logout", false))
    }

    /** A page's photo input that asks for the camera hands the camera a content address to write to, as Android 7 and later require. */
    @Test
    fun aPhotoInputThatAsksForTheCameraOpensItWithAContentAddress() {
        val activity = browse(H5Urls.aboutPage)
        val engine = engine(activity)
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // DCIM sits on external storage, as on a device
        shadowOf(engine).webChromeClient!!.onShowFileChooser(engine, { }, params)
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("content", (camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT) as Uri?)?.scheme)
    }

    /** Text selection whose menu declines to be made gets no action mode from the window, and the page goes on without one. */
    @Test
    fun aDeclinedTextSelectionMenuStartsNoActionMode() {
        val engine = engine(browse(H5Urls.aboutPage))
        val declining = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        assertNull(engine.startActionMode(declining, ActionMode.TYPE_FLOATING))
    }
}

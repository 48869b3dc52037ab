package os.social.android.start

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.background.MMKVHolder
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.android.lib.pop.core.BasePopupView
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.AccountTestSupport.click
import os.social.android.calls.CallTestSupport.tapOver
import os.social.android.calls.CallTestSupport.topWindow
import os.social.android.browser.BrowserActivity
import os.social.android.account.activity.LoginActivity
import os.social.android.fcm.FCMDispatchActivity
import os.social.android.fcm.FCMService
import os.social.android.home.view.GuideTipsDialog
import os.social.android.main.activity.MainActivity
import os.social.android.queue.event.QueueEventManager

/** Jobs 9 and 10: a tapped push opens the app at its link (or the login screen); a chat push shows over the screen. */
// By name: the closed-app tap runs before the chat push leaves a main screen open.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PushTest : StubServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps a push carrying [link] while the app is not running; returns the screen it opens. */
    private fun tap(link: String): Intent {
        val tap = Intent(app, FCMDispatchActivity::class.java).putExtra("payload", """{"scheme":"$link"}""")
        Robolectric.buildActivity(FCMDispatchActivity::class.java, tap).setup().destroy()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aPushTappedWhileTheAppIsClosedOpensTheMainScreenAtItsLinkOrTheLoginScreenWhenSignedOut() {
        signIn(server)
        val main = tap("oschat://social.app/chat?userid=7")
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("oschat://social.app/chat?userid=7&from=3", main.getStringExtra("jump_uri"))
        AccountCenter.setAccountInfo(null)
        assertEquals(LoginActivity::class.java.name, tap("oschat://social.app/chat?userid=7").component?.className)
    }

    @Test
    fun theChatPushShowsItsSenderAndTextOverTheScreenShown() {
        signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FCMService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "1"); putString("gcm.n.e", "1"); putString("gcm.n.title", "Lena"); putString("gcm.n.body", "Hi there")
        }))
        shadowOf(Looper.getMainLooper()).idle()
        val root = topWindow(main) // a popup stands above the windows shown before it
        assertEquals("Lena", root.findViewById<TextView>(R.id.nicknameTV)?.text.toString())
        assertEquals("Hi there", root.findViewById<TextView>(R.id.contentTV)?.text.toString())
    }

    @Test
    fun theFamilyPushShowsAsABannerAtTheTopThatOpensItsLink() {
        signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        familyPush()
        val root = topWindow(main) // a popup stands above the windows shown before it
        assertEquals("Meet at eight", root.findViewById<TextView>(R.id.contentTV)?.text.toString())
        val banner = root.findViewById<View>(R.id.rootCL)!!
        assertTrue("banner ${banner.height} px of ${root.height}", banner.height in 1 until root.height / 4)
        while (shadowOf(app).nextStartedActivity != null) { }
        click(banner)
        assertEquals(BrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theFamilyPushShownOverTheLocationSheetStaysWhenTheSheetIsClosedUntilItsDismiss() {
        signIn(server)
        MMKVHolder.defaultStore.encode("config_location_permission_pop", "") // the location sheet not yet shown today
        QueueEventManager.clearQueue()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", 2)).setup().get()
        AccountTestSupport.tap(main.findViewById(R.id.tabHomeCL)!!)
        var sheet: GuideTipsDialog? = null
        waitFor("the location sheet") { sheet = main.supportFragmentManager.fragments.filterIsInstance<GuideTipsDialog>().singleOrNull(); sheet?.dialog?.isShowing == true }
        familyPush()
        val banner = topWindow(main).findViewById<View>(R.id.rootCL)!!
        // A touch beside the banner reaches the window beneath it: the sheet's ✕, then, the sheet closed, the Me tab.
        tapOver(topWindow(main), sheet!!.requireView().findViewById(R.id.ivClosed)!!)
        assertTrue(sheet!!.dialog?.isShowing != true)
        assertTrue("the banner stays", banner.isShown)
        while (shadowOf(app).nextStartedActivity != null) { }
        AccountTestSupport.tap(banner)
        assertEquals(BrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(banner.isShown)
        tapOver(topWindow(main), main.findViewById(R.id.tabMineCL)!!)
        assertEquals(3, main.currentTab)
        // Its dismiss (its timer's) takes it away.
        waitFor("the banner's dismiss") { (banner.rootView as BasePopupView).isDismiss && !banner.isShown }
    }

    /** The family's push, carrying its page's link, as it comes to the app. */
    private fun familyPush() {
        FCMService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "2"); putString("gcm.n.e", "1"); putString("gcm.n.body", "Meet at eight")
            putString("payload", """{"scheme":"https://h5.app.example/en/family"}""")
        }))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

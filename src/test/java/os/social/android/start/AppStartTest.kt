package os.social.android.start

import android.os.Looper
import app.account.listener.AccountListenerAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.language.LanguageVersionManager

/** Job 1, the app's start: its stats events reach the server (the first start's at once, the rest in the next batch); a sign-in tells the account observers (the language pack loads again). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StubServerTest() {
    private fun reported() = synchronized(server.state()) { server.state().events.map { it["event_name"].asString } }

    private fun string(key: String) = LanguageVersionManager.getString("", key)

    @Test
    fun theStartReportsItselfAndASignInReloadsTheLanguagePack() {
        waitFor("the first start's event on the server") { "app_first_star" in reported() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor("star_app in the next batch") { "star_app" in reported() }
        // The first start's event, sent at once, went no second time with the batch.
        assertEquals(1, reported().count { it == "app_first_star" })

        waitFor("the server's strings") { string("mic_invite_agreed") == "Your mic request was accepted" }
        // Firebase started (the Play services version is in the manifest): it registers the push token upload for sign-ins.
        waitFor("Firebase's start") { AccountCenter.infoObservers.any { it is AccountListenerAdapter } }
        synchronized(server.state()) { server.state().langPacks["en"]!!["mic_invite_agreed"] = "Mic request accepted" }
        AccountTestSupport.signedInByPhone(server.state(), "5550147")
        waitFor("the new strings after the sign-in") { string("mic_invite_agreed") == "Mic request accepted" }
    }
}

package os.social.android.moments

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.activity.ChatActivity
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.texts
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.waitForText
import stubserver.ProfileModule

/** The home tab (tab 0): recommended users from the server's users, greeted from their card. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest : StubServerTest() {
    @Test
    fun recommendedUsersAreListedOnTheHomeTabAndGreetedThere() {
        val state = server.state()
        val lena = user(state, "Lena")
        val me = user(state, "Me", "8130000001")
        val root = signIn(state, me).window.decorView
        waitForText(root, "Lena")
        assertTrue(texts(root).containsAll(listOf("Recommend", "Nearby", "Say hi")))

        clickText(root, "Say hi")
        waitFor("the greeting") { state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.greets.contains("${me.id}>${lena.id}") }
        // The greeting's gift animation (its placeholder) plays over the screen.
        val decor = root as ViewGroup
        val gift = { (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<LottieAnimationView>().firstOrNull() }
        waitFor("the greeting's gift animation") { gift()?.composition != null }

        // The card now says "Chat", and a tap on it opens the chat with Lena.
        Thread.sleep(500) // the button takes one tap in half a second
        clickText(root, "Chat")
        assertEquals(lena.id, nextStarted(ChatActivity::class.java).getStringExtra("userid"))
    }
}

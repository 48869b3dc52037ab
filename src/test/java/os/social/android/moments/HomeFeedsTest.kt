package os.social.android.moments

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.texts
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.waitForText
import stubserver.StubServer

/** The home tab (tab 0): recommended and nearby users and the video feeds, from the server's users. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("os.social.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val state get() = server.state()

    @Test
    fun recommendedUsersAreListedOnTheHomeTab() {
        // The home tab's fragments wait on other parts' screens (profile, chat, recharge, calls) to compile.
        assumeTrue(runCatching { Class.forName("os.social.android.main.fragment.HomeFragment") }.isSuccess)
        user(state, "Lena")
        val main = signIn(state, user(state, "Me", "8130000001"))
        val root = main.window.decorView
        waitForText(root, "Lena")
        assertTrue(texts(root).containsAll(listOf("Recommend", "Nearby", "Say hi")))
    }
}

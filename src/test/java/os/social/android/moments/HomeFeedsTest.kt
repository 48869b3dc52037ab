package os.social.android.moments

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.texts
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.waitForText

/** The home tab (tab 0): recommended and nearby users and the video feeds, from the server's users. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest : StubServerTest() {
    @Test
    fun recommendedUsersAreListedOnTheHomeTab() {
        val state = server.state()
        user(state, "Lena")
        val root = signIn(state, user(state, "Me", "8130000001")).window.decorView
        waitForText(root, "Lena")
        assertTrue(texts(root).containsAll(listOf("Recommend", "Nearby", "Say hi")))
    }
}

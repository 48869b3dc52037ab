package os.social.android.start

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.main.activity.MainActivity

/** Job 6: the main screen opens on the tab its `tab` extra names; a tap on a tab shows that tab's page. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : StubServerTest() {
    private fun MainActivity.shownTab() = supportFragmentManager.fragments.single { it.isVisible && it.tag == it.javaClass.simpleName }.javaClass.simpleName

    @Test
    fun theTabExtraPicksThePageAndATapSwitchesIt() {
        signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", 3)).setup().get()
        assertEquals("MineFragment", main.shownTab())
        click(main.findViewById<android.view.View>(R.id.tabMomentCL)!!)
        assertEquals(1, main.currentTab)
        assertEquals("MomentsFragment", main.shownTab())
        click(main.findViewById<android.view.View>(R.id.tabMineCL)!!)
        assertEquals("MineFragment", main.shownTab())
    }
}

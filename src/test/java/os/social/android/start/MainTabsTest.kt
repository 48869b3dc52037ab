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
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.main.activity.MainActivity
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.HalfSessionSheetFragment
import os.social.android.message.fragment.SessionDialogHelper
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState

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

    /** With no chats the chats sheet (job 34) shows its empty view, and still does after a pull to refresh (a second empty result while it is shown). */
    @Test
    fun anEmptyChatsSheetKeepsItsEmptyViewWhenRefreshed() {
        AccountTestSupport.signedOut()
        ChatTestSupport.signIn(server, "Di", im = true)
        val sheet = SessionDialogHelper.showSheetDialog(launchTo(MainActivity::class.java), BaseBottomSheetConfig()) as HalfSessionSheetFragment
        val shown = { sheet.requireDialog().window!!.decorView }
        waitFor("the empty list") { withText(shown(), "No messages yet") != null }
        val refresh = shown().findViewById<SmartRefreshLayout>(R.id.messageSRL)!!
        refresh.autoRefresh()
        waitFor("the refresh to end") { refresh.state == RefreshState.None && withText(shown(), "No messages yet") != null }
    }
}

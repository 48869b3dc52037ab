package os.social.android.rooms

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.CylaRaFragment
import os.social.android.main.fragment.RoomFragment
import stubserver.RoomModule

/** The Rooms tab: the server's room tabs, the hot list of live rooms. */
@RunWith(RobolectricTestRunner::class)
class RoomHallTest : StubServerTest() {
    @Test
    fun theRoomsTabShowsTheServersTabsAndTheLiveRooms() {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000043")
        RoomModule.create(server.state(), server.state().newUser().id, "Jazz Night", null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.requireViewById(R.id.tabCylaRaCL))
        val hall = main.supportFragmentManager.findFragmentByTag("RoomFragment") as RoomFragment
        val tabs = hall.dataBinding.tabLayout
        waitFor("the server's tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("Hot", "Game", "Follow", "Events"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor("the hot list") { hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().any { it.adapter.data.isNotEmpty() } }
        val hot = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().first()
        assertEquals("Jazz Night", (hot.adapter.data.first() as app.sessionui.CylaRaDataItem).profile.name)
    }
}

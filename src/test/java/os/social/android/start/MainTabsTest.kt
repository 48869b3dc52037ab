/*
 * Drives MainActivity under Robolectric against the stub server from StubServerTest, covering its
 * tabs, the bottom banner, Home's entrances, the Nearby tab, the guide bars and the chats sheet.
 * Most tests seed the server's state (users, banners, guide tasks, entrances) before signing in,
 * so the screen's first requests already find that data. Steps that depend on a server answer poll
 * with waitFor until their condition holds. The screen a tap opens is read back from the intents
 * Robolectric records, through nextStarted or nextStartedActivity.
 */
package os.social.android.start

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.browser.BrowserActivity
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.common.view.EmptyListView
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.HomeFragment
import os.social.android.main.view.HomeBottomBannerView
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.HalfSessionSheetFragment
import os.social.android.message.fragment.SessionDialogHelper
import os.social.android.moments.MomentsTestSupport
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState
import user.item.UserInfoItem

/** Job 6: the main screen opens on the tab its `tab` extra names; a tap on a tab shows that tab's page. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : StubServerTest() {
    /**
     * Keeps the fragments that are visible and tagged with their own class's simple name; single()
     * fails the test unless exactly one matches, so two pages visible at once fails too.
     */
    private fun MainActivity.shownTab() = supportFragmentManager.fragments.single { it.isVisible && it.tag == it.javaClass.simpleName }.javaClass.simpleName

    @Test
    fun theTabExtraPicksThePageAndATapSwitchesIt() {
        signIn(server)
        // Built with a tab extra of 3 and taken through setup, so the fragments are attached
        // before shownTab reads them.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", 3)).setup().get()
        assertEquals("MineFragment", main.shownTab())
        assertSame(main.findViewById<android.view.View>(R.id.tabMomentCL), main.binding.tabMoment)
        click(main.findViewById<android.view.View>(R.id.tabMomentCL)!!)
        // The tap moves currentTab from the extra's 3 to 1 and swaps the visible page to
        // MomentsFragment.
        assertEquals(1, main.currentTab)
        assertEquals("MomentsFragment", main.shownTab())
        // Going back to Mine shows that a page hidden by an earlier tap can be shown again.
        click(main.findViewById<android.view.View>(R.id.tabMineCL)!!)
        assertEquals("MineFragment", main.shownTab())
    }

    /** The main screen of a new user ([phone]) signed in from the app's start, once its bottom banner shows the server's banners and guide. */
    private fun bottomBanner(phone: String, banners: List<Map<String, Any>>, tasks: List<Map<String, Any>>, count: Int): HomeBottomBannerView {
        // The state is written before signing in, so the new screen's first requests find these
        // banners and tasks.
        val state = server.state()
        val me = MomentsTestSupport.user(state, "Me", phone)
        MomentsTestSupport.moments(state).banners["common_first_level_page"] = banners
        MomentsTestSupport.moments(state).guideTasks[me.id] = tasks
        val bottom = MomentsTestSupport.signIn(state, me).findViewById<HomeBottomBannerView>(R.id.bottomBanner)!!
        // The wait ends only when the view holds exactly count items and is shown; for example, 2
        // server banners and no tasks give 2, while no banners and two tasks give 1.
        waitFor("$count banners") { bottom.banners?.size == count && bottom.isShown }
        return bottom
    }

    @Test
    fun theBottomBannerShowsTheServersBannersWithItsIndicatorAndATapOpensItsLink() {
        // Two server banners and no guide tasks, so the helper waits for exactly 2 items.
        val bottom = bottomBanner("8130000002", listOf(
            mapOf("id" to "1", "jump_link" to "https://h5.app.example/en/task", "title" to "Daily tasks"),
            mapOf("id" to "2", "jump_link" to "https://h5.app.example/en/wealth", "title" to "Wealth")), listOf(), 2)
        assertTrue(bottom.height > 0)
        // The layout's bannerIndicator must be the same object the Banner widget reports as its
        // indicator.
        assertSame(bottom.findViewById<View>(R.id.bannerIndicator), bottom.findViewById<Banner<*, *>>(R.id.banner)!!.indicator)
        // The tap lands on the imageIv beside the title Daily tasks, found through that title's
        // parent, so the link checked belongs to that banner.
        click((MomentsTestSupport.viewWithText(bottom, "Daily tasks")!!.parent as View).findViewById<View>(R.id.imageIv)!!)
        assertEquals("https://h5.app.example/en/task", nextStarted(BrowserActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun theHomeTabShowsTheServersEntrancesAndATapOpensItsLink() {
        val state = server.state()
        val me = MomentsTestSupport.user(state, "Me", "8130000007")
        MomentsTestSupport.moments(state).entrances += mapOf("title" to "Party", "skipUrl" to "https://h5.app.example/en/party",
            "content" to mapOf("type" to 1, "content" to "Party"), "bgContent" to mapOf("type" to 1, "content" to ""))
        // Home is found by the tag HomeFragment, the class-name tag that shownTab also depends on.
        val home = MomentsTestSupport.signIn(state, me).supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        val entrances = home.dataBinding.entranceRv
        // Exactly one child, because the entrance seeded here is the only one in the server's
        // list.
        waitFor("the entrance") { entrances.childCount == 1 && entrances.getChildAt(0).isShown }
        click(entrances.getChildAt(0))
        assertEquals("https://h5.app.example/en/party", nextStarted(BrowserActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun aNearbyTabWithNoOneNearSaysSo() {
        // Permission is granted up front so the page shows its list rather than the location
        // prompt used in the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val state = server.state()
        state.users.values.forEach { it.deleted = true } // the class's earlier users are no one near
        val main = MomentsTestSupport.signIn(state, MomentsTestSupport.user(state, "Me", "8130000008"))
        MomentsTestSupport.clickText(main.window.decorView, "Nearby")
        var nearby: HomeNearbyFragment? = null
        // The Nearby page is a child fragment of Home; singleOrNull stays null until exactly one
        // exists, and the wait lasts until it is resumed.
        waitFor("the nearby page") { nearby = (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeNearbyFragment>().singleOrNull(); nearby?.isResumed == true }
        val list = nearby!!.dataBinding.recyclerView
        var empty: EmptyListView? = null
        // The empty view is sought as the first child of the list's first child, so it is a row
        // inside the recycler view, not a replacement for it.
        waitFor("the empty view") { empty = (list.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? EmptyListView; empty?.isShown == true }
        assertEquals("Nothing here yet", empty!!.binding.emptyText.text.toString())
    }

    @Test
    fun theNearbyTabListsPeopleRightAfterLocationIsTurnedOn() {
        val app = RuntimeEnvironment.getApplication()
        // The phone knows where it is; the app may not ask yet.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8; time = System.currentTimeMillis() })
        // No permission is granted here, so the page opens on its location empty view.
        val state = server.state()
        state.users.values.forEach { it.deleted = true } // the class's earlier users are not near: Nadia is
        MomentsTestSupport.user(state, "Nadia")
        val main = MomentsTestSupport.signIn(state, MomentsTestSupport.user(state, "Me", "8130000009"))
        MomentsTestSupport.clickText(main.window.decorView, "Nearby")
        var nearby: HomeNearbyFragment? = null
        waitFor("the nearby page") { nearby = (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeNearbyFragment>().singleOrNull(); nearby?.isResumed == true }
        val page = nearby!!.dataBinding
        // The open button triggers a permission request, which Robolectric records instead of
        // showing a dialog.
        click(page.locationEmptyView.findViewById(R.id.locationOpenTv)!!)
        // The system's question, answered "allow".
        val asked = shadowOf(main).lastRequestedPermission
        // Only fine location is requested, although both fine and coarse are granted next.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The result is delivered by hand with the recorded request code; 0 is
        // PackageManager.PERMISSION_GRANTED, and the grant above makes later permission checks
        // agree with it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))

        // Nadia must appear without leaving the tab, right after the grant.
        waitFor("Nadia on the nearby list") { page.recyclerView.isShown && MomentsTestSupport.viewWithText(page.recyclerView, "Nadia") != null }
        assertTrue(!page.locationEmptyView.isShown)
    }

    /** With more people near than a page holds, pulling the list up past its end adds the next page below, where the user is. */
    @Test
    fun loadingMoreOnTheNearbyTabAddsTheNextPageAndKeepsTheListWhereItWas() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val state = server.state()
        state.users.values.forEach { it.deleted = true } // the class's earlier users are not near
        val near = (1..25).map { "Near $it" } // a page holds 20
        near.forEach { MomentsTestSupport.user(state, it) }
        val main = MomentsTestSupport.signIn(state, MomentsTestSupport.user(state, "Me", "8130000010"))
        MomentsTestSupport.clickText(main.window.decorView, "Nearby")
        var nearby: HomeNearbyFragment? = null
        waitFor("the nearby page") { nearby = (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeNearbyFragment>().singleOrNull(); nearby?.isResumed == true }
        val page = nearby!!.dataBinding
        val list = page.recyclerView
        // Names come from the adapter's data, not the visible rows, so items scrolled off screen
        // still count.
        val shown = { page.adapter!!.data.map { (it as UserInfoItem).data.nickname } }
        // The first page is exactly the first 20 of the 25 names, in order, and the layout must be
        // idle so the drag below starts a fresh load-more.
        waitFor("the first page") { shown() == near.take(20) && list.isShown && list.childCount > 0 && page.refreshLayout.state == RefreshState.None }
        // Scrolled to the end, the list is pulled up as a finger does.
        list.scrollToPosition(19)
        // With canScrollVertically(1) false, nothing lies below, so the drag that follows counts
        // as pulling past the end.
        waitFor("the end of the first page") { !list.canScrollVertically(1) }
        val refresh = page.refreshLayout
        val t = SystemClock.uptimeMillis()
        // Y positions are fractions of the layout's height: down at 0.9, a small move to 0.85,
        // then up to 0.1 and release; on a 1000 px layout that is 900, 850, 100, 100, an 800 px
        // upward drag.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.85f, MotionEvent.ACTION_MOVE to 0.1f, MotionEvent.ACTION_UP to 0.1f)) {
            // Each event uses t as both its down and event time and the horizontal centre; it is
            // recycled after dispatch.
            MotionEvent.obtain(t, t, action, refresh.width / 2f, refresh.height * y, 0).also { refresh.dispatchTouchEvent(it); it.recycle() }
        }
        // Loading must be entered as soon as the finger lifts, before the next page arrives.
        assertEquals(RefreshState.Loading, refresh.state)
        waitFor("the load-more to end") { refresh.state == RefreshState.None }
        assertEquals(near, shown())
        // A first visible position above 0 means the list was not reset to its top when the 5
        // extra names were appended.
        assertTrue("the list went back to its first item", (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
    }

    @Test
    fun thePendantGuideShowsTheUsersFirstUnfinishedTaskInTheBottomBanner() {
        // No server banners and two guide tasks; the helper waits for 1 item, so only one task
        // becomes a banner.
        val bottom = bottomBanner("8130000003", listOf(), listOf(
            mapOf("current_desc" to "Set your avatar", "jump_url" to "https://h5.app.example/en/task?step=1", "reward" to "0.5"),
            mapOf("current_desc" to "Say hi to someone", "jump_url" to "https://h5.app.example/en/task?step=2", "reward" to "1")), 1)
        // The one banner's skipUrl is the first task's jump_url (step=1), not the second's.
        assertEquals("https://h5.app.example/en/task?step=1", bottom.banners!!.single().skipUrl)
    }

    @Test
    fun theHomeAndMessagesGuideBarsActWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // A resolve entry is registered for this app-details intent so starting it can succeed;
        // its data string is what the last assertion compares.
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Settings" } })
        // With no entrances, Home hides its collapsing toolbar, which the wait below uses as the
        // sign that Home got its answer.
        MomentsTestSupport.moments(server.state()).entrances.clear()
        signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // With no entrances their toolbar hides; the location guide stays.
        waitFor("the entrances' answer") { home.dataBinding.collapsingToolbar.visibility == View.GONE }
        assertTrue(main.findViewById<View>(R.id.locationPermissionGuideView)!!.isShown)
        click(main.findViewById<View>(R.id.locationPermissionGuideView)!!.findViewById<View>(R.id.tvAction)!!)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        // Drains every intent recorded so far, so the next read returns only the one the guide's
        // action starts.
        while (shadowOf(app).nextStartedActivity != null) { }
        click(main.findViewById<View>(R.id.pushCenterGuideTipsView)!!.findViewById<View>(R.id.tvAction)!!)
        // The push guide's action opens this package's app-details settings, matched by data
        // string.
        assertEquals(settings.dataString, shadowOf(app).nextStartedActivity.dataString)
    }

    /** With no chats the chats sheet (job 34) shows its empty view, and still does after a pull to refresh (a second empty result while it is shown). */
    @Test
    fun anEmptyChatsSheetKeepsItsEmptyViewWhenRefreshed() {
        AccountTestSupport.signedOut()
        ChatTestSupport.signIn(server, "Di", im = true)
        // The sheet is shown over a launched MainActivity and cast to HalfSessionSheetFragment to
        // reach its dialog.
        val sheet = SessionDialogHelper.showSheetDialog(launchTo(MainActivity::class.java), BaseBottomSheetConfig()) as HalfSessionSheetFragment
        val shown = { sheet.requireDialog().window!!.decorView }
        waitFor("the empty list") { withText(shown(), "No messages yet") != null }
        val refresh = shown().findViewById<SmartRefreshLayout>(R.id.messageSRL)!!
        refresh.autoRefresh()
        // Both must hold at once: the refresh has ended and the empty text is still there, so a
        // second empty result that drops the empty view fails here.
        waitFor("the refresh to end") { refresh.state == RefreshState.None && withText(shown(), "No messages yet") != null }
    }
}

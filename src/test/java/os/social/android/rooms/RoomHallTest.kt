/*
 * Tests the Rooms tab of MainActivity: its server-given tabs, the hot, game, followed and event
 * lists, ranking and banner carousels, and the room creation and settings pages. Each test seeds
 * the stub server's state with users, rooms, events or banners, signs in a fresh phone number,
 * then opens the hall through hall(), which waits for the server's four tabs. Lists are measured
 * and laid out by hand with laidOut so their rows exist to be read by texts, taps go through the
 * click helpers or tapAt, and results are read from started intents, adapters or the stub server's
 * rooms. Taps on guarded buttons follow a 600 ms sleep or an idled looper so they are not taken as
 * double taps.
 */
package os.social.android.rooms

import android.Manifest
import org.junit.Assert.assertEquals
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
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.tap
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.CylaRaFragment
import os.social.android.main.fragment.GameRoomFragment
import os.social.android.main.fragment.CustomEventRoomFragment
import os.social.android.cylara.activity.CylaRaMyCustomEventActivity
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.fragment.CylaRaCustomEventPageFragment
import androidx.viewpager2.widget.ViewPager2
import os.social.android.main.fragment.RoomFragment
import stubserver.RoomModule
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.request.data.config.ConfigCenter
import os.social.android.rtc.CylaRaCenter

/** Every text shown under [v]. */
internal fun texts(v: android.view.View): List<String> = when (v) {
    is android.widget.TextView -> listOf(v.text.toString())
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** [v] measured and laid out at [w] x [h] px, as a screen of that size draws it; returns it. */
internal fun <V : android.view.View> laidOut(v: V, w: Int = 1080, h: Int = 2000): V = v.apply {
    // EXACTLY specs force the view to w x h whatever its layout params ask, 1080 x 2000 px by
    // default.
    measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    // A RecyclerView only creates and binds its rows during layout, so
    // findViewHolderForAdapterPosition on its rows depends on this step.
    layout(0, 0, w, h)
}

/** The Rooms tab: the server's room tabs, the hot, followed, game and event lists, creating a room. */
@RunWith(RobolectricTestRunner::class)
class RoomHallTest : StubServerTest() {
    /**
     * Returns what signedInByPhone returns, so callers can read the signed-in user's id.
     */
    private fun signedIn(phone: String) = AccountTestSupport.signedOut().let { signedInByPhone(server.state(), phone) }

    /**
     * The tab click shows the RoomFragment under its tag; the hall's tabs come from the server, so
     * the wait for all four comes before any test reads them.
     */
    private fun hall(): RoomFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.requireViewById(R.id.tabCylaRaCL))
        val hall = main.supportFragmentManager.findFragmentByTag("RoomFragment") as RoomFragment
        waitFor("the server's tabs") { hall.dataBinding.tabLayout.tabCount == 4 }
        return hall
    }

    @Test
    fun theRoomsTabShowsTheServersTabsAndTheLiveRooms() {
        // A registered user with a nickname, so the ranking can show that name.
        val fan = server.state().newUser().apply { registered = true; profile["nickname"] = "Big Fan" }
        // 500 recorded as sent by the fan in this room, which is what puts the fan in the ranking
        // checked below.
        RoomModule.create(server.state(), server.state().newUser().id, "Jazz Night", null).sent[fan.id] = 500L
        signedIn("8140000043")
        val hall = hall()
        val tabs = hall.dataBinding.tabLayout
        // Tab order as the server gives it: position 0 is the hot list, 1 game, 2 follow, 3
        // events.
        assertEquals(listOf("Hot", "Game", "Follow", "Events"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor("the hot list") { hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().any { it.adapter.data.isNotEmpty() } }
        val hot = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().first()
        // The adapter holds rows of more than one type, so only room items are matched by name.
        assertEquals(true, hot.adapter.data.any { (it as? app.sessionui.CylaRaDataItem)?.profile?.name == "Jazz Night" })
        // The list fills the page from its top, inside its pull-to-refresh.
        hot.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 2000) }
        // The list taking the full 2000 px of its page shows it fills the page from its top.
        assertEquals(2000, hot.dataBinding.rvRoom.height)
        // The rankings above the rooms: who sent gifts in rooms, by name.
        assertEquals("Big Fan", (hot.adapter.data.first() as app.sessionui.RoomRankListItem).rankList.first().list.first().nickname)
        val ranking = hot.dataBinding.rvRoom.findViewHolderForAdapterPosition(0)!!.itemView
        // Laid out at the row's own height and 1000 px wide, so its texts are bound before they
        // are read.
        assertEquals(true, "Big Fan" in texts(laidOut(ranking, 1000, ranking.height)))
    }

    /** A finger's tap at ([fx], [fy]) of [view]'s size, where it stands in its window. */
    private fun tapAt(view: View, fx: Float, fy: Float) {
        // Window coordinates, so the point can be sent from the root view and hit-tested down to
        // this view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        // DOWN then UP at the same time and point make a tap; e.g. a view at (0, 300) of 1000 x
        // 200 px with fx 0.1 and fy 0.5 is tapped at (100, 400).
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            // Each event is recycled once dispatched, as MotionEvent.obtain takes it from a pool.
            android.view.MotionEvent.obtain(t, t, action, at[0] + view.width * fx, at[1] + view.height * fy, 0).also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        // Runs whatever the tap posted to the main looper, such as the click itself.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap on the ranking card shown above the rooms (beside its first three) opens that ranking's page; as the card turns, its caption and its page follow. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun aRankingCardOpensItsRankingPage() {
        val fan = server.state().newUser().apply { registered = true; profile["nickname"] = "Big Fan" }
        RoomModule.create(server.state(), server.state().newUser().id, "Jazz Night", null).sent[fan.id] = 500L
        signedIn("8140000144")
        val hall = hall()
        var hot: CylaRaFragment? = null
        // Waits until the ranking row is shown, not only bound, so its pager has a page to tap.
        waitFor("the rankings") { hot = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().firstOrNull(); hot?.dataBinding?.rvRoom?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        val rank = (hot!!.dataBinding.rvRoom.findViewHolderForAdapterPosition(0) as os.social.android.main.adapter.RankViewHolder).dataBinding!!
        val pages = rank.groupBanner.viewPager2!!
        // ViewPager2's first child is its inner RecyclerView; the card is the holder at the
        // pager's current position.
        fun card() = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!.itemView
        assertEquals("Wealth ranking", rank.rankName.text.toString())
        // 10% across and halfway down, the spot the test's doc calls beside the first three.
        tapAt(card(), 0.1f, 0.5f)
        assertEquals(true, nextStarted(os.social.android.browser.BrowserActivity::class.java).getStringExtra("url").orEmpty().endsWith("/ranking/wealth"))
        // The card turns to the next ranking, its caption with it.
        waitFor("the next ranking") { pages.currentItem == 2 && pages.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // The caption must follow the card that is now shown.
        assertEquals("Charm ranking", rank.rankName.text.toString())
        tapAt(card(), 0.1f, 0.5f)
        assertEquals(true, nextStarted(os.social.android.browser.BrowserActivity::class.java).getStringExtra("url").orEmpty().endsWith("/ranking/charm"))
    }

    /** The banner among the rooms reports each of its pages as it turns to it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun theBannerAmongTheRoomsReportsEachPageItShows() {
        // Two banners for the voice_room slot, told apart by their ids.
        os.social.android.moments.MomentsTestSupport.moments(server.state()).banners["voice_room"] = listOf(
            mapOf("id" to "1", "jump_link" to "https://h5.app.example/en/task", "title" to "Daily tasks"),
            mapOf("id" to "2", "jump_link" to "https://h5.app.example/en/wealth", "title" to "Wealth"))
        signedIn("8140000171")
        val hall = hall()
        var hot: CylaRaFragment? = null
        waitFor("the banner") { hot = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().firstOrNull(); hot?.adapter?.bannerView?.isShown == true }
        // The adapter's banner listener is an AdClickTracker whose records hold the ids it was
        // told of.
        val shown = (hot!!.adapter.bannerListener as tracker.AdClickTracker).records
        // Right after the banner shows, only the first page has been reported.
        assertEquals(setOf("1"), shown)
        // The second id joins once the banner turns on its own.
        waitFor("its second page reported") { shown == setOf("1", "2") }
    }

    /** The banner among the rooms is a row as high as the banner, 88dp, showing its page at that height. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun theBannerAmongTheRoomsShowsItsPageAtABannersHeight() {
        // Three banners, ids "1" to "3".
        os.social.android.moments.MomentsTestSupport.moments(server.state()).banners["voice_room"] =
            (1..3).map { mapOf("id" to "$it", "jump_link" to "https://h5.app.example/en/$it", "title" to "Banner $it") }
        signedIn("8140000173")
        val hall = hall()
        var hot: CylaRaFragment? = null
        // Null until the fragment, its banner, the pager and the holder at the current item all
        // exist.
        fun page() = hot?.adapter?.bannerView?.viewPager2?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)?.itemView }
        waitFor("the banner's page") { hot = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().firstOrNull(); page()?.isShown == true }
        // The RecyclerView row that holds the banner view, whose height is compared with the
        // page's.
        val row = hot!!.dataBinding.rvRoom.findContainingItemView(hot!!.adapter.bannerView!!)!!
        assertEquals(listOf(264, 264), listOf(row.height, page()!!.height)) // 88dp at xxhdpi
    }

    @Test
    fun theFollowGameAndEventTabsListTheirOwnRooms() {
        // The signed-in user, whose id is added to a room's followers below.
        val me = signedIn("8140000045")
        val host = server.state().newUser().id
        // Followed by me, so this room belongs on the Follow tab.
        RoomModule.create(server.state(), host, "Followed Den", null).followers += me.id
        // Type 2 with a sub type makes a game room, the kind the Game tab lists.
        RoomModule.create(server.state(), host, "Ludo Corner", null).apply { type = 2; subType = 1 }
        RoomModule.event(server.state(), "0", host, "Quiz Night")
        val hall = hall()
        /** The texts of page [tab] once it is resumed and shows [text] (the page left, still resumed while the pager settles, is not read: the hot page lists every room; ViewPager2 tags page n "fn"). */
        fun shown(tab: Int, text: String): List<String> {
            // Turns the pager; the page shown next is read by its tag.
            hall.dataBinding.viewPager.currentItem = tab
            var seen = emptyList<String>()
            // Only resumed pages tagged f plus the tab number count, and the first page whose
            // texts contain the text wins; a timeout is rethrown naming what was seen and every
            // fragment.
            runCatching { waitFor("$text on tab $tab") { seen = hall.childFragmentManager.fragments.filter { it.isResumed && it.tag == "f$tab" }.map { texts(it.requireView()) }.firstOrNull { page -> page.any { text in it } }.orEmpty(); seen.isNotEmpty() } }
                .onFailure { throw AssertionError("$text not in $seen of ${hall.childFragmentManager.fragments}", it) }
            return seen
        }
        shown(1, "Ludo")
        // The Follow tab must not list the game room, which shows it is filtered, not a copy of
        // the hot list.
        assertEquals(false, shown(2, "Followed Den").any { "Ludo Corner" in it })
        // Tab 3 lists the event made above.
        shown(3, "Quiz Night")
    }

    @Test
    fun aGameRoomsRowOnTheGameTabEntersItsRoom() {
        signedIn("8140000046")
        // Two game rooms with sub types 1 and 2; the second is the one entered.
        RoomModule.create(server.state(), server.state().newUser().id, "Ludo Corner", null).apply { type = 2; subType = 1 }
        val draw = RoomModule.create(server.state(), server.state().newUser().id, "Doodle Den", null).apply { type = 2; subType = 2 }
        val hall = hall()
        // Position 1 is the Game tab.
        hall.dataBinding.viewPager.currentItem = 1
        var games: GameRoomFragment? = null
        // Waits for the resumed game page whose list holds both rooms.
        waitFor("the game rooms") { games = hall.childFragmentManager.fragments.filterIsInstance<GameRoomFragment>().firstOrNull { it.isResumed }; games?.dataBinding?.gameMoreRv?.adapter?.itemCount == 2 }
        // The page drawn: a row for each game, one under the other, and no empty view beside them.
        laidOut(games!!.requireView())
        assertEquals(false, games!!.dataBinding.emptyView.isShown)
        // Rows 0 and 1, which exist only because the page was laid out above.
        val rows = (0 until 2).map { games!!.dataBinding.gameMoreRv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(true, true), listOf("Ludo Corner" in texts(rows[0]), "Doodle Den" in texts(rows[1])))
        click(rows[1])
        // Clicking the second row starts that room, by the id of the room kept as draw.
        assertEquals(draw.id, nextStarted(CylaRaActivity::class.java).getStringExtra("room_id"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun createMakesTheUsersOneRoomAndEntersIt() {
        // Microphone access is granted before the flow, as for a user who already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signedIn("8140000051")
        val hall = hall()
        // Tapping the title opens the create page for a user with no room yet.
        click(hall.dataBinding.titleTv)
        val create = open(CylaRaCreateActivity::class.java)
        // The three room types the create page offers, in order.
        assertEquals(listOf("Chat", "Ludo", "Draw & Guess"), create.typeAdapter.data.map { it.name })
        type(create.binding.tvRoomName, "My Den")
        click(create.binding.btnStartRoom)
        val started = nextStarted(CylaRaActivity::class.java)
        val room = started.getStringExtra("room_id")
        // Its menu reaches the lucky bag, PK and events, each opening its sheet.
        val screen = Robolectric.buildActivity(CylaRaActivity::class.java, started).setup().get()
        // Each pair is a menu entry's text and the sheet class it must open.
        for ((entry, sheet) in listOf("Lucky bag" to CylaRaRedPacketSendDialog::class.java, "PK" to CylaRaPkStartConfigDialog::class.java, "Events" to BaseContainerSheetFragment::class.java)) {
            Thread.sleep(600) // not a double tap (the button's guard counts real time)
            tap(screen.requireBinding().moreIV)
            var row: View? = null
            // The menu row whose texts contain the entry, waited on until shown.
            waitFor("the menu's $entry") { row = screen.functionalAreaDialog?.binding?.interactiveRv?.run { (0 until childCount).map { getChildAt(it) }.firstOrNull { entry in texts(it) } }; row?.isShown == true }
            tap(row!!)
            var shown: androidx.fragment.app.DialogFragment? = null
            waitFor("the $entry sheet") { shown = screen.supportFragmentManager.find(sheet); shown?.view?.isShown == true }
            // Dismissed so the next round opens the menu and its sheet afresh.
            shown!!.dismiss()
        }
        // A second tap enters the room made, not a new one.
        Thread.sleep(600) // not a double tap (the button's guard counts real time)
        click(hall.dataBinding.titleTv)
        // The second title tap starts the room made before, with the same id.
        assertEquals(room, nextStarted(CylaRaActivity::class.java).getStringExtra("room_id"))
    }

    /** A background touched on the create page is marked in place of the first, and the room is made with it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun aBackgroundTouchedOnTheCreatePageIsMarkedAndTheRoomIsMadeWithIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signedIn("8140000156")
        click(hall().dataBinding.titleTv)
        val create = open(CylaRaCreateActivity::class.java)
        type(create.binding.tvRoomName, "Sea Den")
        val list = create.binding.rvRoomBackground
        // For rows 0 to 2, whether each background's border is visible, the mark of the picked
        // one.
        val marked = { (0 until 3).map { ((list.findViewHolderForAdapterPosition(it) as com.os.third_lib.adapter.viewholder.BaseDataBindingHolder<*>).dataBinding as os.social.android.databinding.CylaRaBackgroundItemBinding).borderImageView.isShown } }
        waitFor("the backgrounds") { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        // Before any touch the first background is marked.
        assertEquals(listOf(true, false, false), marked())
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView) // Sea
        waitFor("Sea marked") { marked() == listOf(false, true, false) }
        Thread.sleep(600) // not a double tap (the button's guard counts real time)
        tap(create.binding.btnStartRoom)
        val room = RoomModule.find(server.state(), nextStarted(CylaRaActivity::class.java).getStringExtra("room_id")!!)!!
        // The second background, position 1, is saved on the room as "2".
        assertEquals("2", room.bg)
    }

    /** A cover picked on the create page is uploaded, and the room is made with it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picked photo is decoded and compressed
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun aCoverPickedOnTheCreatePageIsTheNewRoomsCover() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signedIn("8140000197")
        click(hall().dataBinding.titleTv)
        val create = open(CylaRaCreateActivity::class.java)
        type(create.binding.tvRoomName, "Cover Den")
        click(create.binding.ivRoomCover)
        // A 64 x 48 px PNG written to the cache dir stands as the picked photo.
        val photo = java.io.File(create.cacheDir, "cover.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the album's picker, answered here
        // Answers the pending picker request with the photo's file URI, as the album would.
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // A non-empty upload file name shows the upload finished.
        waitFor("the cover uploaded") { create.uploadModel?.fileName.orEmpty().isNotEmpty() }
        Thread.sleep(600) // not a double tap (the button's guard counts real time)
        tap(create.binding.btnStartRoom)
        val room = RoomModule.find(server.state(), nextStarted(CylaRaActivity::class.java).getStringExtra("room_id")!!)!!
        // The room's cover is the uploaded file name.
        assertEquals(create.uploadModel!!.fileName, room.cover)
    }

    @Test
    fun myEventsOfTheEventsTabListTheEventsIHostOnTheirTab() {
        // Two events: one hosted by me, one by another user.
        val me = signedIn("8140000056")
        RoomModule.event(server.state(), "0", me.id, "My Quiz")
        RoomModule.event(server.state(), "0", server.state().newUser().id, "Karaoke")
        val mine = myEvents()
        // Position 1 of My events' pager, the tab holding my events.
        mine.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        var created: CylaRaCustomEventPageFragment? = null
        runCatching { waitFor("my events") {
            // The page for event type 4 is the one whose list is checked.
            created = mine.supportFragmentManager.fragments.filterIsInstance<CylaRaCustomEventPageFragment>().firstOrNull { it.tabData?.eventType == 4 }
            created?.dataBinding?.pageView?.adapter?.data?.isNotEmpty() == true
        } }.onFailure { throw AssertionError("${mine.supportFragmentManager.fragments.map { (it as? CylaRaCustomEventPageFragment)?.tabData }}", it) }
        assertEquals(listOf("My Quiz"), created!!.dataBinding.pageView.adapter.data.map { (it as CylaRaCustomEventRoom).title })
    }

    /** The hall's events tab, then its My events. */
    private fun myEvents(): CylaRaMyCustomEventActivity {
        // Position 3 is the Events tab; its action view's My events opens the page.
        val hall = hall()
        hall.dataBinding.viewPager.currentItem = 3
        var events: CustomEventRoomFragment? = null
        waitFor("the events tab") { events = hall.childFragmentManager.fragments.filterIsInstance<CustomEventRoomFragment>().firstOrNull { it.isResumed }; events != null }
        click(events!!.dataBinding.actionView.binding.myEventTv)
        return open(CylaRaMyCustomEventActivity::class.java)
    }

    /** Create on my events (from the events tab) opens the page where an event of my room is created. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun createOnMyEventsOpensTheEventCreatePage() {
        val me = signedIn("8140000158")
        // My room exists first, as the event is made for it.
        RoomModule.create(server.state(), me.id, "My Den", null)
        val mine = myEvents()
        val create = mine.findViewById<os.social.android.cylara.view.CylaRaCustomEventActionView>(R.id.actionView)!!.binding.createEventBg
        tap(create)
        // The create page opens in the app's browser on a URL containing activity-room/create.
        assertEquals(true, nextStarted(os.social.android.browser.BrowserActivity::class.java).getStringExtra("url").orEmpty().contains("activity-room/create"))
    }

    @Test
    fun myRoomsSettingsFromTheHallShowItsTypeLabelAndMicModeAtOnce() {
        // Cleared so the test sees the config loaded fresh.
        CylaRaCenter.roomConfig = null // a new process has loaded none
        val me = signedIn("8140000055")
        RoomModule.create(server.state(), me.id, "My Den", null)
        val hall = hall()
        waitFor("my room in the list") { hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().any { it.adapter.data.isNotEmpty() } }
        // The app's config must hold agora_id before the room is entered.
        waitFor("the app's config") { ConfigCenter.getConfig().list["agora_id"] != null }
        // measure(0, 0) passes UNSPECIFIED specs; the layout then fixes 1000 x 2000 px so row 0
        // exists.
        val rows = hall.childFragmentManager.fragments.filterIsInstance<CylaRaFragment>().first().dataBinding.rvRoom.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val room = open(CylaRaActivity::class.java)
        // Waits for the room screen to show my room's name.
        waitFor("my room") { room.requireBinding().roomNameTV.text.toString() == "My Den" }
        click(room.requireBinding().clRoomInfo)
        waitFor("the room's sheet") { room.detailDialog?.isShow == true }
        click(room.detailDialog!!.binding.tvRoomSetting)
        val settings = open(CylaRaSettingActivity::class.java)
        // Blank texts are dropped so only each row's title and value are compared.
        assertEquals(listOf("Room type", "Chat"), texts(settings.binding.partType).filter { it.isNotBlank() })
        assertEquals(listOf("Room label", "Chat"), texts(settings.binding.partLabel).filter { it.isNotBlank() })
        // Advances the main looper clock 600 ms so the mic tap is not a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // not a double tap
        click(settings.binding.partMic)
        val root = settings.window.decorView as android.view.ViewGroup
        var sheet: CylaRaChangeMicModeDialog? = null
        // The sheet is a view added to the settings window's decor, found by its class.
        waitFor("the mic-mode sheet") { sheet = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CylaRaChangeMicModeDialog>().firstOrNull(); sheet?.isShow == true }
        // Laid out so its rows exist to be read.
        val modes = sheet!!.findViewById<RecyclerView>(R.id.rvRoomModel)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // The first mic mode is shown selected as soon as the sheet opens.
        assertEquals(true, modes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSelect)!!.isSelected)
        val lines = androidx.databinding.DataBindingUtil.findBinding<os.social.android.databinding.DialogCylaRaMicModeBinding>(modes)!!
        // Both divider views are bound in the sheet's layout.
        assertEquals(listOf(R.id.v_line, R.id.a_line), listOf(lines.vLine.id, lines.aLine.id))
    }

    /** A room sub tab made on its own, without a sub tab view to inflate into, shows its tab's name. */
    @Test
    fun aSubTabInflatedOnItsOwnShowsItsTab() {
        // Inflated with no parent, straight from the application context.
        val tab = os.social.android.databinding.CylaRaViewTabSubBinding.inflate(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication())).rootView
        tab.setData(os.social.android.main.data.RoomTab(name = "Music"))
        assertEquals("Music", tab.binding.labelText.text.toString())
    }

    /** A room config with no labels still opens the create screen, with no label picked. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun createOpensWithoutRoomLabels() {
        signedIn("8140000196")
        val saved = os.social.android.rtc.CylaRaCenter.roomConfig
        // An empty CylaRaConfig stands for a config without labels.
        os.social.android.rtc.CylaRaCenter.roomConfig = os.social.android.request.data.cylara.CylaRaConfig()
        try {
            val create = Robolectric.buildActivity(CylaRaCreateActivity::class.java).setup().get()
            // No label is picked and the label text is empty.
            assertEquals(null, create.selectedLabel)
            assertEquals("", create.binding.labelTV.text.toString())
        } finally {
            // The saved config is put back even on failure, so later tests in the process see it.
            os.social.android.rtc.CylaRaCenter.roomConfig = saved
        }
    }
}

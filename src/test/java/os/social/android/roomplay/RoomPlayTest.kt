package os.social.android.roomplay

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import os.social.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.signedOut
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.AccountTestSupport.tap
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.activity.InviteRelationsActivity
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.databinding.CylaRaDialogRedPacketListBinding
import os.social.android.databinding.LayoutCylaRaMicBinding
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.browser.BrowserDialog
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.config.ConfigCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.rooms.chatTexts
import os.social.widget.refresh.constant.RefreshState
import os.social.widget.refresh.SmartRefreshLayout
import stubserver.RoomPlayModule
import stubserver.State
import stubserver.WalletModule

/**
 * Room play from inside a room entered by its link: the menu's lucky bag and PK entries, a PK scored
 * by gifts, a room invitation, and the game center (its route) loading a game through the SUD stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPlayTest : StubServerTest() {
    private val state: State get() = server.state()
    private val play get() = state.ext(RoomPlayModule.Data::class.java) { RoomPlayModule.Data() }
    private val wallet get() = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }

    /** Signed in with [coins], inside the new user's own room, entered the app's way (its link). */
    private fun inRoom(phone: String, coins: Long, vararg others: String): Pair<State.User, CylaRaActivity> {
        signedOut()
        val me = signedInByPhone(state, phone)
        wallet.wallet(me.id).coins = coins
        val (roomId, _) = RoomPlayModule.seedRoom(state, me.id, "Lucky room", *others)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        imConnected()
        // The room needs the app's settings (its voice engine id), which the home screen loads.
        waitFor("the app's settings") { ConfigCenter.getConfig().list["agora_id"] != null }
        DispatchCenter.jumpToUri(main, "oschat://social.app/room?room_id=$roomId")
        val room = open(CylaRaActivity::class.java)
        waitFor("the room to be entered") { CylaRaCenter.roomInfo.profile.roomId == roomId }
        return me to room
    }

    private inline fun <reified T : Fragment> CylaRaActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The room menu (the "more" button) and its entry [position] (lucky bag, PK, events). */
    private fun menu(room: CylaRaActivity, position: Int) {
        click(room.bindingOrNull()!!.moreIV)
        waitFor("the menu entries") { room.functionalAreaDialog?.adapter?.itemCount == 3 }
        clickItem(room.functionalAreaDialog!!.binding.interactiveRv, position)
    }

    /** The lucky bag entry, the default choice (first amount, count and time) sent. */
    private fun sendDefaultPacket(room: CylaRaActivity) {
        menu(room, 0)
        waitFor("the send sheet") { room.shown<CylaRaRedPacketSendDialog>()?.getSafeBinding()?.getOrNull()?.amountRv?.adapter?.itemCount == 3 }
        click(room.shown<CylaRaRedPacketSendDialog>()!!.getSafeBinding().getOrThrow().sendIv)
    }

    @Test
    fun aLuckyBagSentFromTheMenuTakesTheSendersCoinsAndShowsTheEntry() {
        val (me, room) = inRoom("5550301", 1000)
        sendDefaultPacket(room)
        waitFor("the sent toast") { lastToast() == "Sent" }
        assertEquals(100L, play.packets.values.single { it.roomId == room.roomId }.coins)
        assertEquals(900L, wallet.wallet(me.id).coins)
        waitFor("the red packet entry") { room.bindingOrNull()!!.redPacketEntryView.visibility == View.VISIBLE }
        // The room's IM message puts the packet in the room chat.
        val packet = play.packets.values.single { it.roomId == room.roomId }
        waitFor("the red packet in the chat") { packet.content in chatTexts(room) }
    }

    @Test
    fun aLuckyBagGoesOutForTheAmountCountAndTimeTapped() {
        val (me, room) = inRoom("5550308", 700)
        menu(room, 0)
        waitFor("the send sheet") { room.shown<CylaRaRedPacketSendDialog>()?.getSafeBinding()?.getOrNull()?.amountRv?.adapter?.itemCount == 3 }
        val sheet = room.shown<CylaRaRedPacketSendDialog>()!!.getSafeBinding().getOrThrow()
        // 500 coins, 10 receivers, opening in 1 min.
        clickItem(sheet.amountRv, 1)
        clickItem(sheet.receiverNumberRv, 1)
        clickItem(sheet.timeRv, 1)
        click(sheet.sendIv)
        waitFor("the sent toast") { lastToast() == "Sent" }
        val packet = play.packets.values.single { it.roomId == room.roomId }
        assertEquals(500L, packet.coins)
        assertEquals(10L, packet.num)
        assertEquals(60L, packet.opensAt - packet.distributedAt)
        assertEquals(200L, wallet.wallet(me.id).coins)
    }

    /** The room's red packet entry, shown once the default packet is sent. */
    private fun packetEntry(room: CylaRaActivity): View {
        sendDefaultPacket(room)
        val entry = room.bindingOrNull()!!.redPacketEntryView
        waitFor("the red packet entry") { entry.visibility == View.VISIBLE }
        return entry
    }

    @Test
    fun aLuckyBagTappedInTheRoomIsGrabbedFromItsListAndPaysOneShare() {
        val (me, room) = inRoom("5550307", 1000)
        val entry = packetEntry(room)
        click(entry)
        var pager: ViewPager2? = null
        waitFor("the list sheet") { pager = room.shown<CylaRaRedPacketListDialog>()?.getSafeBinding()?.getOrNull()?.viewPager; pager?.adapter?.itemCount == 1 }
        val pages = pager!!.getChildAt(0) as RecyclerView
        pages.measure(0, 0); pages.layout(0, 0, 1000, 1000)
        val card = pages.findViewHolderForAdapterPosition(0)!!.itemView
        click(card.findViewById<View>(R.id.coverImage)!!)
        // The bag hides its face and plays its opening before it is grabbed.
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.contentGroup)!!.visibility)
        // 100 coins for 5: one share of 20 back to the grabber, shown on the result sheet.
        var result: CylaRaRedPacketResultDialog? = null
        waitFor("the result sheet") { result = room.shown(); result?.getSafeBinding()?.isSuccess == true }
        assertEquals("Coins x20", result!!.getSafeBinding().getOrThrow().amountTv.text.toString())
        assertEquals(920L, wallet.wallet(me.id).coins)
        assertTrue(room.shown<CylaRaRedPacketListDialog>() == null)
    }

    /** Pulls [layout]'s list up past its end, as a finger does, so that it loads more. */
    private fun pullUp(layout: SmartRefreshLayout) {
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        val list = layout.getChildAt(0) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        layout.measure(exactly, exactly); layout.layout(0, 0, 1000, 1000)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 850f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            MotionEvent.obtain(t, t, action, 500f, y, 0).also { layout.dispatchTouchEvent(it); it.recycle() }
        }
    }

    /** A guest's 20-share bag, grabbed by eleven others before me: its result lists ten, and pulling up loads the other two once. */
    @Test
    fun aLuckyBagsResultLoadsItsNextPageOnce() {
        val guests = (0..11).map { state.newUser().apply { registered = true }.id }
        val (_, room) = inRoom("5550311", 0, *guests.toTypedArray())
        val ids = """"room_id":"${room.roomId}","sid":"${room.sessionId}""""
        wallet.wallet(guests[0]).coins = 1000
        api(server, guests[0], "room/hand_out_red_envelopes", "{$ids,\"coin\":1000,\"num\":20,\"collection_time\":0}")
        val packet = play.packets.values.single { it.roomId == room.roomId }
        guests.drop(1).forEach { api(server, it, "room/receive_red_envelopes", "{$ids,\"red_envelope_id\":\"${packet.id}\"}") }
        val entry = room.bindingOrNull()!!.redPacketEntryView
        waitFor("the red packet entry") { entry.visibility == View.VISIBLE }
        click(entry)
        var pager: ViewPager2? = null
        waitFor("the list sheet") { pager = room.shown<CylaRaRedPacketListDialog>()?.getSafeBinding()?.getOrNull()?.viewPager; pager?.adapter?.itemCount == 1 }
        val pages = pager!!.getChildAt(0) as RecyclerView
        pages.measure(0, 0); pages.layout(0, 0, 1000, 1000)
        click(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.coverImage)!!)
        var result: CylaRaRedPacketResultDialog? = null
        waitFor("the result's first page") { result = room.shown(); result?.getSafeBinding()?.getOrNull()?.receiversRv?.adapter?.itemCount == 10 }
        val binding = result!!.getSafeBinding().getOrThrow()
        pullUp(binding.refreshLayout)
        waitFor("the next page") { binding.receiversRv.adapter!!.itemCount == 12 && binding.refreshLayout.state == RefreshState.None }
        pullUp(binding.refreshLayout)
        assertEquals(RefreshState.Loading, binding.refreshLayout.state)
        waitFor("the end of the list") { binding.refreshLayout.state == RefreshState.None }
        assertEquals(12, binding.receiversRv.adapter!!.itemCount)
    }

    @Test
    fun theLuckyBagListClosesFromItsCloseIconAndFromAroundThePager() {
        val (_, room) = inRoom("5550310", 1000)
        val entry = packetEntry(room)
        for (tap in listOf<(CylaRaDialogRedPacketListBinding) -> View>({ it.closeIv }, { it.root })) {
            click(entry)
            var sheet: CylaRaDialogRedPacketListBinding? = null
            waitFor("the list sheet") { sheet = room.shown<CylaRaRedPacketListDialog>()?.getSafeBinding()?.getOrNull(); sheet?.viewPager?.adapter?.itemCount == 1 }
            click(tap(sheet!!))
            waitFor("the sheet closed") { room.shown<CylaRaRedPacketListDialog>() == null }
            Thread.sleep(600) // the entry's next tap is not a double tap
        }
    }

    @Test
    fun aLuckyBagTheWalletCannotPayForIsRefused() {
        val (me, room) = inRoom("5550304", 50)
        sendDefaultPacket(room)
        waitFor("the balance toast") { lastToast() == "Insufficient balance" }
        assertTrue(play.packets.values.none { it.roomId == room.roomId })
        assertEquals(50L, wallet.wallet(me.id).coins)
    }

    @Test
    fun aPkStartedFromTheMenuRunsOnTheServerAndClosesTheSheet() {
        val (_, room) = inRoom("5550305", 0)
        menu(room, 1)
        waitFor("the PK start sheet") { room.shown<CylaRaPkStartConfigDialog>()?.getSafeBinding()?.getOrNull()?.durationRv?.adapter?.itemCount == 3 }
        val sheet = room.shown<CylaRaPkStartConfigDialog>()!!.getSafeBinding().getOrThrow()
        // The red team (the list offers no team first, then red and blue).
        clickItem(sheet.teamRv as RecyclerView, 1)
        click(sheet.confirmText)
        waitFor("the PK on the server") { play.pks.size == 1 }
        assertEquals(1, play.pks.values.single().ownerTeam)
        waitFor("the start sheet to close") { room.shown<CylaRaPkStartConfigDialog>() == null }
        // The room's IM message (PK started) shows the PK bar, and the PK's backdrop behind the 9 seats' lower two thirds.
        waitFor("the PK bar") { room.pkFeature.pkView?.isShown == true }
        val backdrop = room.pkFeature.pkBackgroundView!!
        waitFor("the PK backdrop") { backdrop.drawable != null && backdrop.isShown }
        assertEquals(R.drawable.audio_room_bg_pk_1, shadowOf(backdrop.drawable).createdFromResId)
    }

    /** Mia's lucky bag, grabbed: its result offers to say thanks, and the button sends her the rebate gift, shown in the room's chat, and closes. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = os.social.android.rooms.PHONE)
    fun sayThanksOnALuckyBagsResultSendsTheRebateGift() {
        val mia = state.newUser().apply { registered = true; profile["nickname"] = "Mia" }.id
        val (me, room) = inRoom("5550313", 0, mia)
        wallet.wallet(mia).coins = 500
        api(server, mia, "room/hand_out_red_envelopes", """{"room_id":"${room.roomId}","sid":"${room.sessionId}","coin":500,"num":5,"collection_time":0}""")
        val entry = room.bindingOrNull()!!.redPacketEntryView
        waitFor("the red packet entry") { entry.visibility == View.VISIBLE }
        click(entry)
        var pager: ViewPager2? = null
        waitFor("the list sheet") { pager = room.shown<CylaRaRedPacketListDialog>()?.getSafeBinding()?.getOrNull()?.viewPager; pager?.adapter?.itemCount == 1 }
        val pages = (pager!!.getChildAt(0) as RecyclerView).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        click(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.coverImage)!!)
        var result: CylaRaRedPacketResultDialog? = null
        waitFor("the result sheet") { result = room.shown(); result?.view?.let { withText(it, "Say thanks") }?.isShown == true }
        val sheet = result!!.getSafeBinding().getOrThrow()
        // Its word readable on the button: the gift beside it fits inside the button.
        assertTrue(sheet.confirmTv.compoundDrawablesRelative[2]!!.bounds.height() < sheet.confirmIv.height)
        tap(sheet.confirmIv)
        waitFor("the rebate gift sent and the sheet closed") { me.id in play.packets.values.single().rebated && room.shown<CylaRaRedPacketResultDialog>() == null }
        assertEquals(wallet.gifts.minOf { it.price }, wallet.wallet(mia).points)
        waitFor("the gift in the room's chat") { "x1" in chatTexts(room) }
    }

    /** Mia, on a seat, has points from gifts before the host's PK: the PK starts her seat at 0, and it counts only the PK's gifts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = os.social.android.rooms.PHONE)
    fun aPkStartsTheSeatsAtZeroAndCountsOnlyItsGifts() {
        val mia = state.newUser().apply { registered = true; profile["nickname"] = "Mia" }.id
        val (me, room) = inRoom("5550315", 99 * 20, mia)
        val ids = """"room_id":"${room.roomId}","sid":"${room.sessionId}""""
        api(server, mia, "room/up_mic", "{$ids,\"pos\":1}")
        val hearts = { n: Int -> api(server, me.id, "gift/v1/send_gift", """{$ids,"gift_id":"g_heart","num":$n,"to_uids":["$mia"],"scene":"group"}""") }
        val seat = { ((room.bindingOrNull()!!.rvMic.findViewHolderForAdapterPosition(1) as? BinderVBHolder)?.vb as? LayoutCylaRaMicBinding)?.statusText?.text?.toString() }
        hearts(10)
        waitFor("Mia's 990 points") { seat() == "990" }
        api(server, me.id, "room/start_room_pk", "{$ids,\"time_long\":\"300\",\"owner_team\":1}")
        waitFor("the PK bar") { room.pkFeature.pkView?.isShown == true }
        waitFor("Mia's seat at 0") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); seat() == "0" }
        hearts(1)
        waitFor("the PK's one heart on Mia's seat") { seat() == "99" }
    }

    /** Ava, wearing her car, enters the room: its effect plays and her entry banner (her name, its words) shows. */
    @Test
    fun aMemberArrivingByCarShowsHerEntryBanner() {
        val ava = state.newUser().apply { registered = true; profile["nickname"] = "Ava" }.id
        val (_, room) = inRoom("5550314", 0)
        api(server, ava, "member/v1/outfit_activate", """{"id":"PropTypeRide_1"}""")
        api(server, ava, "room/enter", """{"room_id":"${room.roomId}","sid":"${room.sessionId}"}""")
        val banner = room.bindingOrNull()!!.enterRoomView
        waitFor("her entry banner") { banner.isShown && banner.binding.nameText.text.toString() == "Ava" }
        assertEquals("arrived by Ride 1", banner.binding.descText.text.toString())
    }

    /** Mia (red half of the seats) and Noah (blue half) send gifts in the host's PK: the bar (its scores readable as the lead changes) and the ranking show them; at its end time the result shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // scores measured as drawn
    fun aPkScoredByGiftsOnBothSidesEndsWithItsResult() {
        val (mia, noah) = listOf("Mia", "Noah").map { name -> state.newUser().apply { registered = true; profile["nickname"] = name }.id }
        val (me, room) = inRoom("5550308", 0, mia, noah)
        val ids = """"room_id":"${room.roomId}","sid":"${room.sessionId}""""
        api(server, mia, "room/up_mic", "{$ids,\"pos\":1}")
        api(server, noah, "room/up_mic", "{$ids,\"pos\":5}")
        api(server, me.id, "room/start_room_pk", "{$ids,\"time_long\":\"300\",\"owner_team\":1}")
        waitFor("the PK bar") { room.pkFeature.pkView?.isShown == true }
        wallet.wallet(mia).coins = 99 * 11
        wallet.wallet(noah).coins = 99 * 100
        val bar = room.pkFeature.pkView!!.binding
        // Red leads, then blue (red's share at the bar's floor): the spark at the shares' edge stays clear of both scores.
        val (left, right) = bar.progressContainer.binding.run { leftScoreText to rightScoreText }
        for ((from, hearts, scores) in listOf(Triple(mia, 11, "1,089:0"), Triple(noah, 100, "1,089:9,900"))) {
            api(server, from, "gift/v1/send_gift", """{"gift_id":"g_heart","num":$hearts,"to_uids":["${me.id}"],"room_id":"${room.roomId}"}""")
            waitFor("red and blue $scores on the bar") { "${left.text}:${right.text}" == scores }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the bar's move ends
            val spark = bar.progressContainer.binding.run { if (leftSparkView.isShown) leftSparkView else rightSparkView }
            for (score in listOf(left, right)) assertTrue("$scores: the spark clear of ${score.text}", spark.x >= score.x + score.width || spark.x + spark.width <= score.x)
        }
        clickItem(bar.leftList, 0)
        var rank: CylaRaPkContributorsRankDialog? = null
        waitFor("Mia in the ranking") { rank = room.shown(); rank?.view?.let { withText(it, "Mia") } != null }
        click(rank!!.getBinding().getOrThrow().closeIv)

        // The PK's time runs out: the server ends it with its result (blue won, Noah the MVP).
        synchronized(state) { play.pks[room.roomId]!!.endTime = System.currentTimeMillis() / 1000 }
        waitFor("the result") { rank = room.shown(); rank?.getBinding()?.getOrNull()?.confirmTv?.isShown == true }
        assertTrue(withText(rank!!.view!!, "Noah") != null)
        assertTrue(play.pks[room.roomId]!!.ended)
        assertEquals(View.GONE, room.pkFeature.pkView!!.visibility)
        // The host's button on the result closes it (and offers the next PK).
        click(rank!!.getBinding().getOrThrow().confirmTv)
        waitFor("the result closed") { room.shown<CylaRaPkContributorsRankDialog>() == null }
    }

    /** The room's share button invites one the host follows into the room: Lena gets the invitation in their chat. */
    @Test
    fun aFriendInvitedFromTheRoomGetsTheRoomInvitation() {
        val lena = state.newUser().apply { registered = true; profile["nickname"] = "Lena" }.id
        val (me, room) = inRoom("5550309", 0)
        api(server, me.id, "relation/v1/follow", """{"userid":"$lena"}""")
        click(room.bindingOrNull()!!.topShareIv)
        val invite = open(InviteRelationsActivity::class.java)
        invite.binding.vpRelations.currentItem = 2
        waitFor("Lena among those followed") { withText(invite.binding.vpRelations, "Lena") != null }
        click(rowOf(withText(invite.binding.vpRelations, "Lena")!!))
        waitFor("the invitation sent") { lastToast() == invite.getString(R.string.family_invite_sent) }
        val sent = state.chat(me.id, lena).messages.single()
        assertEquals(106074, sent.contentType)
        assertTrue(sent.content.contains("\"room_id\":\"${room.roomId}\""))
        assertTrue(state.pending(lena).containsValue(sent))
    }

    @Test
    fun aGameChosenInTheGameCenterLoadsInTheRoomThroughTheSdk() {
        val (_, room) = inRoom("5550306", 0)
        // The room loads its game list on entry without opening the game center; a link to the game route opens it.
        waitFor("the room's game list") { room.gameList?.list?.size == 2 }
        assertTrue(room.gameCenterDialog == null)
        // Its two rankings open as pages over the room, each in place of the game center.
        for (page in listOf("user-rank", "room-rank", null)) {
            DispatchCenter.jumpToUri(room, "osdialog://social.app/game")
            waitFor("the game center") { room.gameCenterDialog?.isShow == true }
            val center = room.gameCenterDialog!!.binding
            if (page == null) break
            click(if (page == "user-rank") center.userRankClickView else center.roomRankContainer)
            var browser: BrowserDialog? = null
            waitFor("the $page page") { browser = room.shown(); browser?.arguments?.getString("url")?.endsWith("/game/$page") == true && room.gameCenterDialog?.isShow != true }
            browser!!.dismiss()
            waitFor("the page closed") { room.shown<BrowserDialog>() == null }
        }
        clickItem(room.gameCenterDialog!!.binding.rvGame, 1)
        var game: CylaRaGameFragment? = null
        waitFor("the game view") { game = room.shown(); game?.dataBindingOrNull?.gameViewParent?.childCount == 1 }
        assertEquals(play.gameList[1]["mg_id"], game!!.gameId)
    }
}

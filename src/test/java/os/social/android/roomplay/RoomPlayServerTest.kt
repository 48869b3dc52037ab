/*
 * Tests of the red packet and PK view models against the stub server's `RoomPlayModule` data. Each
 * test signs a user in, seeds a room with `seedRoom` and, for packets, puts a `Packet` straight
 * into the server state. The view model's result flow is collected with `seen` before any call is
 * made. `waitFor` then polls the collected list, because results arrive on the main looper.
 * Assertions read the view model's results and the server's wallet and play data, so each check
 * covers both the client's answer and the server's state.
 */
package os.social.android.roomplay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.signedOut
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.data.CylaRaPkStartParam
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.viewmodel.CylaRaPkViewModel
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketViewModel
import stubserver.RoomPlayModule
import stubserver.State
import stubserver.WalletModule

/**
 * Room red packets and PK through their view models against the server: a grab moves one share
 * into the grabber's coins (once) and the result sheet shows it; a packet not open yet is refused;
 * a PK needs a manager, a team and no PK running, and ends when the host ends it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPlayServerTest : StubServerTest() {
    /**
     * These getters read `server.state()` on every access, and `ext` creates the module data the
     * first time it is requested.
     */
    private val state: State get() = server.state()
    private val play get() = state.ext(RoomPlayModule.Data::class.java) { RoomPlayModule.Data() }
    private val wallet get() = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }

    /** Everything [flow] emits from now on. */
    private fun <T> ViewModel.seen(flow: Flow<T>): List<T> =
        mutableListOf<T>().also { seen -> CoroutineScope(Dispatchers.Main).launch { flow.collect { seen += it } } }

    /** A packet of [coins] for [num] people in [roomId], opening in [opensIn] seconds. */
    private fun packet(roomId: String, sender: String, coins: Long, num: Long, opensIn: Long) = RoomPlayModule.Packet().apply {
        // Times are in epoch seconds.
        val now = System.currentTimeMillis() / 1000
        // The id includes the current packet count, so each packet added to this state gets a new
        // id.
        id = "rp-$roomId-${play.packets.size}"; this.roomId = roomId; this.sender = sender; content = "Good luck"
        // No coins are taken when the packet is created; the packet closes 600 s after it opens.
        this.coins = coins; coinsLeft = coins; this.num = num; distributedAt = now; opensAt = now + opensIn; expiresAt = opensAt + 600
        // Adding the packet to the server's map is what makes it available to the server.
        play.packets[id] = this
    }

    @Test
    fun aGrabTakesOneShareOnceAndTheResultSheetShowsIt() {
        signedOut()
        val sender = state.newUser().apply { registered = true; profile["nickname"] = "Mia" }
        val me = signedInByPhone(state, "5550401")
        // `seedRoom` returns the room id and session id, with me as a member.
        val (roomId, sid) = RoomPlayModule.seedRoom(state, sender.id, "Lucky room", me.id)
        // 100 coins for 4 people, opening at once.
        val p = packet(roomId, sender.id, 100, 4, 0)
        val vm = CylaRaRedPacketViewModel()
        val results = vm.seen(vm.openResultFlow)

        vm.openRedPacket(CylaRaRedPacket(id = p.id), roomId, sid)
        waitFor("the open result") { results.isNotEmpty() }
        val response = results.single().getOrThrow()
        // 100 / 4 = 25 coins per share, returned as a string.
        assertEquals("25", response.mineCoin)
        assertEquals(p.id, response.redPacket?.id)
        assertEquals(25L, wallet.wallet(me.id).coins)
        // 100 − 25 leaves 75 coins in the packet.
        assertEquals(75L, p.coinsLeft)

        // A second tap gets the same answer and no second share.
        vm.openRedPacket(CylaRaRedPacket(id = p.id), roomId, sid)
        waitFor("the second result") { results.size == 2 }
        // The repeated grab still reports 25, and the wallet stays at 25.
        assertEquals("25", results[1].getOrThrow().mineCoin)
        assertEquals(25L, wallet.wallet(me.id).coins)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CylaRaRedPacketResultDialog.Launcher.show(activity, roomId, sid, false, response, null)
        // The dialog is found by the tag it is shown under.
        val sheet = activity.supportFragmentManager.findFragmentByTag("fragment_tag_audio_room_red_packet_result") as CylaRaRedPacketResultDialog
        // The binding only exists once the fragment has created its view, so the test waits for
        // it.
        waitFor("the result sheet") { sheet.getSafeBinding().isSuccess }
        val binding = sheet.getSafeBinding().getOrThrow()
        // The title uses the sender's nickname.
        assertEquals("Mia sent a lucky bag", binding.titleTv.text.toString())
        assertEquals("Coins x25", binding.amountTv.text.toString())
        assertEquals("Good luck", binding.contentTv.text.toString())
    }

    @Test
    fun aPacketThatIsNotOpenYetIsRefused() {
        signedOut()
        val sender = state.newUser().apply { registered = true }
        val me = signedInByPhone(state, "5550402")
        val (roomId, sid) = RoomPlayModule.seedRoom(state, sender.id, "Later room", me.id)
        // This packet opens in 300 s, so a grab now is too early.
        val p = packet(roomId, sender.id, 100, 4, 300)
        val vm = CylaRaRedPacketViewModel()
        val results = vm.seen(vm.openResultFlow)

        vm.openRedPacket(CylaRaRedPacket(id = p.id), roomId, sid)
        waitFor("the open result") { results.isNotEmpty() }
        // The failed grab moves no coins: the wallet stays at 0 and the packet keeps all 100.
        assertTrue(results.single().isFailure)
        assertEquals(0L, wallet.wallet(me.id).coins)
        assertEquals(100L, p.coinsLeft)
    }

    @Test
    fun aPkNeedsAManagerATeamAndNoOtherPkAndEndsWhenTheHostEndsIt() {
        signedOut()
        val me = signedInByPhone(state, "5550403")
        val (roomId, sid) = RoomPlayModule.seedRoom(state, me.id, "PK room", me.id)
        val vm = CylaRaPkViewModel()
        val configs = vm.seen(vm.pkConfigFlow)
        val starts = vm.seen(vm.startPkFlow)
        val ends = vm.seen(vm.finishPkFlow)

        vm.tryGetPkConfig(CylaRaCommonParam(roomId, sid))
        waitFor("the PK durations") { configs.isNotEmpty() }
        // The config lists three durations.
        assertEquals(listOf("5 min", "10 min", "15 min"), configs.single().list?.map { it.timeText })

        // No team chosen: refused.
        vm.startPk(CylaRaPkStartParam(roomId, sid, "300", CylaRaPkTeam.NONE_TEAM.team))
        waitFor("the refused start") { starts.size == 1 }
        assertTrue(starts[0].isFailure)
        // The refused start leaves the server with no PK.
        assertTrue(play.pks.isEmpty())

        vm.startPk(CylaRaPkStartParam(roomId, sid, "300", CylaRaPkTeam.RED_TEAM.team))
        waitFor("the start") { starts.size == 2 }
        assertTrue(starts[1].isSuccess)
        val pk = play.pks.values.single()
        // The PK records the team chosen at start.
        assertEquals(CylaRaPkTeam.RED_TEAM.team, pk.ownerTeam)

        // One PK a room.
        vm.startPk(CylaRaPkStartParam(roomId, sid, "300", CylaRaPkTeam.BLUE_TEAM.team))
        waitFor("the second start") { starts.size == 3 }
        // A second start while the first PK is running fails.
        assertTrue(starts[2].isFailure)

        vm.finishPk(CylaRaPkCommonParam(roomId, sid, pk.id))
        waitFor("the end") { ends.isNotEmpty() }
        assertTrue(ends.single().isSuccess)
        // `ended` is read from the server's PK object.
        assertTrue(pk.ended)
    }
}

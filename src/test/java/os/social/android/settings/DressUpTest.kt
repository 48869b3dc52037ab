package os.social.android.settings

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.setting.activity.SettingOutfitActivity
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.setting.fragment.VehicleFragment
import stubserver.SettingsModule

/** Dress-up (job 92) as the Me tab's "Dress up" row opens it, for a user signed in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DressUpTest : StubServerTest() {
    @Before
    fun start() = AccountTestSupport.signedOut()

    private fun owned(uid: String) = server.state().ext(SettingsModule.Outfits::class.java) { SettingsModule.Outfits() }.owned[uid]!!

    /** The dress-up screen from the Me tab, its avatar frame page showing the two owned frames. */
    private fun frames(): Pair<SettingOutfitActivity, RecyclerView> {
        SignInSupport.tapOnMeTab("Dress up")
        val screen = open(SettingOutfitActivity::class.java)
        val frames = screen.findViewById<RecyclerView>(R.id.rvFrame)!!
        waitFor("the owned frames") { frames.adapter?.itemCount == 2 && frames.findViewHolderForAdapterPosition(0) != null }
        return screen to frames
    }

    /**
     * The first item of [list] on a dress-up [page] picked, then worn and taken off from the page's button: each
     * result reaches the server ([id] of the user [uid]), shows its toast and sets the button to what it does next.
     */
    private fun wearAndTakeOff(page: View, list: RecyclerView, uid: String, id: String) {
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val wear = page.findViewById<Button>(R.id.btnWear)!!
        assertEquals("Wear", wear.text.toString())
        tap(wear)
        waitFor("$id worn") { lastToast() == "Successfully worn" }
        assertEquals(true, owned(uid)[id]!!["is_activate"])
        assertEquals("Take off", wear.text.toString())
        Thread.sleep(500) // the button takes one tap in half a second
        tap(wear)
        waitFor("$id taken off") { lastToast() == "Cancel wearing successfully" }
        assertEquals(false, owned(uid)[id]!!["is_activate"])
        assertEquals("Wear", wear.text.toString())
    }

    @Test
    fun aPickedFrameIsWornAndTakenOffFromTheWearButton() {
        val me = SignInSupport.signIn(server)
        val (screen, frames) = frames()
        wearAndTakeOff(screen.window.decorView, frames, me.id, "PropTypeAvatarFrame_1")
    }

    @Test
    fun aPickedVehicleAndBubbleAreWornAndTakenOffFromTheirPages() {
        val me = SignInSupport.signIn(server)
        val (screen, _) = frames()
        for ((tab, kind) in listOf("Vehicle" to VehicleFragment::class.java, "Chat bubble" to ChatBubbleFragment::class.java)) {
            SignInSupport.tapText(screen.binding.stlOutfit, tab)
            var page: View? = null
            waitFor("the $tab page") { page = screen.supportFragmentManager.fragments.firstOrNull { kind.isInstance(it) }?.view; page?.isShown == true }
            val list = page!!.findViewById<RecyclerView>(R.id.rvFrame)!!
            waitFor("the owned ${tab}s") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
            wearAndTakeOff(page!!, list, me.id, if (kind == VehicleFragment::class.java) "PropTypeRide_1" else "PropTypeChatBubbles_1")
        }
    }

    @Test
    fun wearWithNothingChosenJustClosesThePage() {
        val me = SignInSupport.signIn(server)
        val (screen, _) = frames()
        click(screen.findViewById<Button>(R.id.btnWear)!!)
        waitFor("the page closed") { screen.isFinishing }
        assertEquals(List(6) { false }, owned(me.id).values.map { it["is_activate"] })
    }
}

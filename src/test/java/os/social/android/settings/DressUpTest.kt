package os.social.android.settings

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
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.setting.activity.SettingOutfitActivity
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

    @Test
    fun aTappedFrameIsWornFromTheWearButton() {
        val me = SignInSupport.signIn(server)
        val (screen, frames) = frames()
        click(frames.findViewHolderForAdapterPosition(0)!!.itemView)
        val wear = screen.findViewById<Button>(R.id.btnWear)!!
        assertEquals("Take off", wear.text.toString())
        click(wear)

        waitFor("the first frame worn") { owned(me.id)["PropTypeAvatarFrame_1"]!!["is_activate"] == true }
        assertEquals(false, owned(me.id)["PropTypeAvatarFrame_2"]!!["is_activate"])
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

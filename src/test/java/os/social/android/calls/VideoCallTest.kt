package os.social.android.calls

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.chatWithNewUser
import os.social.android.calls.CallTestSupport.lines
import os.social.android.calls.CallTestSupport.pricePopup
import os.social.android.calls.CallTestSupport.shown
import os.social.android.line.activity.VideoLineActivity

/** Job 42, a paid video call from the chat's video button: the price, then the call screen inviting the other side. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest : StubServerTest() {
    @Test
    fun videoCallShowsItsPriceThenInvitesTheOtherSide() {
        val (_, _, chat) = chatWithNewUser(server.state(), "5550191", 500, "Rae")
        val call = pricePopup(chat, R.id.videoLineIV)
        assertEquals("120 coins/min", call.rootView.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        click(call)
        val screen = shown(VideoLineActivity::class.java).get()
        waitFor("the peer's name") { screen.binding.nicknameTV.text.toString() == "Rae" }
        assertEquals(screen.getString(R.string.inviting_the_other1), screen.binding.tipsTV?.text.toString())
        val line = lines(server.state()).values.single()
        assertEquals(0 to 2, line.state to line.type) // ringing, video
    }
}

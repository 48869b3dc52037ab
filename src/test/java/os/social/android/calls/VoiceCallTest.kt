/*
 * Voice calls placed from a chat and checked against a stub server. Each test creates a chat with
 * a new peer and gives the caller a chosen coin balance. It taps the chat's call button and then
 * the price popup, which shows 60 coins/min. The test plays the peer by posting to the server's
 * accept, reject and score endpoints, or by sending IM messages through say. Assertions read the
 * server's line records and wallets. A line's state is 0 while ringing, 2 once ended, and 1 while
 * an answered call goes on.
 */
package os.social.android.calls

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import app.webbridge.H5Urls
import os.social.android.browser.BrowserActivity
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.chatWithNewUser
import os.social.android.calls.CallTestSupport.closed
import os.social.android.calls.CallTestSupport.hangUpAfterConfirming
import os.social.android.calls.CallTestSupport.lineOf
import os.social.android.calls.CallTestSupport.lines
import os.social.android.calls.CallTestSupport.mainScreen
import os.social.android.calls.CallTestSupport.post
import os.social.android.calls.CallTestSupport.pricePopup
import os.social.android.calls.CallTestSupport.shown
import os.social.android.calls.CallTestSupport.wallet
import os.social.android.chat.ChatTestSupport.say
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.view.RechargePopupView
import os.social.android.databinding.FragmentChatGiftBinding
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.view.AudioLineFloatView
import os.social.android.rtc.LineCenter
import os.social.android.settings.SignInSupport

/** Job 41, a paid voice call from the chat's call button: the price popup, the ringing screen, a gift, hang-up, refusal no coins. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest : StubServerTest() {
    /**
     * The getter fetches the server state again on each use, so every read sees the stub server's
     * current data.
     */
    private val state get() = server.state()

    @Test
    fun theCallShowsItsPriceRingsThePeerAndHangingUpChargesNothing() {
        val (me, peer, chat) = chatWithNewUser(state, "5550182", 200, "Noa")
        val call = pricePopup(chat, R.id.audioLineIV)
        assertEquals("60 coins/min", call.rootView.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        click(call)
        val screen = shown(AudioLineActivity::class.java)
        // The chat activity finishes once the call goes through; the floating-window test depends
        // on this when it resumes the main screen.
        waitFor("the chat to close as the call goes through") { chat.isFinishing }
        val activity = screen.get()
        waitFor("the peer's name") { activity.binding.nicknameTV.text.toString() == "Noa" }
        // single fails if the server holds no line from this caller, or more than one.
        val line = lines(state).values.single { it.caller == me.id }
        assertEquals(me.id to peer.id, line.caller to line.callee)
        assertEquals(0, line.state) // ringing
        click(activity.binding.closeIV)
        waitFor("the call to end") { line.state == 2 }
        closed(screen)
        // The call was never answered, so the balance stays at its starting 200.
        assertEquals(200, wallet(state, me.id).coins)
    }

    @Test
    fun aCallNobodyAnswersEndsAtItsRingTimeout() {
        val (me, _, chat) = chatWithNewUser(state, "5550190", 200, "Tao")
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        val line = lineOf(state, me.id)
        // The clock runs on a second at a time until the server's 30 s ring timeout has passed and the app cancels the call.
        waitFor("the unanswered call to end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); line.state == 2 }
        closed(screen)
    }

    @Test
    fun theCallsMenuReportsThePeer() {
        val (me, peer, chat) = chatWithNewUser(state, "5550189", 200, "Sol", im = true)
        click(pricePopup(chat, R.id.audioLineIV))
        val activity = shown(AudioLineActivity::class.java).get()
        val line = lineOf(state, me.id)
        // call_type 1 marks a voice call here; the video tests post 2.
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":1}""")
        waitFor("the call's menu") { LineCenter.isJoinChannel && activity.binding.menuIV.isShown }
        click(activity.binding.menuIV)
        SignInSupport.tapText(activity.window.decorView, activity.getString(R.string.report_button))
        val page = nextStarted(BrowserActivity::class.java).getStringExtra("url")!!
        // The report URL must start with the voice-call report page and end with the peer's uid.
        assertTrue(page, page.startsWith(H5Urls.reportVoiceCallUrl) && page.endsWith("to-uid=${peer.id}"))
    }

    @Test
    fun aCallerShortOfOneMinuteIsToldTheBalanceIsInsufficient() {
        // A balance of 59 is one coin short of the 60-coin first minute.
        val (me, _, chat) = chatWithNewUser(state, "5550183", 59, "Ola")
        click(pricePopup(chat, R.id.audioLineIV))
        // The lambda looks the fragment up again on each call, because the sheet may not be added
        // when the wait begins.
        val offer = { (chat.supportFragmentManager.findFragmentByTag("RechargePopupView") as? RechargePopupView)?.view?.findViewById<TextView>(R.id.titleTV) }
        waitFor("the recharge offer over the chat") { offer()?.isShown == true }
        assertEquals("First recharge offer", offer()!!.text.toString())
        // The refusal happens before any call starts: the chat stays open, a toast explains it, no
        // line is created on the server and no coins are taken.
        assertFalse(chat.isFinishing)
        assertEquals(chat.getString(R.string.insufficient_balance), lastToast())
        assertTrue(lines(state).values.none { it.caller == me.id })
        assertEquals(59, wallet(state, me.id).coins)
    }

    @Test
    fun whenThePeerRefusesTheCallScreenCloses() {
        val (me, peer, chat) = chatWithNewUser(state, "5550184", 200, "Pia", im = true)
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        val line = lineOf(state, me.id)
        post(server, peer.id, "chat/call/reject", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":1,"reject_type":3}""")
        closed(screen)
        assertEquals(2, line.state)
        // The toast text is the failure message, so a refusal wrongly reported as a network error
        // shows what was toasted.
        assertFalse(lastToast().orEmpty(), lastToast() == chat.getString(R.string.no_network))
        assertEquals(200, wallet(state, me.id).coins)
    }

    @Test
    fun anAnsweredCallIsPaidByTheMinuteTakesAGiftAndTheCallerHangsUpAfterConfirming() {
        val (me, peer, chat) = chatWithNewUser(state, "5550187", 200, "Rio", im = true)
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        val line = lineOf(state, me.id)
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":1}""")
        waitFor("the call to start") { LineCenter.isJoinChannel && screen.get().binding.durationTV.isShown }
        // Answering charges the first minute at once: 200 − 60 = 140.
        assertEquals(140, wallet(state, me.id).coins)
        // The mic and the loudspeaker switch at a tap, their labels saying which way.
        val living = screen.get().livingBinding!!
        click(living.openCloseSpeakerIV)
        click(living.openCloseHFIV)
        // The first tap turns the mic off and the second turns the loudspeaker off, which leaves
        // both flags false.
        assertEquals(listOf(false, false), listOf(LineCenter.micOpened, LineCenter.speakerOn))
        assertEquals(listOf("Mic off", "Earpiece"), listOf(living.openCloseSpeakerTV, living.openCloseHFTV).map { it.text.toString() })
        // The server's low-balance notice (IM 115108) shows the payer a banner whose button opens the recharge screen.
        say(server, peer.id, me.id, """{"channel_name":"${line.channel}","deadlineSec":3}""", 115108)
        waitFor("the low-balance banner") { screen.get().insufficientBinding?.rechargeTv?.isShown == true }
        click(screen.get().insufficientBinding!!.rechargeTv)
        nextStarted(RechargeActivity::class.java)
        click(screen.get().livingBinding!!.giftIV)
        var panel: FragmentChatGiftBinding? = null
        waitFor("the gift panel") {
            val sheet = screen.get().supportFragmentManager.findFragmentByTag("LineGiftDialog")
            panel = sheet?.childFragmentManager?.fragments?.filterIsInstance<ChatGiftFragment>()?.singleOrNull()?.dataBindingOrNull
            // The panel is ready once it shows the 140 coins left after the first minute.
            panel?.balanceTv?.text?.toString() == "140"
        }
        SignInSupport.tapText(panel!!.root, "Hot")
        SignInSupport.tapText(panel!!.root, "Heart")
        click(panel!!.actionTv)
        // Sending the gift takes it from 140 to 41, so the gift costs 99 coins.
        waitFor("the gift's price taken") { panel!!.balanceTv.text.toString() == "41" }
        hangUpAfterConfirming(screen, screen.get().binding.closeIV, line)
        // The peer's 159 points come from the 60-coin minute plus the 99-coin gift.
        assertEquals(41L to 159L, wallet(state, me.id).coins to wallet(state, peer.id).points)
    }

    @Test
    fun aCallerWhoseCoinsCannotPayTheNextMinuteIsWarnedBySecondsUntilACoveringBalanceClearsIt() {
        // Starting at 100 coins, answering leaves 100 − 60 = 40, which is less than the next
        // 60-coin minute.
        val (me, peer, chat) = chatWithNewUser(state, "5550193", 100, "Ivo", im = true)
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        val line = lineOf(state, me.id)
        // Answered, the first minute is paid and 40 coins are left; the next minute costs 60, so at the callee's
        // earnings poll the server warns.
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":1}""")
        waitFor("the call to start") { LineCenter.isJoinChannel && screen.get().binding.durationTV.isShown }
        post(server, peer.id, "chat/call/score", """{"cname":"${line.channel}"}""")
        val banner = { screen.get().insufficientBinding?.takeIf { it.root.isShown } }
        // Returns the seconds parsed from the banner's title, or null while the title has no
        // countdown.
        val left = { Regex("""the call ends in (\d+) s\.""").find(banner()!!.titleTv.text)?.groupValues?.get(1)?.toInt() }
        waitFor("the low-balance banner") { banner() != null && left() != null }
        val first = left()!!
        // The countdown must be what remains of the paid minute, in seconds.
        assertTrue("$first s", first in 20..59) // the rest of the paid minute, in seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One simulated second must lower the countdown by exactly one.
        assertEquals(first - 1, left())
        // A recharge covers the next minute: the callee's next earnings poll clears the notice.
        wallet(state, me.id).coins = 500
        post(server, peer.id, "chat/call/score", """{"cname":"${line.channel}"}""")
        waitFor("the banner to go") { banner() == null }
        // The call itself is not interrupted, so the line stays in state 1.
        assertEquals(1, line.state)
    }

    @Test
    fun aRingingCallKeptInTheFloatingWindowEndsThereWhenThePeerRefuses() {
        val (me, peer, chat) = chatWithNewUser(state, "5550185", 200, "Quinn", im = true)
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        waitFor("the call on the server") { lines(state).values.any { it.caller == me.id } }
        // Switching to the floating window finishes the call screen while the call stays ringing.
        click(screen.get().binding.switchFloatWindowIV)
        assertTrue(screen.get().isFinishing)
        // The controller is destroyed so that the screen's teardown runs before the float view is
        // checked.
        screen.destroy()
        mainScreen.pause().resume() // Android resumes the main screen under the call (the chat closed as the call began)
        // The cast fails if the floating view is not the audio kind.
        val float = LineCenter.floatView as AudioLineFloatView
        assertEquals(chat.getString(R.string.speech_waiting_pop), float.binding.text.text.toString())
        val line = lines(state).values.single { it.caller == me.id }
        post(server, peer.id, "chat/call/reject", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":1,"reject_type":3}""")
        waitFor("the floating window to close") { LineCenter.floatView == null }
        // The reject tears down the floating window and also clears the in-call flag.
        assertFalse(LineCenter.isInCall)
    }

    @Test
    fun aHangUpReminderWithoutATitleStillAsksAndConfirmingClosesTheScreen() {
        val (me, _, chat) = chatWithNewUser(state, "5550195", 200, "Noa")
        click(pricePopup(chat, R.id.audioLineIV))
        val screen = shown(AudioLineActivity::class.java)
        lineOf(state, me.id)
        // The server's reminder may come with a text and no title.
        app.line.handlers.AudioLineCallAction(screen.get(), 2)(os.social.android.request.data.line.HangupReminderData(null, "Leave the call?"))
        // The reminder is read from the topmost window over the call screen.
        val root = CallTestSupport.topWindow(screen.get())
        waitFor("the reminder") { root.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "Leave the call?" }
        // Confirming the reminder hangs up, and the test expects the screen to close.
        click(root.findViewById<View>(R.id.tv_confirm)!!)
        closed(screen)
    }
}

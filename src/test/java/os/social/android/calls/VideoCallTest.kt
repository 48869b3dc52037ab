package os.social.android.calls

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import os.social.android.databinding.PopCallEndedBinding
import os.social.android.line.view.CallEndedPopView
import android.view.WindowManagerGlobal
import os.android.lib.pop.util.PopupUtils
import android.widget.TextView
import android.content.Intent
import org.robolectric.Robolectric
import os.android.lib.pop.enums.PopupStatus
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import os.social.android.account.AccountCenter
import os.social.android.main.activity.MainActivity
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.webbridge.H5Urls
import os.social.android.browser.BrowserActivity
import os.social.android.settings.SignInSupport
import org.junit.Test
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.chat.ChatTestSupport.say
import os.social.android.finance.activity.RechargeActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.chatWithNewUser
import os.social.android.calls.CallTestSupport.closed
import os.social.android.calls.CallTestSupport.hangUpAfterConfirming
import os.social.android.calls.CallTestSupport.lineOf
import os.social.android.calls.CallTestSupport.lines
import os.social.android.calls.CallTestSupport.post
import os.social.android.calls.CallTestSupport.pricePopup
import os.social.android.calls.CallTestSupport.shown
import os.social.android.calls.CallTestSupport.tapOver
import os.social.android.calls.CallTestSupport.topWindow
import os.social.android.finance.view.RechargePopupView
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.line.view.CallRechargeWaitMaskView
import os.social.android.calls.CallTestSupport.wallet
import os.social.android.line.activity.VideoLineActivity
import os.social.android.rtc.LineCenter
import app.call.line.DenoiserClickListener
import app.call.line.VideoEnhanceClickListener
import os.social.android.databinding.LayoutVideoEnhancementDialogBinding
import os.social.android.line.view.VideoEnhanceConfigDialog

/** Job 42, a paid video call from the chat's video button: the price, then the call screen inviting the other side; a caller out of coins waits to recharge. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest : StubServerTest() {
    @Test
    fun videoCallShowsItsPriceThenInvitesTheOtherSide() {
        val (me, _, chat) = chatWithNewUser(server.state(), "5550191", 500, "Rae")
        val call = pricePopup(chat, R.id.videoLineIV)
        assertEquals("120 coins/min", call.rootView.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        click(call)
        val shownScreen = shown(VideoLineActivity::class.java)
        val screen = shownScreen.get()
        waitFor("the peer's name") { screen.binding.nicknameTV.text.toString() == "Rae" }
        assertEquals(screen.getString(R.string.inviting_the_other1), screen.binding.tipsTV?.text.toString())
        val line = lines(server.state()).values.single { it.caller == me.id }
        assertEquals(0 to 2, line.state to line.type) // ringing, video
        // Hanging up before the answer cancels the call and closes the screen.
        click(screen.binding.closeIV)
        waitFor("the call to end") { line.state == 2 }
        closed(shownScreen)
    }

    @Test
    fun anAnsweredVideoCallIsChargedAndEndsWhenTheCallerHangsUp() {
        val state = server.state()
        val (me, peer, chat) = chatWithNewUser(state, "5550192", 500, "Sol", im = true)
        click(pricePopup(chat, R.id.videoLineIV))
        val screen = shown(VideoLineActivity::class.java)
        val line = lineOf(state, me.id)
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":2}""")
        waitFor("the channel to be joined") { LineCenter.isJoinChannel }
        RtcEngine.simulateUserJoined(7) // the peer's video arrives
        waitFor("the call to start") { screen.get().binding.durationTV.isShown }
        assertEquals(380, wallet(state, me.id).coins)
        // The enhancement sheet's low-light and denoiser toggles switch their filters on, and leave the camera and the mic as they were.
        val enhance = LayoutVideoEnhancementDialogBinding.bind(screen.get().layoutInflater.inflate(R.layout.layout_video_enhancement_dialog, null))
        VideoEnhanceClickListener(enhance, VideoEnhanceConfigDialog(screen.get()))(enhance.secondImageView)
        DenoiserClickListener(enhance, VideoEnhanceConfigDialog(screen.get()))(enhance.thirdImageView)
        assertEquals(listOf(true, true, false, false), listOf(enhance.secondTextView.isSelected, enhance.thirdTextView.isSelected, LineCenter.cameraOff, LineCenter.micMuted))
        // The server's low-balance notice (IM 116108) shows the payer a banner whose button opens the recharge screen.
        say(server, peer.id, me.id, """{"channel_name":"${line.channel}","deadlineSec":3}""", 116108)
        waitFor("the low-balance banner") { screen.get().insufficientBalanceBinding?.rechargeTv?.isShown == true }
        click(screen.get().insufficientBalanceBinding!!.rechargeTv)
        nextStarted(RechargeActivity::class.java)
        // The server's no-face warning (IM 116115) shows over the call with its hint.
        say(server, peer.id, me.id, """{"sop_type":0,"warning":{"punish_countdown":10}}""", 116115)
        val warning = screen.get().binding.sopFaceWainingView
        waitFor("the no-face warning") { warning.isShown && warning.mBinding.hintTv.text.toString() == screen.get().getString(R.string.no_face_warning_text) }
        // The call's menu: its Report entry opens the video-call report page for the peer.
        click(screen.get().binding.menuIV)
        SignInSupport.tapText(screen.get().window.decorView, screen.get().getString(R.string.report_button))
        val page = nextStarted(BrowserActivity::class.java).getStringExtra("url")!!
        assertTrue(page, page.startsWith(H5Urls.reportVideoCallUrl) && page.endsWith("to-uid=${peer.id}"))
        hangUpAfterConfirming(screen, screen.get().binding.closeIV, line)
        assertEquals(380L to 120L, wallet(state, me.id).coins to wallet(state, peer.id).points)
    }

    /** The peer's record of the call's end (IM 116107, with its summary) comes during the answered call: once the call ends and its screen
     * closes, its summary shows. */
    @Test
    fun thePeersEndOfCallRecordShowsItsSummaryOnceTheCallScreenCloses() {
        val state = server.state()
        val (me, peer, chat) = chatWithNewUser(state, "5550213", 500, "Kit", im = true)
        click(pricePopup(chat, R.id.videoLineIV))
        val screen = shown(VideoLineActivity::class.java)
        val line = lineOf(state, me.id)
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":2}""")
        waitFor("the channel to be joined") { LineCenter.isJoinChannel }
        RtcEngine.simulateUserJoined(7)
        waitFor("the call to start") { screen.get().binding.durationTV.isShown }
        say(server, peer.id, me.id, """{"call_type":2,"total_time":42,"reason":6,"call_end_show":{"nickname":"Kit","duration":"00:42","score":0,"tip1":"Kit ended the call","tip2":""}}""", 116107)
        hangUpAfterConfirming(screen, screen.get().binding.closeIV, line)
        var summaries = emptyList<String>()
        runCatching { waitFor("the record's summary") {
            // A popup stands in its screen's window, or in a window of its own over another one.
            summaries = WindowManagerGlobal.getInstance().windowViews.flatMap { listOf(it) + ((it as? ViewGroup)?.children?.toList() ?: emptyList()) }
                .filterIsInstance<CallEndedPopView>().filter { it.isShown }
                .mapNotNull { DataBindingUtil.getBinding<PopCallEndedBinding>(it.popupImplView)?.tipsText?.text?.toString() }
            "Kit ended the call" in summaries
        } }.onFailure { throw AssertionError("the summaries shown: $summaries", it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w411dp-h891dp-xxhdpi") // the offer laid out over the sheet, tapped where it stands
    fun aCallerWhoseCoinsRunOutWaitsToRechargeAndLeavingTheSheetOffersTheFreeRouteAndThePayment() {
        val state = server.state()
        val (me, peer, chat) = chatWithNewUser(state, "5550193", 200, "Ada", im = true)
        // The Mine tab has the user's profile with the coin balance, which the retention offer compares with the sheet's.
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", 3)).setup()
        waitFor("my profile") { AccountCenter.profile?.profile?.userId == me.id }
        click(pricePopup(chat, R.id.videoLineIV))
        val controller = shown(VideoLineActivity::class.java)
        val screen = controller.get()
        val line = lineOf(state, me.id)
        post(server, peer.id, "chat/call/accept", """{"user_id":"${me.id}","channel_name":"${line.channel}","call_type":2}""")
        waitFor("the channel to be joined") { LineCenter.isJoinChannel }
        RtcEngine.simulateUserJoined(7)
        waitFor("the call to start") { screen.binding.durationTV.isShown }
        // A minute on, the 80 coins left can't pay the next: the call waits for the caller's recharge, with its sheet.
        line.acceptedAt -= 60_000
        post(server, peer.id, "chat/call/score", """{"cname":"${line.channel}"}""")
        var sheet: RechargePopupView? = null
        waitFor("the wait card and its recharge sheet") {
            sheet = screen.supportFragmentManager.findFragmentByTag("RechargePopupView") as? RechargePopupView
            sheet?.dialog?.isShowing == true && screen.binding.fullscreenMaskContainer.getChildAt(0) is CallRechargeWaitMaskView
        }
        // Back on the sheet brings the retention offer, on top, in a window of its own: its Free opens the free route, its Recharge Now the payment.
        val offer = {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) sheet!!.requireDialog().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            var dialog: RechargeRetentionDialog? = null
            waitFor("the retention offer") {
                dialog = topWindow(screen) as? RechargeRetentionDialog
                dialog?.popupStatus == PopupStatus.Show // shown, its opening animation over
            }
            dialog!!
        }
        offer().findViewById<View>(R.id.freeTV)!!.let { tapOver(it.rootView, it) }
        assertEquals(H5Urls.taskUrl, nextStarted(BrowserActivity::class.java).getStringExtra("url"))
        System.gc() // the sheet's back-key check outlives a collection
        offer().findViewById<View>(R.id.rechargeTV)!!.let { tapOver(it.rootView, it) }
        waitFor("the payment-failed popup") { topWindow(screen).findViewById<View>(R.id.feedbackTV)?.isShown == true }
        assertEquals(1, line.state) // the wait goes on
        // The countdown runs out: the call ends, and its screen goes with every popup shown for it.
        line.waitUntil = System.currentTimeMillis()
        waitFor("the call to end") { line.state == 2 }
        closed(controller)
        assertTrue(WindowManagerGlobal.getInstance().windowViews.none { PopupUtils.findActivity(it.context) === screen })
    }
}

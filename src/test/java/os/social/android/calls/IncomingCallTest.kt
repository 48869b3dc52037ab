package os.social.android.calls

import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.lifecycle.ActivityLifecycleBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.R
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.closed
import os.social.android.calls.CallTestSupport.hangUpAfterConfirming
import os.social.android.rtc.LineCenter
import io.agora.rtc2.RtcEngine
import os.social.android.calls.CallTestSupport.lineOf
import os.social.android.calls.CallTestSupport.onMainScreen
import os.social.android.calls.CallTestSupport.post
import os.social.android.calls.CallTestSupport.shown
import os.social.android.calls.CallTestSupport.wallet
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.databinding.PopCallEndedBinding
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.CallEndedPopView
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.view.CallRechargeWaitMaskView
import os.social.android.setting.activity.SettingIdentityActivity
import stubserver.CallModule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 13, an incoming call: the IM call message opens the call screen, answering starts the paid call (the callee, who doesn't pay, waits while a short caller recharges; unverified, the identity card), the callee's earnings grow by the minute, the caller's gift shows (job 98), its end shows the summary. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : StubServerTest() {
    @Test
    fun anIncomingCallOpensTheCallScreenAndAnsweringStartsThePaidCall() {
        val state = server.state()
        val (me, _) = onMainScreen(state, "5550186", 0, im = true)
        val caller = state.newUser().apply { registered = true; profile["nickname"] = "Uma" }
        wallet(state, caller.id).coins = 200
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":1}""")
        val screen = shown(AudioLineActivity::class.java).get()
        waitFor("the caller's name") { screen.binding.nicknameTV.text.toString() == "Uma" }
        click(screen.acceptBinding!!.acceptIcon)
        waitFor("the answered call") { lineOf(state, caller.id).state == 1 }
        assertEquals(140L to 60L, wallet(state, caller.id).coins to wallet(state, me.id).points)
        waitFor("the call's earnings in the top bar") { screen.basicTopInfoBinding?.revenueMinText?.text?.toString() == "60" }
        // A gift from the caller during the call shows on the call screen.
        post(server, caller.id, "gift/v1/send_gift", """{"scene":"call","to_uids":["${me.id}"],"gift_id":"g_rose","num":1}""")
        waitFor("the caller's gift") { withText(screen.binding.giftBroadcastPV, "Uma") != null }

        // The caller hangs up: the screen closes and the call's summary shows what was earned.
        post(server, caller.id, "chat/v1/hangup_reminder", """{"cname":"${lineOf(state, caller.id).channel}"}""")
        waitFor("the call screen to close") { screen.isFinishing }
        lateinit var summary: PopCallEndedBinding
        waitFor("the call summary") {
            val top = ActivityLifecycleBridge.topActivity?.window?.decorView as? ViewGroup
            val pop = top?.children?.filterIsInstance<CallEndedPopView>()?.firstOrNull()
            pop?.let { DataBindingUtil.getBinding<PopCallEndedBinding>(it.popupImplView) }?.also { summary = it } != null
        }
        assertEquals("+60" to "Uma", summary.penaltyText.text.toString() to summary.typeText.text.toString())
    }

    @Test
    fun theCalleeHangsUpAnAnsweredVoiceCallAndConfirmsAtTheServersAnswer() {
        val state = server.state()
        val (me, _) = onMainScreen(state, "5550189", 0, im = true)
        val caller = state.newUser().apply { registered = true }
        wallet(state, caller.id).coins = 200
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":1}""")
        val screen = shown(AudioLineActivity::class.java)
        waitFor("the accept button") { screen.get().acceptBinding?.acceptIcon?.isShown == true }
        click(screen.get().acceptBinding!!.acceptIcon)
        waitFor("the call to start") { LineCenter.isJoinChannel && screen.get().binding.closeIV.isShown } // the callee's hang-up shows once connected
        // Without IM the call's end message can't close the screen: the hang-up's answer asks, and confirming closes it.
        imService.get().disconnect2()
        hangUpAfterConfirming(screen, screen.get().binding.closeIV, lineOf(state, caller.id))
        assertEquals(140L to 60L, wallet(state, caller.id).coins to wallet(state, me.id).points)
    }

    @Test
    fun theIncomingCallPopupGoesAtItsOwnCallsEndNotAtAnothers() {
        val state = server.state()
        val (me, main) = onMainScreen(state, "5550195", 500, im = true)
        val peer = state.newUser().apply { registered = true }
        val caller = state.newUser().apply { registered = true }
        wallet(state, caller.id).coins = 200
        post(server, me.id, "chat/call", """{"user_id":"${peer.id}","call_type":1}""")
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":1}""")
        CalledInAppPopView.CallLauncher.show(main, UserInfo(caller.id), CallInfo(userId = caller.id, channel = lineOf(state, caller.id).channel), 1, null)
        val pop = (main.window.decorView as ViewGroup).children.filterIsInstance<CalledInAppPopView>().single()
        // My own call elsewhere ends first; the popup's call is cancelled after it.
        post(server, me.id, "chat/call/cancel", """{"channel_name":"${lineOf(state, me.id).channel}"}""")
        post(server, caller.id, "chat/call/cancel", """{"channel_name":"${lineOf(state, caller.id).channel}"}""")
        waitFor("the popup to go") { pop.parent == null }
    }

    @Test
    fun anIncomingVideoCallShowsAcceptAndTheCameraSwitch() {
        val (me, _) = onMainScreen(server.state(), "5550187", 0, im = true)
        val caller = server.state().newUser().apply { registered = true }
        wallet(server.state(), caller.id).coins = 500
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":2}""")
        val screen = shown(VideoLineActivity::class.java)
        waitFor("the accept buttons") { screen.get().acceptBinding?.leftIcon?.isShown == true }
        val accept = screen.get().acceptBinding!! // not female: the camera switch (right group) shows, the beauty button not
        assertEquals(listOf(true, false, true), listOf(accept.rightIcon, accept.middleIcon, accept.closeIcon).map { it.isShown })
        click(accept.rightIcon) // declined: the call ends
        closed(screen)
    }

    @Test
    fun theCalleeHangsUpAnAnsweredVideoCallAndConfirmsAtTheServersAnswer() {
        val state = server.state()
        val (me, _) = onMainScreen(state, "5550188", 0, im = true)
        val caller = state.newUser().apply { registered = true }
        wallet(state, caller.id).coins = 500
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":2}""")
        val screen = shown(VideoLineActivity::class.java)
        waitFor("the accept button") { screen.get().acceptBinding?.leftIcon?.isShown == true }
        click(screen.get().acceptBinding!!.leftIcon)
        waitFor("the channel to be joined") { LineCenter.isJoinChannel }
        RtcEngine.simulateUserJoined(7)
        waitFor("the call to start") { screen.get().binding.closeIV.isShown } // the callee's hang-up shows once connected
        // The callee's earnings show in the top bar: the call's, growing with each minute paid, and the price per minute.
        val earned = { listOf(R.id.totalBalanceTv, R.id.revenueMinTv).map { screen.get().findViewById<TextView>(it)?.takeIf { v -> v.isShown }?.text?.toString() } }
        waitFor("the first minute's earnings") { earned() == listOf("120", "+120 per minute") }
        lineOf(state, caller.id).acceptedAt -= 60_000 // a minute of talk has passed
        waitFor("the second minute's earnings") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); earned() == listOf("240", "+120 per minute") }
        // Without IM the call's end message can't close the screen: the hang-up's answer asks, and confirming closes it.
        imService.get().disconnect2()
        hangUpAfterConfirming(screen, screen.get().binding.closeIV, lineOf(state, caller.id))
        assertEquals(260L to 240L, wallet(state, caller.id).coins to wallet(state, me.id).points)
    }

    @Test
    fun theCalleeAnswersAVideoCallTheCallerCantPayAndWaitsForTheCallersRecharge() {
        val state = server.state()
        val (me, _) = onMainScreen(state, "5550190", 1000, im = true)
        val caller = state.newUser().apply { registered = true }
        wallet(state, caller.id).coins = 500
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":2}""")
        val screen = shown(VideoLineActivity::class.java)
        waitFor("the accept button") { screen.get().acceptBinding?.leftIcon?.isShown == true }
        wallet(state, caller.id).coins = 60 // spent meanwhile: less than a minute of video
        tap(screen.get().acceptBinding!!.leftIcon)
        // The callee doesn't pay: the call is answered, and the callee waits while the caller recharges.
        val waiting = { (screen.get().binding.fullscreenMaskContainer.getChildAt(0) as? CallRechargeWaitMaskView)?.binding?.waitTextView?.takeIf { it.isShown } }
        waitFor("the recharge wait card") { waiting()?.text?.startsWith("The other side is recharging") == true }
        assertEquals(1, lineOf(state, caller.id).state)
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(RechargePopupView::class.java.simpleName))
        // The wait's mask covers the call screen with its text in the middle; the call's top bar stays where it stands.
        val call = screen.get().binding.root
        val mask = (screen.get().binding.fullscreenMaskContainer.getChildAt(0) as CallRechargeWaitMaskView).binding
        assertEquals(call.width to call.height, mask.maskImage.width to mask.maskImage.height)
        assertEquals(call.height / 2f, mask.waitTextView.run { top + height / 2f }, 1f)
        val topBar = { with(screen.get().binding) { listOf(durationTV, menuIV).map { IntArray(2).also(it::getLocationInWindow)[1] } } }
        val waitingTopBar = topBar()
        // The caller's recharge covers the minute in time: it is paid and the call goes on.
        wallet(state, caller.id).coins = 500
        waitFor("the wait card to go") { waiting() == null }
        assertEquals(waitingTopBar, topBar())
        assertEquals(380L to 120L, wallet(state, caller.id).coins to wallet(state, me.id).points)
    }

    @Test
    fun answeringAVideoCallUnverifiedShowsTheIdentityCardWhoseVerifyOpensTheVerification() {
        val state = server.state()
        val calls = state.ext(CallModule.Data::class.java) { CallModule.Data() }
        calls.verifiedAnswersVideo = true
        val (me, _) = onMainScreen(state, "5550194", 0, im = true)
        val caller = state.newUser().apply { registered = true }
        wallet(state, caller.id).coins = 500
        post(server, caller.id, "chat/call", """{"user_id":"${me.id}","call_type":2}""")
        val screen = shown(VideoLineActivity::class.java)
        waitFor("the accept button") { screen.get().acceptBinding?.leftIcon?.isShown == true }
        tap(screen.get().acceptBinding!!.leftIcon)
        val card = screen.get().window.decorView
        waitFor("the identity card") { card.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        assertEquals(listOf("Verify", "Cancel"), listOf(R.id.tv_confirm, R.id.tv_cancel).map { card.findViewById<TextView>(it)!!.text.toString() })
        tap(card.findViewById<View>(R.id.tv_confirm)!!)
        nextStarted(SettingIdentityActivity::class.java)
        assertEquals(0, lineOf(state, caller.id).state) // still ringing
        calls.verifiedAnswersVideo = false
    }
}

package os.social.android.calls

import android.Manifest
import android.content.ComponentName
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import os.android.connection.OSConnectionService
import os.android.im.IMClient
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.signedOut
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.activity.ChatActivity
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.view.AudioLineFloatView
import os.social.android.main.activity.MainActivity
import os.social.android.rtc.LineCenter
import stubserver.CallModule
import stubserver.State
import stubserver.WalletModule

/** Job 41, a paid voice call from the chat's call button: the price popup, the call screen ringing, hanging up before an answer. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest : StubServerTest() {
    companion object {
        /** CallModule's line states. */
        private const val RINGING = 0
        private const val TALKING = 1
        private const val ENDED = 2
    }

    private val state: State get() = server.state()
    private val calls get() = state.ext(CallModule.Data::class.java) { CallModule.Data() }
    private val wallet get() = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }

    @Before
    fun grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    /** Signed in with [coins], on the main screen, pressing voice call on a chat with a new user. */
    private fun callFromMain(phone: String, coins: Long, peerName: String): Pair<State.User, State.User> {
        signedOut()
        val me = signedInByPhone(state, phone)
        wallet.wallet(me.id).coins = coins
        val peer = state.newUser().apply { registered = true; profile["nickname"] = peerName }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChatActivity.Starter.start(main, peer.id)
        click(open(ChatActivity::class.java).findViewById<View>(R.id.audioLineIV)!!)
        return me to peer
    }

    @Test
    fun hangingUpWhileItRingsCancelsTheCallAndChargesNothing() {
        val (me, _) = callFromMain("5550185", 200, "Quinn")
        waitFor("the call price popup") { findCallButton() != null }
        click(findCallButton()!!)
        val screen = open(AudioLineActivity::class.java)
        waitFor("the call on the server") { calls.lines.isNotEmpty() }
        click(screen.binding.closeIV)
        waitFor("the call to end") { calls.lines.values.single().state == ENDED }
        waitFor("the call screen to close") { screen.isFinishing }
        assertEquals(200, wallet.wallet(me.id).coins)
    }

    /** The price popup's call button, once the popup is over the top screen. */
    private fun findCallButton(): View? =
        androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)
            .firstNotNullOfOrNull { it.window.decorView.findViewById<View>(R.id.tv_call)?.takeIf { v -> v.isShown } }
}

package os.social.android.calls

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.WindowManagerGlobal
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import os.android.lib.pop.util.PopupUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.signedOut
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.activity.ChatActivity
import os.social.android.main.activity.MainActivity
import stubserver.CallModule
import stubserver.State
import stubserver.StubServer
import stubserver.WalletModule

/** Paid calls as a user makes them: signed in, on the main screen, the chat's call buttons, the price popup. */
internal object CallTestSupport {
    private val app get() = RuntimeEnvironment.getApplication()

    fun lines(state: State) = state.ext(CallModule.Data::class.java) { CallModule.Data() }.lines
    fun wallet(state: State, uid: String) = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(uid)

    /** The main screen [onMainScreen] last opened. */
    lateinit var mainScreen: ActivityController<MainActivity>

    /** Signed in with [coins] on the main screen, with its IM connection when [im]. */
    fun onMainScreen(state: State, phone: String, coins: Long, im: Boolean = false): Pair<State.User, MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        signedOut()
        val me = signedInByPhone(state, phone)
        wallet(state, me.id).coins = coins
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        if (im) StubServerTest.imConnected() // the app connects IM on sign-in (IMCenter)
        return me to main
    }

    /** [onMainScreen], then a chat with a new user named [peerName] open. */
    fun chatWithNewUser(state: State, phone: String, coins: Long, peerName: String, im: Boolean = false): Triple<State.User, State.User, ChatActivity> {
        val (me, main) = onMainScreen(state, phone, coins, im)
        val peer = state.newUser().apply { registered = true; profile["nickname"] = peerName }
        ChatActivity.Starter.start(main, peer.id)
        return Triple(me, peer, open(ChatActivity::class.java))
    }

    /** Presses [button] of the chat and waits for the price popup; its call button. */
    fun pricePopup(chat: ChatActivity, button: Int): View {
        click(chat.findViewById(button)!!)
        waitFor("the call price popup") { callButton(chat) != null }
        return callButton(chat)!!
    }

    private fun callButton(chat: Activity): View? = chat.window.decorView.findViewById<View>(R.id.tv_call)?.takeIf { it.isShown }

    /** The call [caller] placed, once the server has it. */
    fun lineOf(state: State, caller: String): CallModule.Line {
        waitFor("the call on the server") { lines(state).values.any { it.caller == caller } }
        return lines(state).values.single { it.caller == caller }
    }

    /** Hangs up the answered call on [screen] with its [close] button, says yes to the question, and waits for [line] to end and the screen to close. */
    fun hangUpAfterConfirming(screen: ActivityController<out Activity>, close: View, line: CallModule.Line) {
        click(close)
        // The question stands in the screen's topmost window (a sheet's still open over it, else its own).
        val root = topWindow(screen.get())
        waitFor("the hang-up question") { root.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        click(root.findViewById(R.id.tv_confirm)!!)
        waitFor("the call to end") { line.state == 2 }
        closed(screen)
    }

    /** Waits for the call [screen] to close, then destroys it, as Android does. */
    fun closed(screen: ActivityController<out Activity>) {
        waitFor("the call screen to close") { screen.get().isFinishing }
        screen.destroy()
    }

    /** The next screen the app starts, shown; destroy() it once it finishes, as Android does. */
    fun <T : Activity> shown(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls, nextStarted(cls)).setup()

    /** The topmost shown window of [activity]: a sheet's or dialog's over it, else its own. */
    fun topWindow(activity: Activity): View =
        WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isShown && PopupUtils.findActivity(it.context) === activity } ?: activity.window.decorView

    /** A finger's tap at the middle of [target] where it stands on screen, taken by the window [top] (the topmost there). */
    fun tapOver(top: View, target: View) {
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val origin = IntArray(2).also { top.getLocationOnScreen(it) }
        assertTrue("${target.javaClass.simpleName} is shown", target.isShown)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at[0] - origin[0] + target.width / 2f, at[1] - origin[1] + target.height / 2f, 0)
                .also { top.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [uid] sends a request to the server, as that user's app would. */
    fun post(server: StubServer, uid: String, path: String, json: String) {
        val token = server.state().issueCredentials(uid)["accessToken"] as String
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }
}

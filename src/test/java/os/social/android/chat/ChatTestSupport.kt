package os.social.android.chat

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import os.sdk.account.oauth.Credentials
import os.sdk.account.platform.LoginApiProxy
import os.social.android.request.data.user.AccountInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.android.connection.OSConnectionService
import os.android.im.IMClient
import os.android.im.InitContentProvider
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport.waitFor
import stubserver.State
import stubserver.StubServer

/** IM for the chat tests: the signed-in user's connection, and messages other users sent. */
internal object ChatTestSupport {
    /**
     * Runs the IM connection service as Android would once the app binds it, connects [uid] to the gateway as
     * IMCenter does on login, then stores the rest of the session ([signIn]).
     */
    private fun connect(uid: String, signIn: () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        val controller = Robolectric.buildService(OSConnectionService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OSConnectionService::class.java), controller.get().onBind(null))
        IMClient.connect(uid)
        waitFor("the connection service to be started") { shadowOf(app).peekNextStartedService() != null }
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        waitFor("the client to connect") { IMClient.connectionState == 2 }
        signIn()
    }

    /** A text [from] to [to] that waits on the server until [to] connects (as when it came while away). */
    fun sentWhileAway(state: State, from: String, to: String, text: String) = synchronized(state) {
        val msg = State.Msg().apply {
            msgId = state.nextMessageId(); localId = msgId; sessionId = state.chat(from, to).sessionId
            this.from = from; this.to = to; createTime = System.currentTimeMillis(); sendTime = createTime
            sessionType = 1; contentType = 101; content = """{"content":"$text"}"""
        }
        state.chat(from, to).messages.add(msg)
        state.pending(to)[msg.msgId] = msg
    }

    /** A session stored as the app stores it after signing in, for a new user named [nickname]; with [im], connected to IM. */
    fun signIn(server: StubServer, nickname: String, im: Boolean = false): String {
        val uid = server.state().newUser().apply { registered = true; profile["nickname"] = nickname }.id
        val store = {
            val gson = Gson()
            LoginApiProxy.apis.client.updateCredentials(gson.fromJson(gson.toJson(server.state().issueCredentials(uid)), Credentials::class.java))
            AccountCenter.setAccountInfo(AccountInfo(userId = uid, nickname = nickname))
        }
        // The API and IM clients read the access token where the account store keeps it.
        com.tencent.mmkv.MMKV.mmkvWithID("oauth.mmkv").encode("access_token", server.state().issueCredentials(uid)["accessToken"] as String)
        if (im) connect(uid, store) else store()
        return uid
    }

    /** The shown view under [root] that shows [text]. */
    fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row that holds [view]. */
    fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)
}

package os.social.android.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import os.social.android.StubServerTest
import stubserver.StubServer

/** IM for the chat tests: the signed-in user's connection, and messages other users sent. */
internal object ChatTestSupport {
    /** A text [from] to [to] (or content [text] of another [contentType]), sent from [from]'s own device over the gateway (to the chat of the
     * family [family] instead, when given); returns once the server took it. */
    fun say(server: StubServer, from: String, to: String, text: String, contentType: Int = 101, family: Long? = null) {
        val http = okhttp3.OkHttpClient()
        val token = server.state().issueCredentials(from)["accessToken"] as String
        val ticket = http.newCall(okhttp3.Request.Builder().url(server.url() + "home/v1/get_chan_token").header("Authorization", "Bearer $token")
            .post(okhttp3.RequestBody.create("application/json".toMediaType(), "{}")).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString }
        val taken = java.util.concurrent.CountDownLatch(1)
        val socket = http.newWebSocket(okhttp3.Request.Builder().url(server.wsUrl() + "?ticker=$ticket").build(), object : okhttp3.WebSocketListener() {
            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { if (text.contains("localId")) taken.countDown() }
        })
        val data = JsonObject().apply { addProperty("localId", "t" + System.nanoTime()); addProperty("to", to); addProperty("sessionType", if (family == null) 1 else 2); family?.let { addProperty("groupId", it) }
            addProperty("contentType", contentType); addProperty("content", if (contentType == 101) """{"content":"$text"}""" else text); addProperty("createTime", System.currentTimeMillis()) }
        val payload = JsonObject().apply { addProperty("type", 2); addProperty("data", data.toString()) }
        socket.send(JsonObject().apply { addProperty("traceid", "t"); addProperty("topicName", "im/general"); addProperty("payload", payload.toString()) }.toString())
        taken.await(15, java.util.concurrent.TimeUnit.SECONDS)
        socket.close(1000, null)
    }

    /** A session stored as the app stores it after signing in, for a new user named [nickname]; with [im], connected to IM. */
    fun signIn(server: StubServer, nickname: String, im: Boolean = false): String {
        val uid = server.state().newUser().apply { registered = true; profile["nickname"] = nickname }.id
        StubServerTest.signInAs(server, uid, nickname, im)
        return uid
    }

    /** The phone online (Robolectric's default network has no capabilities, and each test starts afresh). */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** [path] called on the server as [uid] with [body]. */
    fun api(server: StubServer, uid: String, path: String, body: String = "{}") {
        val token = server.state().issueCredentials(uid)["accessToken"] as String
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
            .post(okhttp3.RequestBody.create("application/json".toMediaType(), body)).build()).execute().close()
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

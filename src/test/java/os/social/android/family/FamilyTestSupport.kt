package os.social.android.family

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport
import org.robolectric.Shadows.shadowOf
import os.social.android.family.domain.FamilyManager
import stubserver.StubServer

/** Family state on the server, as other users' devices change it, and the signed-in user's family as the app loads it. */
internal object FamilyTestSupport {
    private val http = OkHttpClient()

    /** [uid]'s call of the family API [path] with [body]: the answer's data. */
    fun api(server: StubServer, uid: String, path: String, body: String = "{}"): JsonObject {
        val token = server.state().issueCredentials(uid)["accessToken"] as String
        http.newCall(Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use {
            val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
            return answer["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: JsonObject()
        }
    }

    /** [name] signed in as the app stores a session (after the earlier test's session is signed out; the IM provider created as Android creates it); with [im], connected. */
    fun signIn(server: StubServer, name: String, im: Boolean = false): String {
        AccountTestSupport.signedOut()
        return ChatTestSupport.signIn(server, name, im)
    }

    /** A signed-in chief of a new family named [family], loaded as the app does; returns the chief's id. */
    fun chiefOf(server: StubServer, family: String): String {
        val me = signIn(server, "Di")
        api(server, me, "family/v1/create_family", """{"nick":"$family"}""")
        loadMyFamily()
        return me
    }

    /** A new user named [name]; with [family], its chief. Returns the user id. */
    fun user(server: StubServer, name: String, family: String? = null): String {
        val uid = server.state().newUser().apply { registered = true; profile["nickname"] = name }.id
        family?.let { api(server, uid, "family/v1/create_family", """{"nick":"$it"}""") }
        return uid
    }

    /** The family the signed-in user is in, loaded as the family manager does. */
    fun loadMyFamily() {
        var done = false
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch { FamilyManager.familyPassportRepository(); done = true }
        waitFor("my family") { done }
    }

    /** [uid]'s family settings as the server keeps them. */
    fun settings(server: StubServer, uid: String) = api(server, uid, "family/v1/family_settings")

    /** A finger laid on [view] where it stands in its window and drawn across it by the fractions [dx], [dy] of its size over half a second, then lifted. */
    fun swipe(view: View, dx: Float, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width * (0.5f - dx / 2)
        val y = at[1] + view.height * (0.5f - dy / 2)
        val t = SystemClock.uptimeMillis()
        val steps = 10
        fun send(action: Int, i: Int) = MotionEvent.obtain(t, t + i * 50L, action, x + view.width * dx * i / steps, y + view.height * dy * i / steps, 0)
            .also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, steps)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Checks a room's treasure box against the stub server, both through the app's room screen and
 * through TreasureBoxApiHolder's overview call. Other users act by raw HTTP: post() takes a bearer
 * token the server's state issues for a user id and posts JSON with OkHttp, returning the parsed
 * reply, while overview() runs the app's suspend call with runBlocking. The app's own identity
 * comes either from SignInSupport or from an access token written straight into the "oauth.mmkv"
 * store.
 */
package os.social.android.wallet

import app.treasurebox.TreasureBoxApiHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.browser.BrowserFragment
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.config.ConfigCenter
import os.social.android.settings.SignInSupport
import stubserver.RoomModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import stubserver.WalletModule

/** A room's treasure box as its entry shows it: gifts sent in the room by other users' devices fill it. */
@RunWith(RobolectricTestRunner::class)
class TreasureBoxTest : StubServerTest() {
    private val http = OkHttpClient()

    /**
     * The token comes from the server's state, not from a sign-in, so any new user id can act at
     * once.
     */
    private fun token(uid: String) = server.state().issueCredentials(uid)["accessToken"] as String

    /** What another user's device sends. */
    private fun post(uid: String, path: String, body: String): JsonObject {
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer ${token(uid)}")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response; the body is parsed as a JSON object.
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * runBlocking returns the overview's data directly, for the room id sent as room_id.
     */
    private fun overview(roomId: String) = runBlocking {
        TreasureBoxApiHolder.api.getTreasureBoxOverview(JsonObject().apply { addProperty("room_id", roomId) }).data
    }

    @Test
    fun aRoomShowsItsBoxAndATapOpensTheBoxPageOverTheRoomWithTheBoxAsTheServerHasIt() {
        AccountTestSupport.signedOut()
        SignInSupport.signIn(server)
        val owner = server.state().newUser().id
        // The sender is named Ivy so the box page can name the top sender.
        val sender = server.state().newUser().apply { profile["nickname"] = "Ivy" }.id
        val room = RoomModule.create(server.state(), owner, "Music night", null)
        // 6000 coins are given to the sender before the gift is sent.
        server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(sender).coins = 6000
        // One g_car in the group scene, to the owner, inside this room.
        post(sender, "gift/v1/send_gift", """{"scene":"group","gift_id":"g_car","num":1,"to_uids":["$owner"],"room_id":"${room.id}"}""")
        // The room is opened only once the app's config has loaded, checked by agora_id being
        // present.
        waitFor("the app's config") { ConfigCenter.getConfig().list["agora_id"] != null }
        // The room link is dispatched from a MainActivity, and open takes the CylaRaActivity that
        // starts.
        DispatchCenter.jumpToUri(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "oschat://social.app/room?room_id=${room.id}")
        val screen = open(CylaRaActivity::class.java)
        val entry = screen.requireBinding().treasureBoxEntryView
        // After the one gift the entry reads 5200/10K.
        waitFor("the box entry") { entry.binding?.secondText?.text?.toString() == "5200/10K" }

        click(entry.binding!!.rootLayout)
        // The box page is a BrowserFragment tagged "BrowserFragment" laid over the room.
        val page = screen.supportFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment
        // The page fills the screen it is laid over.
        val content = screen.findViewById<android.view.View>(android.R.id.content)!!
        // Its container must match android.R.id.content in both width and height.
        waitFor("the box page laid out") { page.bindingOrNull?.containerFL?.let { it.height == content.height && it.width == content.width } == true }
        assertEquals(content.height, page.bindingOrNull!!.containerFL.getChildAt(0).height)
        val url = page.requireArguments().getString("url")!!
        // The page's URL carries the room id and windowTransparentMode=true.
        assertEquals(server.url() + "en/treasure-box?room_id=${room.id}&windowTransparentMode=true", url)
        // The page is fetched with the test's own client, so its text is checked as the server
        // makes it: 5200/10000 coins, level 3, Ivy as top sender.
        val html = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, html.contains("5200/10000 coins, level 3.") && html.contains("Top sender: Ivy."))
    }

    @Test
    fun giftsSentInTheRoomFillTheBoxAndTheBiggestSenderIsShown() {
        val me = server.state().newUser().id
        // Writing the token into oauth.mmkv makes the app's API calls as this user without a
        // sign-in.
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", token(me))
        val owner = server.state().newUser().id
        val sender = server.state().newUser().id
        // The room is started by the owner over HTTP; its id is read from data.room.roomid.
        val roomId = post(owner, "room/start", """{"name":"Music night"}""").getAsJsonObject("data")
            .getAsJsonObject("room").get("roomid").asString
        server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(sender).coins = 6000

        // Before any gift the box is valid and reads 0/10K.
        val empty = overview(roomId)
        assertEquals(1, empty.valid)
        assertEquals("0/10K", empty.getTitle())

        post(sender, "gift/v1/send_gift", """{"scene":"group","gift_id":"g_car","num":1,"to_uids":["$owner"],"room_id":"$roomId"}""")
        val filled = overview(roomId)
        assertEquals("5200/10K", filled.getTitle())
        // 5200 of 10000 gives a progress of 52.
        assertEquals(52, filled.getProgress())
        assertFalse(filled.currentLevelCompleted())
        // The only sender is the box's top sender.
        assertEquals(sender, filled.getValidUserId())
    }

    @Test
    fun aRoomThatDoesNotExistHasNoBox() {
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", token(server.state().newUser().id))
        // An unknown room id gives an overview with valid 0.
        assertEquals(0, overview("no-such-room").valid)
    }
}

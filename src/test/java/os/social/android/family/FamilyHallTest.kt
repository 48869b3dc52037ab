package os.social.android.family

import android.widget.TextView
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilyHallActivity

/** The family hall (job 63): families on the server listed by name, and joining an open family from its row leads into the family chat; a row opens the family's detail (job 64). */
@RunWith(RobolectricTestRunner::class)
class FamilyHallTest : StubServerTest() {
    /** [token]'s user creates a family named [name] through the server's own API. */
    private fun createFamily(token: String, name: String) {
        val body = """{"nick":"$name"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.url() + "family/v1/create_family")
            .header("Authorization", "Bearer $token").post(body).build()).execute().close()
    }

    @Test
    fun hallListsFamiliesAndJoinOpensTheChat() {
        val state = server.state()
        val founder = state.newUser().apply { registered = true; profile["nickname"] = "Ana" }.id
        createFamily(state.issueCredentials(founder)["accessToken"] as String, "Sunflowers")
        val me = state.newUser().apply { registered = true; profile["nickname"] = "Di" }.id
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)

        val hall = Robolectric.buildActivity(FamilyHallActivity::class.java).setup().get()
        val list = hall.binding.recyclerView
        waitFor("the family row") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.nameTv)?.text == "Sunflowers" }

        click(list.getChildAt(0).findViewById<android.view.View>(R.id.operateTv)!!)
        waitFor("the family chat to open") {
            shadowOf(hall).nextStartedActivity?.component?.className == FamilyChatActivity::class.java.name
        }
        assertTrue(hall.isFinishing)
    }

    @Test
    fun aRowOpensTheFamilysDetail() {
        val state = server.state()
        val founder = state.newUser().apply { registered = true; profile["nickname"] = "Ana" }.id
        createFamily(state.issueCredentials(founder)["accessToken"] as String, "Maples")
        val me = state.newUser().apply { registered = true; profile["nickname"] = "Di" }.id
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)

        val hall = Robolectric.buildActivity(FamilyHallActivity::class.java).setup().get()
        waitFor("the family row") { withText(hall.binding.recyclerView, "Maples") != null }
        click(rowOf(withText(hall.binding.recyclerView, "Maples")!!))
        val detail = open(FamilyDetailActivity::class.java)
        waitFor("the family's name and its chief") { detail.binding.tvName.text == "Maples" && detail.binding.tvManagerTitle.text.endsWith("(1)") }
    }
}

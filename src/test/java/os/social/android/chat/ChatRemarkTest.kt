/*
 * Checks the remark screen for one peer against the stub server: it shows the peer's nickname,
 * saves a typed remark and loads it again when reopened. The signed-in user is set up by storing
 * an access token in the app's MMKV store, so the app's requests go out as that user. A second
 * instance of the screen is built after the first finishes, and it must find the remark only from
 * the server.
 */
package os.social.android.chat

import android.content.Intent
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.activity.ChatRemarkActivity

/** The chat remark (job 37): the peer's name shown, a remark saved (trimmed) to the server and offered again the next time. */
@RunWith(RobolectricTestRunner::class)
class ChatRemarkTest : StubServerTest() {
    /** The remark screen as the chat settings open it, for [peer]. */
    private fun open(peer: String) = Robolectric.buildActivity(ChatRemarkActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChatRemarkActivity::class.java).putExtra("to", peer)).setup().get()

    @Test
    fun remarkIsSavedAndOfferedAgain() {
        val state = server.state()
        val me = state.newUser().apply { registered = true; profile["nickname"] = "Di" }.id
        val peer = state.newUser().apply { registered = true; profile["nickname"] = "Lena" }.id
        // The access token the app reads for its requests, issued by the server for me.
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)

        val first = open(peer)
        waitFor("the peer's name") { first.binding.nicknameText.text.toString() == "Lena" }
        assertEquals("", first.binding.remarkEdit.text.toString())
        // Spaces around the text check that the saved remark is trimmed.
        type(first.binding.remarkEdit, "  Lena from the park ")
        click(first.binding.saveButton)
        // The screen finishes once the save has gone through, so finishing marks the remark as
        // stored.
        waitFor("the remark to be saved") { first.isFinishing }
        assertEquals("Lena from the park", state.sessionOptions(me, state.chat(me, peer).sessionId)["remark"])

        val again = open(peer)
        // A fresh screen must load the saved remark into its input.
        waitFor("the saved remark") { again.binding.remarkEdit.text.toString() == "Lena from the park" }
        assertEquals("Lena", again.binding.nicknameText.text.toString())
    }
}

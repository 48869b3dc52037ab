/*
 * Checks that the sweetness a chat earns from its messages decides which features the rules dialog
 * shows as unlocked. The test seeds the stub server with two users and twelve alternating
 * messages, then signs in as one by storing an issued token. It fetches the session unlock info
 * through the chat API and gives it to ChatSweetRuleDialog. Then it reads the shown sweetness and
 * each rule row's title, threshold and lock icon.
 */
package os.social.android.chat

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatApiHolder
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.chat.fragment.ChatSweetRuleDialog
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import stubserver.State

/** The sweetness rules (job 40): the chat's unlock state from the server, shown as the chat header's rules dialog shows it. */
@RunWith(RobolectricTestRunner::class)
class SweetRuleDialogTest : StubServerTest() {
    @Test
    fun twelveMessagesUnlockPicturesButNotCalls() {
        val state = server.state()
        val me = state.newUser().id
        val peer = state.newUser().id
        // Stores the token the stub server issued for me under access_token in the oauth.mmkv
        // store, so the API call below runs as me.
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)
        // Even i comes from me and odd i from peer, six each; the messages go straight into the
        // server state, not through the API.
        repeat(12) { i -> state.chat(me, peer).messages.add(State.Msg().apply { from = if (i % 2 == 0) me else peer; content = "hi $i" }) }

        // runBlocking waits for the suspend call, so unlock is ready before the dialog is built;
        // it reaches the dialog through its unlockInfo property.
        val unlock = runBlocking {
            ChatApiHolder.apiLazy.value.getSessionUnlock(JsonObject().apply { addProperty("to", peer) }).data
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseDialogFragment.show(activity.supportFragmentManager, { ChatSweetRuleDialog().apply { unlockInfo = unlock } },
            ChatSweetRuleDialog.TAG, BaseDialogFragmentConfig(isNeedDimBackground = true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val dialog = activity.supportFragmentManager.findFragmentByTag(ChatSweetRuleDialog.TAG) as ChatSweetRuleDialog
        val root = dialog.requireView()
        // Twelve messages, six from each side, are expected to give a sweetness of 6.
        assertEquals("6", root.findViewById<TextView>(R.id.sweetTv)!!.text.toString())
        val rows = root.findViewById<RecyclerView>(R.id.rv)!!
        // The RecyclerView creates no row views until measured and laid out; a 1080x1920 layout
        // binds the rows so childCount counts them.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Each row becomes "title / content / icon", with the icon given as the drawable's source
        // resource id from its shadow, so lock state is compared by resource.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.titleTv)!!.text.toString() + " / " + it.findViewById<TextView>(R.id.contentTv)!!.text +
                " / " + it.findViewById<android.widget.ImageView>(R.id.rightIconIv)!!.drawable?.let { d -> shadowOf(d).createdFromResId }
        }
        // Sweetness 6 meets the 5 for pictures but not the 20 for voice or 40 for video, so only
        // the first row carries the unlocked icon.
        assertEquals(listOf(
            "Send pictures / Sweetness 5 / ${R.drawable.chat_ic_sweet_rule_unlocked}",
            "${activity.getString(R.string.intimacy_unlock_voice)} / Sweetness 20 / ${R.drawable.chat_ic_sweet_rule_locked}",
            "${activity.getString(R.string.intimacy_unlick_video)} / Sweetness 40 / ${R.drawable.chat_ic_sweet_rule_locked}",
        ), shown)
    }
}

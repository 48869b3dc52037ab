package os.social.android.chat

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.sentWhileAway
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.family.FamilyTestSupport
import os.social.android.main.activity.MainActivity
import os.social.android.vip.VisitorListActivity

/** The Messages tab, the 1:1 chat and its settings (jobs 33, 35, 36) and who visited me (job 38), one signed-in user connected to IM. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : StubServerTest() {
    companion object {
        private var me = ""
    }

    private val state get() = server.state()
    private fun peer(name: String) = state.newUser().apply { registered = true; profile["nickname"] = name }.id

    @Before
    fun signIn() {
        if (me.isNotEmpty()) return
        me = ChatTestSupport.signIn(server, "Di", im = true)
    }

    /** The chat with [peer] as the profile and the session list open it. */
    private fun chatWith(peer: String): ChatActivity {
        ChatActivity.Starter.start(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), peer)
        return open(ChatActivity::class.java)
    }

    @Test
    fun messagesTabListsAPeersMessageAndOpensTheChat() {
        val lena = peer("Lena")
        sentWhileAway(state, lena, me, "hello Di")
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<android.view.View>(R.id.tabMessageCL)!!)
        waitFor("Lena's row") { withText(main.window.decorView, "Lena") != null }
        assertTrue(withText(main.window.decorView, "hello Di") != null)
        click(rowOf(withText(main.window.decorView, "Lena")!!))
        assertEquals(lena, nextStarted(ChatActivity::class.java).getStringExtra("userid"))
    }

    @Test
    fun chatShowsTheConversationAndSendsAReply() {
        val ana = peer("Ana")
        sentWhileAway(state, ana, me, "are you there?")
        val chat = chatWith(ana).binding.chatView.binding
        waitFor("the title and the message") { chat.titleBar.binding.titleTV.text == "Ana" && withText(chat.root, "are you there?") != null }
        assertFalse("nothing to send yet", chat.sendIcon.isEnabled)
        type(chat.inputEditText, "yes, here")
        click(chat.sendIcon)
        waitFor("the reply on the server") { synchronized(state) { state.chat(me, ana).messages.any { it.from == me && it.content.contains("yes, here") } } }
        waitFor("the reply in the list") { withText(chat.root, "yes, here") != null }
    }

    @Test
    fun chatSettingsPinTheChat() {
        val ana = peer("Mia")
        sentWhileAway(state, ana, me, "hi")
        val chat = chatWith(ana).binding.chatView.binding
        waitFor("the title") { chat.titleBar.binding.titleTV.text == "Mia" }
        click(chat.titleBar.binding.rightIconIv)
        val settings = open(ChatSettingActivity::class.java)
        waitFor("the peer's name") { withText(settings.window.decorView, "Mia") != null }
        click(settings.binding.toppingIV)
        val sessionId = state.chat(me, ana).sessionId
        waitFor("the chat pinned on the server") { state.sessionOptions(me, sessionId)["top"] == true }
    }

    @Test
    fun visitorsOfMyProfileAreListed() {
        val zoe = peer("Zoe")
        FamilyTestSupport.api(server, zoe, "member/v1/profile", """{"userid":"$me","scene":"visit"}""")
        val screen = Robolectric.buildActivity(VisitorListActivity::class.java).setup().get()
        waitFor("Zoe among the visitors") { withText(screen.window.decorView, "Zoe") != null }
    }
}

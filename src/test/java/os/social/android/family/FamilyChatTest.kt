package os.social.android.family

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.loadMyFamily
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.activity.FamilyChatActivity

/** The family group chat (job 66): a member's text goes to the family over IM and shows in the chat. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatTest : StubServerTest() {
    @Test
    fun aMembersTextReachesTheFamily() {
        val me = ChatTestSupport.signIn(server, "Di", im = true)
        api(server, me, "family/v1/create_family", """{"nick":"Elms"}""")
        loadMyFamily()
        val familyId = settings(server, me)["family_id"].asString
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(FamilyChatActivity::class.java,
            Intent(app, FamilyChatActivity::class.java).putExtra("familyid", familyId)).setup().get()
        val view = chat.binding.chatView.mDatabind
        type(view.inputET, "hello family")
        click(view.sendIV)
        val state = server.state()
        waitFor("the text in the family on the server") {
            synchronized(state) { state.family(familyId.toLong()).messages.any { it.from == me && it.content.contains("hello family") } }
        }
        waitFor("the text in the chat") { withText(chat.window.decorView, "hello family") != null }
    }
}

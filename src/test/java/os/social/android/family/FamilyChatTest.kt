package os.social.android.family

import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.loadMyFamily
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.FamilyTestSupport.signIn
import os.social.android.family.FamilyTestSupport.user
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.gift.ui.FamilyGiftDialog

/** The family group chat (job 66) and its gift panel (job 75). */
@RunWith(RobolectricTestRunner::class)
class FamilyChatTest : StubServerTest() {
    /** The chat of a new family of the signed-in chief, with Lena in it; returns the chief's id and the chat. */
    private fun chat(family: String): Pair<String, FamilyChatActivity> {
        val me = signIn(server, "Di", im = true)
        api(server, me, "family/v1/create_family", """{"nick":"$family"}""")
        val familyId = settings(server, me)["family_id"].asString
        api(server, user(server, "Lena"), "family/v1/family_apply", """{"family_id":$familyId}""")
        loadMyFamily()
        val app = RuntimeEnvironment.getApplication()
        return me to Robolectric.buildActivity(FamilyChatActivity::class.java,
            Intent(app, FamilyChatActivity::class.java).putExtra("familyid", familyId)).setup().get()
    }

    @Test
    fun aMembersTextReachesTheFamily() {
        val (me, chat) = chat("Elms")
        val view = chat.binding.chatView.mDatabind
        type(view.inputET, "hello family")
        click(view.sendIV)
        val state = server.state()
        val familyId = settings(server, me)["family_id"].asString
        waitFor("the text in the family on the server") {
            synchronized(state) { state.family(familyId.toLong()).messages.any { it.from == me && it.content.contains("hello family") } }
        }
        waitFor("the text in the chat") { withText(chat.window.decorView, "hello family") != null }
    }

    @Test
    fun theGiftPanelOffersTheOtherMembers() {
        val (_, chat) = chat("Limes")
        click(chat.binding.chatView.mDatabind.giftKnapsackIV)
        fun gifts(f: List<Fragment>): FamilyGiftDialog? = f.firstNotNullOfOrNull { it as? FamilyGiftDialog ?: gifts(it.childFragmentManager.fragments) }
        waitFor("Lena among the receivers") { gifts(chat.supportFragmentManager.fragments)?.view?.let { withText(it, "Lena") } != null }
    }
}

package os.social.android.family

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.loadMyFamily
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.FamilyTestSupport.user
import os.social.android.family.activity.ApplicantsListActivity
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyNameEditActivity
import os.social.android.family.activity.FamilySettingActivity

/** A family's chief at work: settings, renaming, join approval and applicants (jobs 67, 68, 70, 71). */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest : StubServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in a new chief of a new family [family] and loads it as the app does; returns the chief's id. */
    private fun chiefOf(family: String): String {
        val me = ChatTestSupport.signIn(server, "Di")
        api(server, me, "family/v1/create_family", """{"nick":"$family"}""")
        loadMyFamily()
        return me
    }

    private fun settingsScreen() = Robolectric.buildActivity(FamilySettingActivity::class.java).setup().get()

    @Test
    fun chiefRenamesTheFamilyFromItsSettings() {
        val me = chiefOf("Oaks")
        val screen = settingsScreen()
        waitFor("the family's name") { screen.binding.nicknameItemView.binding.titleText.text == "Oaks" }
        click(screen.binding.nicknameItemView)
        val edit = open(FamilyNameEditActivity::class.java)
        assertFalse("the unchanged name cannot be saved", edit.binding.saveTv.isEnabled)
        type(edit.binding.nameEdt, "  Old Oaks ")
        click(edit.binding.saveTv)
        waitFor("the new name on the server") { settings(server, me)["nick"]?.asString == "Old Oaks" }
        waitFor("the edit screen to close") { edit.isFinishing }
    }

    @Test
    fun reviewedJoinRequestsWaitForTheChiefsApproval() {
        val me = chiefOf("Pines")
        val apply = Robolectric.buildActivity(FamilyApplySettingActivity::class.java).setup().get()
        click(apply.binding.reviewCl)
        waitFor("review mode on the server") { settings(server, me)["review_type"]?.asInt == 2 }
        val familyId = settings(server, me)["family_id"].asString
        val lena = user(server, "Lena")
        assertEquals(1, api(server, lena, "family/v1/family_apply", """{"family_id":$familyId}""")["apply_status"].asInt)

        val list = Robolectric.buildActivity(ApplicantsListActivity::class.java,
            Intent(app, ApplicantsListActivity::class.java).putExtra("familyid", familyId)).setup().get()
        waitFor("Lena's request") { withText(list.window.decorView, "Lena") != null }
        click(ChatTestSupport.rowOf(withText(list.window.decorView, "Lena")!!).findViewById<android.view.View>(os.social.android.R.id.agreeIv)!!)
        waitFor("Lena in the family") { api(server, lena, "family/v1/is_family_member")["status"].asInt == 2 }
    }
}

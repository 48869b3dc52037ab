/*
 * Covers what a family's chief does from the family screens, and a member leaving, against the
 * stub server. Most tests make a new user chief of a fresh family with chiefOf, then build one
 * screen (settings, detail, apply settings, applicants, transfer, invite) and drive it through its
 * binding or by visible text. Outcomes are checked on the server through api or settings, not only
 * on screen. member puts another user into the chief's family through the apply endpoint.
 * loadMyFamily is called where a screen must see a family joined or created by API rather than
 * through the UI.
 */
package os.social.android.family

import android.content.Intent
import android.view.View
import app.family.AppUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.settings.SignInSupport.tapText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.chiefOf
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.FamilyTestSupport.user
import os.social.android.family.activity.ApplicantsListActivity
import os.social.android.family.activity.FamilyAnnouncementEditActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.InviteRelationsActivity
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyMemberManageActivity
import os.social.android.family.activity.FamilyNameEditActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.activity.FamilyTransferActivity
import os.social.android.family.domain.DisbandFamilyUseCase
import os.social.android.family.domain.ExitFamilyUseCase

/** A family's chief at work from the family's settings (jobs 67-73, disbanding it too), and a member leaving it. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest : StubServerTest() {
    /**
     * Application context for the intents that carry a family id into the detail and applicants
     * screens.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh settings activity each call; setup drives it to the resumed state.
     */
    private fun settingsScreen() = Robolectric.buildActivity(FamilySettingActivity::class.java).setup().get()

    /** The chief's family with a new member [name] in it (open families take a request at once); returns the member's id. */
    private fun member(chief: String, name: String): String =
        user(server, name).also { api(server, it, "family/v1/family_apply", """{"family_id":${settings(server, chief)["family_id"].asString}}""") }

    @Test
    fun chiefRenamesTheFamilyFromItsSettings() {
        val me = chiefOf(server, "Oaks")
        val screen = settingsScreen()
        // The name row's title shows the family name once the settings have loaded.
        waitFor("the family's name") { screen.binding.nicknameItemView.binding.titleText.text == "Oaks" }
        waitFor("the chief's own settings: no leaving") { !screen.binding.exitItemView.isShown } // over the role the device last knew
        click(screen.binding.nicknameItemView)
        val edit = open(FamilyNameEditActivity::class.java)
        assertFalse("the unchanged name cannot be saved", edit.binding.saveTv.isEnabled)
        // Leading and trailing spaces, so the later server check also shows trimming.
        type(edit.binding.nameEdt, "  Old Oaks ")
        click(edit.binding.saveTv)
        // The server holds the new name before the edit screen is expected to finish.
        waitFor("the new name on the server") { settings(server, me)["nick"]?.asString == "Old Oaks" }
        waitFor("the edit screen to close") { edit.isFinishing }
        click(screen.binding.applyItemView) // the join-approval row (DispatchingCallback 10)
        // Checks only that the apply-settings screen is the next activity started.
        nextStarted(os.social.android.family.activity.FamilyApplySettingActivity::class.java)
        click(screen.binding.coverItemView) // the cover row offers camera and album (ClickAction 0)
        // The picker sheet is recognised by its photoTV option in the decor view.
        waitFor("the picture picker") { screen.window.decorView.findViewById<View>(R.id.photoTV)?.isShown == true }
    }

    @Test
    fun aMemberLeavesTheFamily() {
        // Ana is chief of Larches. Di signs in and joins it by API, and loadMyFamily then makes
        // the app aware of that membership before the settings screen is built.
        val chief = user(server, "Ana", "Larches")
        val me = FamilyTestSupport.signIn(server, "Di")
        api(server, me, "family/v1/family_apply", """{"family_id":${settings(server, chief)["family_id"].asString}}""")
        FamilyTestSupport.loadMyFamily()
        val screen = settingsScreen()
        waitFor("the leave row") { screen.binding.exitItemView.isShown }
        click(screen.binding.exitItemView)
        // Confirms the leave dialog that the row brought up.
        click(screen.window.decorView.findViewById<View>(R.id.tv_confirm)!!)
        // Status 3 is what the test reads as having no family after leaving.
        waitFor("out of the family on the server") { api(server, me, "family/v1/is_family_member")["status"].asInt == 3 }
    }

    @Test
    fun chiefEditsTheAnnouncement() {
        val me = chiefOf(server, "Birches")
        val screen = settingsScreen()
        waitFor("the settings") { screen.binding.announcementItemView.isShown }
        click(screen.binding.announcementItemView)
        val edit = open(FamilyAnnouncementEditActivity::class.java)
        type(edit.binding.announcementEdt, "Meet on Fridays")
        click(edit.binding.saveTv)
        waitFor("the announcement on the server") { settings(server, me)["notice"]?.asString == "Meet on Fridays" }
    }

    @Test
    fun reviewedJoinRequestsWaitForTheChiefsApproval() {
        val me = chiefOf(server, "Pines")
        val apply = Robolectric.buildActivity(FamilyApplySettingActivity::class.java).setup().visible().get()
        // The wait needs autoIv laid out with a height, not just shown, before the review text is
        // tapped. It also needs reviewIv hidden, so automatic approval is the starting mode.
        waitFor("the automatic row checked") { apply.binding.autoIv.isShown && apply.binding.autoIv.height > 0 && !apply.binding.reviewIv.isShown }
        tapText(apply.window.decorView, apply.getString(R.string.administrator_review))
        // review_type 2 is review mode and 1 is automatic, as this wait and the one at the end of
        // the test show.
        waitFor("review mode on the server") { settings(server, me)["review_type"]?.asInt == 2 }
        waitFor("the screen closed once the mode is kept") { apply.isFinishing } // ViewActionHandler 26, CallbackDispatcher 4
        // After the screen closes, the check marks have swapped: the review mark is visible and
        // the automatic mark is not.
        assertTrue("the review row checked", apply.binding.reviewIv.visibility == View.VISIBLE && apply.binding.autoIv.visibility != View.VISIBLE)
        val familyId = settings(server, me)["family_id"].asString
        // Lena's country code is set on her server profile, so her request row has a country to
        // show.
        val lena = user(server, "Lena").also { server.state().users[it]!!.profile["country_code"] = "BR" }
        // With review on, apply_status 1 is the answer this test expects for a request that waits
        // for the chief.
        assertEquals(1, api(server, lena, "family/v1/family_apply", """{"family_id":$familyId}""")["apply_status"].asInt)

        val list = Robolectric.buildActivity(ApplicantsListActivity::class.java,
            Intent(app, ApplicantsListActivity::class.java).putExtra("familyid", familyId)).setup().get()
        waitFor("Lena's request") { withText(list.window.decorView, "Lena") != null }
        // Compares the on-screen top of the refresh layout and of the list. Equal tops mean the
        // list is not pushed down inside the refresh layout.
        assertEquals("the list starts at the top of its pull-to-refresh", list.binding.refreshLayout.run { IntArray(2).also { getLocationOnScreen(it) }[1] },
            list.binding.recyclerView.run { IntArray(2).also { getLocationOnScreen(it) }[1] })
        // Her row must hold the flag-and-country text exactly.
        assertTrue("Lena's country", withText(rowOf(withText(list.window.decorView, "Lena")!!), "\uD83C\uDDE7\uD83C\uDDF7 Brazil") != null)
        click(rowOf(withText(list.window.decorView, "Lena")!!).findViewById<View>(R.id.agreeIv)!!)
        // Status 2 is a member, so the agree tap let Lena in.
        waitFor("Lena in the family") { api(server, lena, "family/v1/is_family_member")["status"].asInt == 2 }

        // Back to automatic approval (ClickActionHandler 27, DispatchingCallback 8).
        val again = Robolectric.buildActivity(FamilyApplySettingActivity::class.java).setup().visible().get()
        tapText(again.window.decorView, again.getString(R.string.automatic_approval))
        waitFor("automatic approval on the server") { settings(server, me)["review_type"]?.asInt == 1 }
        waitFor("the screen closed") { again.isFinishing }
    }

    /** 25 join requests: the applicants list shows the first 20, and scrolled to its end it loads the other 5, listing each applicant once;
     * the load-more and a later refresh each end. */
    @Test
    fun theApplicantsListLoadsTheNextRequestsAtItsEndEachOnce() {
        val me = chiefOf(server, "Poplars")
        val familyId = settings(server, me)["family_id"].asString
        // Review mode is set by API, so all 25 requests stay pending and fill the applicants list.
        api(server, me, "family/v1/family_update_settings", """{"family_id":$familyId,"field_name":"review_type","value":"2"}""")
        // Lena plus Applicant2 to Applicant25: 1 + 24 = 25 names.
        val names = listOf("Lena") + (2..25).map { "Applicant$it" }
        names.forEach { api(server, user(server, it), "family/v1/family_apply", """{"family_id":$familyId}""") }
        val list = Robolectric.buildActivity(ApplicantsListActivity::class.java,
            Intent(app, ApplicantsListActivity::class.java).putExtra("familyid", familyId)).setup().visible().get()
        val rows = list.binding.recyclerView
        // The first page holds 20 requests.
        waitFor("the first 20 requests") { list.adapter.data.size == 20 }
        // Swipes on every poll until the next page arrives, since one swipe may land before the
        // list can load more; 25 - 20 = 5 remain.
        waitFor("more requests at the list's end") { FamilyTestSupport.swipe(rows, 0f, -0.6f); list.adapter.data.size > 20 }
        // Sorted lists compared: every name appears exactly once, so no page was added twice and
        // none is missing.
        assertEquals(names.sorted(), list.adapter.data.map { (it as os.social.android.family.data.FamilyUserInfo).nickname }.sorted())
        val refresh = list.binding.refreshLayout
        // RefreshState.None means the load-more has ended.
        waitFor("the load-more ended") { refresh.state == os.social.widget.refresh.constant.RefreshState.None }
        refresh.autoRefresh() // a pull down reloads the first 20 and ends the refresh
        // After the refresh the list holds the first 20 again, not those 20 added to the 25
        // already shown.
        waitFor("the refresh ended") { refresh.state == os.social.widget.refresh.constant.RefreshState.None && list.adapter.data.size == 20 }
    }

    @Test
    fun theDetailsMenuLeadsToTheSettingsAndTheRequests() {
        val me = chiefOf(server, "Hazels")
        // The detail takes the family id in its familyid extra.
        val detail = Robolectric.buildActivity(FamilyDetailActivity::class.java, Intent(app, FamilyDetailActivity::class.java)
            .putExtra("familyid", settings(server, me)["family_id"].asString)).setup().visible().get()
        waitFor("the family's name") { detail.binding.tvName.text == "Hazels" }
        // endIV in the title bar opens the chief's menu.
        click(detail.binding.titleBar.findViewById<View>(R.id.endIV)!!)
        // A missing entry gives height 0 through the elvis, so the wait needs the join-requests
        // entry actually laid out.
        waitFor("the chief's menu") { withText(detail.window.decorView, detail.getString(R.string.family_join_requests))?.height ?: 0 > 0 }
        tapText(detail.window.decorView, detail.getString(R.string.family_settings))
        nextStarted(FamilySettingActivity::class.java)
    }

    /** The chief's menu also leads to the join requests (ViewActionHandler 27), and a member's row opens their profile (z_2 12). */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the member list is laid out below the detail's header
    fun theDetailLeadsToTheRequestsAndAMembersProfile() {
        val me = chiefOf(server, "Rowans")
        // Lena joins by API before the detail is built, so she is among the members on its first
        // load.
        val lena = member(me, "Lena")
        val familyId = settings(server, me)["family_id"].asString
        val detail = Robolectric.buildActivity(FamilyDetailActivity::class.java, Intent(app, FamilyDetailActivity::class.java)
            .putExtra("familyid", familyId)).setup().visible().get()
        waitFor("Lena among the members") { withText(detail.binding.rvMember, "Lena") != null }
        click(detail.binding.titleBar.findViewById<View>(R.id.endIV)!!)
        tapText(detail.window.decorView, detail.getString(R.string.family_join_requests))
        // The requests screen receives the same family id that the detail was opened with.
        assertEquals(familyId, nextStarted(ApplicantsListActivity::class.java).getStringExtra("familyid"))
        click(rowOf(withText(detail.binding.rvMember, "Lena")!!))
        // A member's row opens their profile, with their id in the userid extra.
        assertEquals(lena, nextStarted(os.social.android.profile.activity.ProfileActivity::class.java).getStringExtra("userid"))
    }

    @Test
    fun chiefSeesTheMembersAndHandsTheFamilyOn() {
        val me = chiefOf(server, "Cedars")
        // Two members: Mia is removed below and Lena is handed the family.
        val lena = member(me, "Lena")
        val mia = member(me, "Mia")
        val screen = settingsScreen()
        waitFor("the settings") { screen.binding.memberManageItemView.isShown }
        click(screen.binding.memberManageItemView)
        val members = open(FamilyMemberManageActivity::class.java)
        waitFor("Lena among the members") { withText(members.binding.memberRecyclerView, "Lena") != null }
        // Finds a row again by name each time it is called.
        val row = { name: String -> rowOf(withText(members.binding.memberRecyclerView, name)!!) }
        click(row("Lena").findViewById<View>(R.id.avatarView)!!) // her profile (CallbackAction 13)
        assertEquals(lena, nextStarted(os.social.android.profile.activity.ProfileActivity::class.java).getStringExtra("userid"))
        click(row("Mia").findViewById<View>(R.id.operateIv)!!) // the operation sheet (ViewActionHandler 28)
        tapText(members.window.decorView, members.getString(R.string.remove))
        // Removal asks for confirmation before anything is sent.
        tapText(members.window.decorView, members.getString(R.string.determine)) // asked first
        waitFor("Mia out of the family on the server") { api(server, mia, "family/v1/is_family_member")["status"].asInt == 3 }
        // The member list reloads after the removal, and Mia's row is gone.
        waitFor("Mia off the reloaded list") { withText(members.binding.memberRecyclerView, "Mia") == null } // ActionCallback 6

        // Back on the settings screen built earlier, its transfer row opens the hand-on list.
        click(screen.binding.transferItemView)
        val transfer = open(FamilyTransferActivity::class.java)
        waitFor("Lena to hand on to") { withText(transfer.binding.recyclerView, "Lena") != null }
        click(rowOf(withText(transfer.binding.recyclerView, "Lena")!!).findViewById<View>(R.id.avatarIv)!!) // her profile (CallbackDispatcher 6)
        assertEquals(lena, nextStarted(os.social.android.profile.activity.ProfileActivity::class.java).getStringExtra("userid"))
        click(rowOf(withText(transfer.binding.recyclerView, "Lena")!!)) // the hand-on (c_2 21)
        click(transfer.window.decorView.findViewById<View>(R.id.confirmTv)!!)
        // Status 1 marks the chief, so Lena now leads the family.
        waitFor("Lena the chief on the server") { api(server, lena, "family/v1/is_family_member")["status"].asInt == 1 }
    }

    /** The chief hands the family to Lena, the first time closing the card, while the detail of a family since disbanded is
     * still open: that detail's reload after the transfer finds no family, and nothing crashes. */
    @Test
    fun chiefClosesOneTransferAndConfirmsTheNext() {
        val me = chiefOf(server, "Firs")
        // Opens a detail of Firs and keeps it while Firs is disbanded and a new family, Cedars, is
        // created by API.
        val gone = Robolectric.buildActivity(FamilyDetailActivity::class.java, Intent(app, FamilyDetailActivity::class.java)
            .putExtra("familyid", settings(server, me)["family_id"].asString)).setup().get()
        waitFor("the family's name") { gone.binding.tvName.text == "Firs" }
        api(server, me, "family/v1/disband_family")
        api(server, me, "family/v1/create_family", """{"nick":"Cedars"}""")
        // Makes the app load Cedars, so the transfer screen lists its members.
        FamilyTestSupport.loadMyFamily()
        val lena = member(me, "Lena")
        // Uncaught exceptions on any thread are collected instead of ending the run, so a crash in
        // the stale detail's reload shows in the final assertion. The previous handler is restored
        // in finally.
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val transfer = Robolectric.buildActivity(FamilyTransferActivity::class.java).setup().get()
            waitFor("Lena to hand on to") { withText(transfer.binding.recyclerView, "Lena") != null }
            // First round: ivClose closes the card, and Lena stays a member (2). Second round:
            // confirmTv hands the family on, and Lena becomes chief (1).
            for (button in listOf(R.id.ivClose, R.id.confirmTv)) {
                click(rowOf(withText(transfer.binding.recyclerView, "Lena")!!))
                waitFor("the card") { transfer.window.decorView.findViewById<View>(button)?.isShown == true }
                tap(transfer.window.decorView.findViewById(button)!!)
                // The card counts as closed once its button has left the view tree.
                waitFor("the card closed") { transfer.window.decorView.findViewById<View>(button) == null }
                assertEquals(if (button == R.id.ivClose) 2 else 1, api(server, lena, "family/v1/is_family_member")["status"].asInt)
            }
            waitFor("the transfer screen closed") { transfer.isFinishing }
            // Waits until no child job of the old detail's viewModelScope is active, so its reload
            // after the transfer has run.
            waitFor("the old detail's reload") { gone.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** The invite list shows each person with their country (the relation rows' register_cc); a tap invites them. */
    @Test
    fun aMemberInvitesSomeoneTheyFollowFromTheFamilysDetail() {
        val me = chiefOf(server, "Willows")
        // Lena gets a country, and the chief follows her, so she appears in the invite list's
        // followed page with that country.
        val lena = user(server, "Lena").also { server.state().users[it]!!.profile["country_code"] = "BR" }
        api(server, me, "relation/v1/follow", """{"userid":"$lena"}""")
        val detail = Robolectric.buildActivity(FamilyDetailActivity::class.java, Intent(app, FamilyDetailActivity::class.java)
            .putExtra("familyid", settings(server, me)["family_id"].asString)).setup().get()
        waitFor("the invite button") { detail.binding.inviteTv.isShown }
        click(detail.binding.inviteTv)
        val invite = open(InviteRelationsActivity::class.java)
        // Page index 2 of the relations pager is where the wait below expects the people the chief
        // follows.
        invite.binding.vpRelations.currentItem = 2
        waitFor("Lena among those followed") { withText(invite.binding.vpRelations, "Lena") != null }
        assertTrue("Lena's country", withText(rowOf(withText(invite.binding.vpRelations, "Lena")!!), "\uD83C\uDDE7\uD83C\uDDF7 Brazil") != null)
        click(rowOf(withText(invite.binding.vpRelations, "Lena")!!))
        waitFor("the invitation sent") { lastToast() == invite.getString(R.string.family_invite_sent) }
        // Kept in their chat and sent to Lena as the family invitation (IM 121001 with the family).
        val sent = server.state().chat(me, lena).messages.single()
        // Content type 121001, the family's nick in the content, and the message waiting among
        // Lena's pending messages.
        assertEquals(121001, sent.contentType)
        assertTrue(sent.content.contains("\"nick\":\"Willows\""))
        assertTrue(server.state().pending(lena).containsValue(sent))
    }

    @Test
    fun chiefDisbandsTheFamily() {
        val me = chiefOf(server, "Aspens")
        val screen = settingsScreen()
        waitFor("the disband row") { screen.binding.disbandItemView.isShown }
        click(screen.binding.disbandItemView)
        // Two dialogs come in this order, each with its own message, and each is passed with its
        // disband button.
        for (step in listOf(R.string.disbanding_a_clan_cannot_be_restored, R.string.dissolving_a_family_will_not_be_possible)) {
            waitFor("the disband dialog") { withText(screen.window.decorView, screen.getString(step))?.isShown == true }
            var dialog = withText(screen.window.decorView, screen.getString(step))!!
            // Walks up the parents from the message text to the first view that contains
            // disbandTv, so the click lands on that dialog's own button.
            while (dialog.findViewById<View>(R.id.disbandTv) == null) dialog = dialog.parent as View
            click(dialog.findViewById<View>(R.id.disbandTv)!!)
        }
        // Status 3 here means the chief no longer has a family.
        waitFor("no family on the server") { api(server, me, "family/v1/is_family_member")["status"].asInt == 3 }
    }

    /** The server refuses the chief's leaving and, once the family is handed on, the former chief's disbanding: both fail. */
    @Test
    fun aRefusedLeaveOrDisbandFails() {
        val me = chiefOf(server, "Elms")
        val family = settings(server, me)["family_id"].asString
        val lena = member(me, "Lena")
        // Set only at the end of the coroutine, so the null check below tells when both results
        // are in.
        var failed: List<Boolean>? = null
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch {
            // The use cases are invoked as functions that return a Result. Leaving is tried while
            // the user is still chief of Elms.
            val leave = ExitFamilyUseCase(AppUtils())(family)
            // The family goes to Lena before the disband, so the disband comes from a former
            // chief.
            api(server, me, "family/v1/transfer_family", """{"family_id":$family,"to_user_id":"$lena"}""")
            failed = listOf(leave.isFailure, DisbandFamilyUseCase(AppUtils())(family).isFailure)
        }
        waitFor("both answers") { failed != null }
        // Both results must be failures: the chief's leave and the former chief's disband.
        assertEquals(listOf(true, true), failed)
    }
}

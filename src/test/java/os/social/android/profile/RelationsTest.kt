/*
 * Robolectric tests of the relation lists against the stub server: each test seeds users and
 * follow links into the server's `ProfileModule.Relations`, then opens `RelationsActivity` on its
 * fans tab and polls the rendered rows. The server state has to be seeded before `fansTab()` opens
 * the screen, so the first load already sees it. `rows` finds the visible list with items, forces
 * a layout and returns its children. `waitFor` repeats each row check until it holds, because the
 * list loads asynchronously.
 */
package os.social.android.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.databinding.RelationsMemberFansItemBinding
import os.social.android.databinding.RelationsMemberItemBinding
import os.social.android.moments.MomentsTestSupport
import os.social.android.profile.activity.RelationsActivity
import os.social.android.profile.adapter.RelationsMemberAdapter
import os.social.android.settings.SignInSupport
import stubserver.ProfileModule

/** The relation lists (friends, following, fans), opened on a tab the way the Mine tab's counts open them; following a fan back. */
@RunWith(RobolectricTestRunner::class)
class RelationsTest : StubServerTest() {
    /**
     * Every test starts signed out, so `SignInSupport.signIn` sets up a fresh account each time.
     */
    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun fansTabListsWhoFollowsMe() {
        val me = SignInSupport.signIn(server)
        val state = server.state()
        val bo = state.newUser().apply { registered = true; profile["nickname"] = "Bo" }
        val cy = state.newUser().apply { registered = true; profile["nickname"] = "Cy" }
        // `ext` returns the module's relation data, creating it with the given factory when the
        // state has none yet.
        val relations0 = state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }
        // Adding me to Bo's following list makes Bo one of my fans; the same for Cy on the next
        // line.
        relations0.following(bo.id).add(me.id)
        relations0.following(cy.id).add(me.id)

        val relations = fansTab()
        var names = emptyList<String>()
        waitFor("the fans") {
            // A row may be bound with either item layout, so the fans binding is tried first and
            // the plain member binding is the fallback.
            names = rows(relations.window.decorView).map { row ->
                DataBindingUtil.getBinding<RelationsMemberFansItemBinding>(row)?.tvNickname?.text?.toString()
                    ?: DataBindingUtil.getBinding<RelationsMemberItemBinding>(row)!!.tvNickname.text.toString()
            }
            names.size == 2
        }
        // The order of the rows is not checked, only which names appear.
        assertEquals(setOf("Bo", "Cy"), names.toSet())
        // A row opens that fan's profile (ClickAction 22).
        val row = rows(relations.window.decorView).first()
        AccountTestSupport.click(row)
        val opened = AccountTestSupport.nextStarted(os.social.android.profile.activity.ProfileActivity::class.java).getStringExtra("userid")
        // Either fan is accepted, because the first row depends on the server's order.
        assertTrue(opened == bo.id || opened == cy.id)
    }

    @Test
    fun aFanIsFollowedBackFromTheFansTab() {
        val me = SignInSupport.signIn(server)
        val bo = server.state().newUser().apply { registered = true; profile["nickname"] = "Bo" }
        val relations = server.state().ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }
        relations.following(bo.id).add(me.id)
        val root = fansTab().window.decorView
        // This re-reads the rows on every call because they can be rebound after the follow; it
        // yields null unless exactly one row is shown.
        fun row() = rows(root).singleOrNull()?.let { DataBindingUtil.getBinding<RelationsMemberFansItemBinding>(it) }

        waitFor("Bo among my fans") { row()?.tvFollow?.isShown == true }
        click(row()!!.tvFollow)
        // The server check comes first: `following(me.id)` must gain Bo.
        waitFor("Bo followed back") { relations.following(me.id).contains(bo.id) }
        // Then the row must show the friend label and hide its follow button.
        waitFor("Bo marked a friend") { row()?.tvFriendLabel?.isShown == true && !row()!!.tvFollow.isShown }
    }

    @Test
    fun anEmptyFansTabShowsItsEmptyView() {
        SignInSupport.signIn(server)
        val root = fansTab().window.decorView
        // No fans are seeded, so the list should show only its empty row, found by this string's
        // text.
        val none = root.context.getString(R.string.landing_non)
        // The empty view counts as a row because `rows` needs an adapter with items, so the empty
        // state must be an item of the adapter.
        waitFor("the empty view") { rows(root).any { MomentsTestSupport.viewWithText(it, none) != null } }
    }

    /** The relations screen on its fans tab, opened as the Mine tab's fans count opens it. */
    private fun fansTab(): RelationsActivity {
        // `launch` is called from a throwaway activity; its start intent is captured by
        // Robolectric rather than run.
        RelationsActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), 2)
        // Building the activity from the recorded intent passes on its extras, including the tab
        // index.
        return Robolectric.buildActivity(RelationsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().visible().get()
    }

    /** The rows of the shown relation list, laid out. */
    private fun rows(root: View): List<View> {
        // Only a list that is shown, uses `RelationsMemberAdapter` and has items counts, which
        // skips the other tabs' lists.
        val list = lists(root).firstOrNull { it.isShown && it.adapter is RelationsMemberAdapter && it.adapter!!.itemCount > 0 } ?: return emptyList()
        // An exact 1080×1920 measure and layout creates the children without a real window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Idling the main looper runs the binding work posted during layout before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The search recurses into `RecyclerView` children as well, so nested lists are found too.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v) + (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Reaches the family hall as a user would, from the main screen's Messages tab on a phone-sized
 * screen, and checks where its rows, banner and join button lead. hallWith seeds a chief named Ana
 * with the given family and signs Di in with IM. It then taps the Families entry and waits for the
 * hall list to show that family by name. The first test also seeds a hall banner and eight
 * members, so the detail's member list is long enough to scroll its header away. The second test
 * joins from a row's operate button instead of opening the row.
 */
package os.social.android.family

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.browser.BrowserActivity
import os.social.android.family.view.FamilyHallBanner
import os.social.android.moments.MomentsTestSupport
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.signIn
import os.social.android.family.FamilyTestSupport.user
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.main.activity.MainActivity

/** The family hall (job 63), reached from the Messages tab's family entry: families on the server listed by name; a row opens the family's detail (job 64); joining an open family from its row leads into the family chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FamilyHallTest : StubServerTest() {
    /**
     * Returns the hall screen once the given family's row is on screen; the tests then find that
     * row by its text.
     */
    private fun hallWith(family: String): FamilyHallActivity {
        // Ana is created as chief of the named family; this is what puts the family in the hall's
        // list.
        user(server, "Ana", family)
        signIn(server, "Di", im = true)
        // The Messages tab's family entry leads one who has no family to the hall.
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        waitFor("the family entry") { withText(main.window.decorView, "Families") != null }
        // The tap goes to the row that holds the "Families" text rather than to the text view
        // itself.
        click(rowOf(withText(main.window.decorView, "Families")!!))
        val hall = open(FamilyHallActivity::class.java)
        waitFor("the family row") { withText(hall.binding.recyclerView, family) != null }
        return hall
    }

    @Test
    fun aRowOpensTheFamilysDetailAndTheBannerItsLink() {
        // Seeded under the hall's top banner key before the hall opens, so the hall's first banner
        // load already sees it.
        MomentsTestSupport.moments(server.state()).banners["family_hall_top"] = listOf(mapOf("id" to "3", "jump_link" to "https://h5.app.example/en/task", "title" to "Tasks"))
        val hall = hallWith("Maples")
        // Ana is found among all users by nickname; single fails if the nickname matches none or
        // more than one. Her settings give the family id used in the apply requests.
        val family = FamilyTestSupport.settings(server, server.state().users.values.single { it.profile["nickname"] == "Ana" }.id)["family_id"].asString
        (1..8).forEach { FamilyTestSupport.api(server, user(server, "Member$it"), "family/v1/family_apply", """{"family_id":$family}""") }
        // The banner's picture opens its link (ClickAction 20).
        waitFor("the banner") { hall.findViewById<FamilyHallBanner>(R.id.banner)!!.isShown && firstImage(hall.findViewById(R.id.banner)!!) != null }
        // The first ShapeableImageView inside the banner is the picture to click. It exists only
        // once the banner has loaded its items, hence the wait above.
        click(firstImage(hall.findViewById(R.id.banner)!!)!!)
        // The banner's link reaches the browser as its url extra.
        assertEquals("https://h5.app.example/en/task", nextStarted(BrowserActivity::class.java).getStringExtra("url"))
        click(rowOf(withText(hall.binding.recyclerView, "Maples")!!))
        val detail = open(FamilyDetailActivity::class.java)
        // tvManagerTitle ending in "(1)" marks that the detail has loaded its chief section.
        waitFor("the family's name and its chief") { detail.binding.tvName.text == "Maples" && detail.binding.tvManagerTitle.text.endsWith("(1)") }
        // The title bar's name is clear over the header and shows once the header scrolls away (CallbackAction 11).
        val title = detail.findViewById<TextView>(R.id.titleTV)!!
        // Before any scroll, the title already holds the name but at alpha 0, so it cannot be seen
        // over the header.
        assertEquals("Maples" to 0, title.text.toString() to Color.alpha(title.currentTextColor))
        // Waits for Member8, the last of the eight, so the content is tall enough to scroll the
        // header out of view.
        waitFor("the members listed") { withText(detail.binding.rvMember, "Member8") != null }
        FamilyTestSupport.swipe(detail.binding.nestedScrollView, 0f, -0.6f)
        // Alpha 255 means the title has fully faded in.
        waitFor("the title shown") { Color.alpha(title.currentTextColor) == 255 }
        click(detail.findViewById(R.id.backIV)!!) // the title bar's back (ClickAction 19)
        assertTrue(detail.isFinishing)
    }

    /**
     * Depth-first search that returns the view itself if it is a ShapeableImageView. Otherwise it
     * tries a ViewGroup's children in order and returns the first match. A leaf that is not an
     * image, or an empty group, gives null.
     */
    private fun firstImage(v: View): ShapeableImageView? =
        v as? ShapeableImageView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstImage(g.getChildAt(it)) } }

    @Test
    fun joiningAnOpenFamilyOpensItsChat() {
        val hall = hallWith("Sunflowers")
        // operateTv is the row's join button. Sunflowers takes requests at once, so no approval
        // step sits between the tap and the chat.
        click(rowOf(withText(hall.binding.recyclerView, "Sunflowers")!!).findViewById<View>(R.id.operateTv)!!)
        waitFor("the family chat to open") {
            shadowOf(hall).nextStartedActivity?.component?.className == FamilyChatActivity::class.java.name
        }
        // The hall finishes itself after starting the chat.
        assertTrue(hall.isFinishing)
    }
}

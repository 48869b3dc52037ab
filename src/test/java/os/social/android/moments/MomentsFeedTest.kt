/*
 * Walks the moments tab of the main page against a stub server holding one moment with a picture.
 * The test switches the tab strip between pages and compares the text colours of the selected and
 * unselected tabs. It then opens the same moment in three ways: its picture opens the preview, and
 * the cell around the picture and the moment's text each open the detail page.
 */
package os.social.android.moments

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.viewWithText
import os.social.android.moments.MomentsTestSupport.waitForText
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.on_main.MomentsFragment
import stubserver.MomentsModule

/** Jobs 27 and 29: another user's moment is listed on the moments tab and opens on its detail page; a tapped tab shows its page and is
 *  drawn in the strip's selected colour, the others in its unselected colour. */
@RunWith(RobolectricTestRunner::class)
class MomentsFeedTest : StubServerTest() {
    @Test
    fun aMomentIsListedOnTheMomentsTabAndOpensItsDetail() {
        val state = server.state()
        // The moment gets an image with a URL, width and height, so the list draws it with a
        // picture (ivImage) that the last steps tap.
        state.ext(MomentsModule.Moments::class.java) { MomentsModule.Moments() }.add(user(state, "Lena").id, "Sunset at the pier")
            .imgs.add(com.google.gson.JsonObject().apply { addProperty("url", "http://127.0.0.1/pier.png"); addProperty("width", 300); addProperty("height", 200) })
        val main = signIn(state, user(state, "Me", "8130000002"))
        click(main.findViewById<android.view.View>(R.id.tabMomentCL)!!)
        waitForText(main.window.decorView, "Sunset at the pier")
        // single() fails the test unless exactly one MomentsFragment is attached to the main page.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MomentsFragment>().single().dataBindingOrNull!!
        click(tabs.ivPublishIfNeed) // the tab's publish button (DispatchingCallback 24)
        // nextStarted both checks that the publish page was started and takes that start off the
        // list, so later checks of started activities are not confused by it.
        nextStarted(os.social.android.moments.publish.MomentsPublishActivity::class.java)
        clickText(tabs.tabLayout, "Nearby")
        // "Nearby" is page 2 of the pager; the colour check waits for the scroll to go idle, so
        // the tab strip has finished updating.
        waitFor("the nearby page") { tabs.viewPager2.currentItem == 2 && tabs.viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        val tab = { title: String -> viewWithText(tabs.tabLayout, title) as TextView }
        // The first colour is the selected tab's, the second an unselected tab's; they must differ
        // as these two constants do.
        assertEquals(listOf(0xFF1A1A1F.toInt(), 0xFF9E9EB0.toInt()), listOf(tab("Nearby").currentTextColor, tab("Recommend").currentTextColor))
        clickText(tabs.tabLayout, "Recommend")
        waitFor("the pager to settle") { tabs.viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // "Recommend" is page 1, so the tab tap switched pages and did not just restyle the strip.
        assertEquals(1, tabs.viewPager2.currentItem)
        // The moment's picture opens the preview (MultiActionClickListener 5), the cell around it the moment (ListClickListener 7).
        waitFor("the moment's picture") { tabs.root.findViewById<android.view.View>(R.id.ivImage)?.isShown == true }
        click(tabs.root.findViewById(R.id.ivImage)!!)
        waitFor("the picture preview") { main.supportFragmentManager.findFragmentByTag("PicturePreviewFragment") != null }
        // The picture's parent is the list cell, so this tap hits the cell rather than the
        // picture.
        click(tabs.root.findViewById<android.view.View>(R.id.ivImage)!!.parent as android.view.View)
        waitForText(open(MomentsDetailActivity::class.java).window.decorView, "Lena")
        // A tap on the moment's text opens the detail page as well; open() fetches the newly
        // started MomentsDetailActivity each time.
        click(viewWithText(main.window.decorView, "Sunset at the pier")!!)
        waitForText(open(MomentsDetailActivity::class.java).window.decorView, "Lena")
    }
}

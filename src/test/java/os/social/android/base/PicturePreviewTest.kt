/*
 * Extends StubServerTest so the picture URLs point at files under the stub server. preview()
 * launches from a bare host through PicturePreviewActivity.Launcher, builds the preview activity
 * from the intent the host started, and then advances the main looper. The counter reads position
 * plus one over the count. An out-of-range position falls back to the first picture, and a single
 * picture hides the counter. The last test shows PicturePreviewFragment over PhoneLoginActivity
 * and dispatches 24 px status-bar and 48 px navigation-bar insets to the decor view. It then
 * checks both the page and the fragment.
 */
package os.social.android.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.common.fragment.PicturePreviewFragment

/** Picture preview: the pictures a screen hands over, paged, with an "n/size" counter; over a full-screen page, clear of the system bars as the page is. */
@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest : StubServerTest() {
    /**
     * Declared as a getter, so server.url() is read at each use rather than when the test object
     * is constructed.
     */
    private val images get() = arrayListOf("a.png", "b.png", "c.png").mapTo(ArrayList()) { server.url() + "files/" + it }

    /** Opens the preview the way screens do (PicturePreviewActivity.Launcher from the screen shown). */
    private fun preview(images: ArrayList<String>, position: Int): PicturePreviewActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PicturePreviewActivity.Launcher.start(host, images, position)
        // The started intent carries what Launcher.start put in it. Building the activity from
        // that intent gives the preview the same images and position.
        val preview = Robolectric.buildActivity(PicturePreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return preview
    }

    private fun counter(activity: PicturePreviewActivity) = activity.findViewById<TextView>(R.id.previewTV)!!

    /**
     * Searches depth first from the given view and returns the first ViewPager2 it finds, or null
     * if there is none.
     */
    private fun pager(v: View): ViewPager2? =
        v as? ViewPager2 ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    @Test
    fun picturesOpenAtTheOneTappedAndTheCounterFollowsTheSwipe() {
        // Position 1 of three pictures is counted from 1, giving "2/3".
        val activity = preview(images, 1)
        assertEquals("2/3", counter(activity).text.toString())
        val pager = pager(activity.window.decorView)!!
        assertEquals(3, pager.adapter!!.itemCount)
        pager.currentItem = 2
        // Advancing the looper lets the page-change handling update the counter after the page is
        // switched in code.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", counter(activity).text.toString())
    }

    @Test
    fun aPositionOutOfRangeOpensTheFirstPicture() {
        // Position 5 is outside the three pictures, so the preview opens at index 0 and shows
        // "1/3".
        assertEquals("1/3", counter(preview(images, 5)).text.toString())
    }

    @Test
    fun onePictureShowsNoCounter() {
        assertEquals(View.GONE, counter(preview(arrayListOf(images[0]), 0)).visibility)
    }

    @Test
    fun aFullScreenPageAndAPictureShownOverItKeepClearOfTheSystemBars() {
        val page = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        PicturePreviewFragment.show(page, images, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val picture = page.supportFragmentManager.findFragmentByTag("PicturePreviewFragment") as PicturePreviewFragment
        val bars = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
            .build()
        // Dispatching at the decor view lets the insets reach both the page's content and the
        // fragment's views.
        ViewCompat.dispatchApplyWindowInsets(page.window.decorView, bars)
        // The page: its content above the navigation bar, its status bar strip as tall as the bar.
        assertEquals(48, page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).paddingBottom)
        assertEquals(24, page.findViewById<View>(R.id.statusBar)!!.layoutParams.height)
        // The picture over it likewise.
        assertEquals(48, picture.dataBinding.root.paddingBottom)
        assertEquals(24, picture.dataBinding.statusBar.layoutParams.height)
    }
}

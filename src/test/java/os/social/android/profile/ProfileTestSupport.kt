package os.social.android.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import os.social.android.R
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.moments.MomentsTestSupport.waitForText
import java.io.ByteArrayOutputStream
import stubserver.StubServer
import stubserver.State

/** Profile photos: album photos the server serves, and what a user's taps on a profile's thumbnails and album do. */
internal object ProfileTestSupport {
    /** Album photos named [names] (profile JSON), each a picture of its own colour kept by the server. */
    fun photos(server: StubServer, vararg names: String): List<Map<String, Any>> = names.mapIndexed { i, name ->
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(listOf(Color.CYAN, Color.MAGENTA, Color.YELLOW)[i % 3]) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.state().files["files/$name.png"] = State.StoredFile("image/png", png.toByteArray())
        mapOf("id" to name, "url" to "${server.url()}files/$name.png", "is_default" to false)
    }

    /**
     * A profile with the avatar and two album photos: a tap on the last thumbnail turns the album to that photo, and a
     * tap on the album's photo opens the preview of all three at it.
     */
    fun thumbnailTurnsTheAlbumAndItsPhotoOpensThePreview(screen: AppCompatActivity, thumbs: RecyclerView, album: ViewPager2) {
        val image = { list: RecyclerView, at: Int -> list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<View>(R.id.ivImage) }
        waitFor("the thumbnails") { image(thumbs, 2)?.isShown == true }
        tap(image(thumbs, 2)!!)
        assertEquals(3, album.currentItem) // the album's pages wrap: page 0 repeats the last photo
        val pages = album.getChildAt(0) as RecyclerView
        waitFor("the album to stop on a photo") { album.scrollState == ViewPager2.SCROLL_STATE_IDLE && image(pages, album.currentItem)?.let { it.isShown && it.left == 0 } == true }
        val page = album.currentItem // the album moves on by itself every 3 s
        tap(image(pages, page)!!)
        waitFor("the preview") { screen.supportFragmentManager.findFragmentByTag("PicturePreviewFragment")?.view != null }
        waitForText(screen.supportFragmentManager.findFragmentByTag("PicturePreviewFragment")!!.requireView(), "$page/3")
    }
}

/*
 * Tests the moment publisher page, always opened through its in-app link by publisher().
 * publisher() checks that the dispatch page routes the link to MomentsPublishActivity and clears
 * the starts made during setup. Media are picked by answering the page's picker requests with a
 * local file; for videos, Robolectric's MediaMetadataRetriever shadow is first given a 72x128
 * frame for that file. The tests check what is posted to the stub server (text, video size,
 * cover), how a picked video plays in its tile through VideoFeedsPlayManager, and that picking a
 * video after a photo first asks for confirmation.
 */
package os.social.android.moments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.dispatch.TranslucentDispatchActivity
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.publish.MomentsPhotoSelectHolder
import os.social.android.moments.publish.MomentsPublishVideoHolder
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.widget.xpop.CommonDialogView
import java.io.File
import stubserver.MomentsModule

/** Publishing a moment from its in-app link: nothing to publish is refused with a hint; text is posted and the page closes. */
@RunWith(RobolectricTestRunner::class)
class MomentsPublishTest : StubServerTest() {
    /** The publisher, opened from its in-app link. */
    private fun publisher(): ActivityController<MomentsPublishActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The link goes to TranslucentDispatchActivity as its "jump_uri" extra; the dispatch page
        // is expected to start an intent for the publisher.
        val link = Intent(app, TranslucentDispatchActivity::class.java).putExtra("jump_uri", "oschat://social.app/moment/publish")
        val route = shadowOf(Robolectric.buildActivity(TranslucentDispatchActivity::class.java, link).setup().get()).nextStartedActivity
        // The started intent must resolve to MomentsPublishActivity, so the page built next is the
        // one the link really leads to.
        assertEquals(MomentsPublishActivity::class.java.name, app.packageManager.resolveActivity(route, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(MomentsPublishActivity::class.java, route).setup().also { page ->
            // The route's own start leaves the list of started activities, which then holds only the page's pickers.
            while (shadowOf(page.get()).nextStartedActivityForResult != null) Unit
        }
    }

    /** The tile of the video [name], picked through the page's video entry. */
    private fun videoTile(page: MomentsPublishActivity, name: String): MomentsPublishVideoHolder {
        click(page.binding.ivVideoEntry)
        // The video file holds four bytes only; the player and the shadow retriever are fed this
        // path, not real video data.
        val video = File(page.cacheDir, name).apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        // The shadow retriever is given a 72x128 frame at time 0 for this file's URI, so the page
        // can read a first frame (and its size) from the picked video.
        ShadowMediaMetadataRetriever.addFrame(page, Uri.fromFile(video), 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888))
        // The picker intent the entry tap started is answered with RESULT_OK and the file's URI,
        // as a video chooser would return it.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        val list = page.binding.recyclerView
        var tile: MomentsPublishVideoHolder? = null
        // Only attached children of the list are checked; the tile counts once its play mark is
        // shown.
        waitFor("the picked video's tile") { tile = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MomentsPublishVideoHolder>().firstOrNull(); tile?.binding?.playIcon?.isShown == true }
        return tile!!
    }

    @Test
    fun aWrittenMomentIsPostedAndAnEmptyOneIsRefused() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000031")
        val app = RuntimeEnvironment.getApplication()
        val page = publisher().get()
        val moments = server.state().ext(MomentsModule.Moments::class.java) { MomentsModule.Moments() }.moments

        click(page.binding.iconTextPublish)
        // Publishing with no text and no media is refused with the dynamic_not_null hint, and the
        // page stays open.
        assertEquals(app.getString(R.string.dynamic_not_null), lastToast())
        assertFalse(page.isFinishing)

        type(page.binding.etInput, "  First walk by the sea  ")
        Thread.sleep(500) // the button takes one tap in half a second
        click(page.binding.iconTextPublish)
        waitFor("the page to close") { page.isFinishing }
        // Exactly one moment is stored, by the signed-in user, with the surrounding spaces trimmed
        // from the typed text.
        assertEquals(listOf(me.id to "First walk by the sea"), moments.map { it.uid to it.content })
    }

    @Test
    fun aPickedVideoIsPostedWithItsSizeAndCover() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000033")
        val page = publisher().get()
        val moments = server.state().ext(MomentsModule.Moments::class.java) { MomentsModule.Moments() }.moments
        click(page.binding.ivVideoEntry)
        // The device's video: its bytes, and the first frame the phone's decoder gives of it.
        val video = File(page.cacheDir, "walk.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        ShadowMediaMetadataRetriever.addFrame(page, Uri.fromFile(video), 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888))
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // countMediaItems reaching 1 shows the picked video was added before the text is typed.
        waitFor("the picked video") { page.adapter!!.countMediaItems() == 1 }

        type(page.binding.etInput, "A walk")
        Thread.sleep(500) // the button takes one tap in half a second
        click(page.binding.iconTextPublish)
        waitFor("the page to close") { page.isFinishing }
        val moment = moments.single { it.uid == me.id }
        assertEquals("A walk", moment.content)
        // The posted width and height, 72 and 128, match the frame given to the shadow retriever.
        assertEquals(listOf(72, 128), listOf("width", "height").map { moment.video!![it].asInt })
        assertTrue(moment.video!!["url"].asString.isNotEmpty() && moment.cover.isNotEmpty())
    }

    @Test
    fun aPickedVideoPlaysInItsTileAtATapOnItsPlayMarkAndStopsAtTheNext() {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000034")
        val page = publisher().get()
        val tile = videoTile(page, "swim.mp4")

        tap(tile.binding.playIcon)
        // Slot 0 of the play manager's playing items holds what is playing; its URL must be the
        // picked file's URI.
        val playing = VideoFeedsPlayManager.getInstance().playingItems[0]
        assertEquals(Uri.fromFile(File(page.cacheDir, "swim.mp4")).toString(), playing?.url)
        // The player's view is placed inside this tile's frame container, so the video plays in
        // the tile itself.
        assertSame(tile.binding.frameContainer, playing!!.videoView.parent)
        Thread.sleep(500) // the tile takes one tap in half a second
        tap(tile.binding.frameContainer)
        // A tap on the playing tile's frame empties slot 0 again.
        assertNull(VideoFeedsPlayManager.getInstance().playingItems[0])
    }

    @Test
    fun aDraftsVideoPlaysAtTheFirstTapAfterAnEarlierDraftWasLeftPlaying() {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000035")
        val earlier = publisher()
        // The earlier draft's video is started and the page is closed with its back button while
        // still playing.
        tap(videoTile(earlier.get(), "swim.mp4").binding.playIcon)
        tap(earlier.get().binding.ivBack)
        // Pausing, stopping and destroying the controller takes the closed page through the
        // lifecycle it would get on a device.
        earlier.pause().stop().destroy() // Android takes the closed page down
        val tile = videoTile(publisher().get(), "dive.mp4")
        tap(tile.binding.playIcon)
        // The new draft's first tap must move playback into its own tile's frame, not leave the
        // earlier, destroyed page's player there.
        assertSame(tile.binding.frameContainer, VideoFeedsPlayManager.getInstance().playingItems[0]?.videoView?.parent)
    }

    @Test
    fun theVideoEntryPicksAVideoAndAfterAPhotoAsksFirst() {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000032")
        val page = publisher().get()
        click(page.binding.ivVideoEntry)
        assertEquals("video/*", shadowOf(page).nextStartedActivityForResult.intent.type)

        // Measuring with 0 (unspecified) and laying out at 1000x1000 makes the list create its
        // view holders; position 0 is the photo-select tile.
        val tile = page.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 1000) }.findViewHolderForAdapterPosition(0) as MomentsPhotoSelectHolder
        click(tile.binding.selectBackground)
        val photo = File(page.cacheDir, "sea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The photo picker's request is answered with a three-byte local file standing as the
        // chosen photo.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the picked photo") { page.adapter!!.countMediaItems() == 1 }
        // A video would replace the photo: the entry asks, and picks the video once confirmed.
        Thread.sleep(500) // the entry takes one tap in half a second
        click(page.binding.ivVideoEntry)
        // With a photo already picked, the entry starts no picker; it shows a confirmation dialog
        // instead.
        assertNull(shadowOf(page).nextStartedActivityForResult)
        val root = page.window.decorView as ViewGroup
        var question: CommonDialogView? = null
        // The dialog is added as a direct child of the decor view; the wait ends once such a
        // CommonDialogView reports itself shown.
        waitFor("the question") { question = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CommonDialogView>().firstOrNull(); question?.isShow == true }
        click(question!!.findViewById<View>(R.id.tv_confirm)!!)
        assertEquals("video/*", shadowOf(page).nextStartedActivityForResult.intent.type)
    }
}

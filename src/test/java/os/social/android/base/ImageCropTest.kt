/*
 * Opens CropImageFragment on a bare activity through CropImageUtils.startImageCrop, whose callback
 * stores the CropResult in result. crop() advances the main looper so the fragment is committed
 * before it is looked up by tag. picture() writes a 64×48 PNG into the cache directory and passes
 * its file Uri. Confirming with endTV must deliver an error-free result and remove the fragment.
 * Pressing backV must remove it and leave result null.
 */
package os.social.android.base

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.imagecrop.CropImageUtils
import com.canhub.cropper.CropImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.common.activity.CropImageFragment

/** Job 85: a picked picture is cropped on CropImageFragment, opened by CropImageUtils.startImageCrop as the profile editor does. */
@RunWith(RobolectricTestRunner::class)
class ImageCropTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Stays null until the crop callback runs; the back test relies on it staying null.
     */
    private var result: CropImageView.CropResult? = null

    private fun picture(): Uri {
        val file = File(activity.cacheDir, "picked.png")
        // The quality value 100 has no effect on lossless PNG; the file only needs to exist and
        // decode.
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Polls for up to 5000 ms, advancing the main looper and sleeping 10 ms each round, so that
     * work finishing off the main thread can post its result back. It then asserts with the given
     * message.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assert(done()) { what }
    }

    private fun crop(uri: Uri?): CropImageFragment {
        CropImageUtils.startImageCrop(activity, uri) { _, r -> result = r }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("CropImageFragment") as CropImageFragment
    }

    private fun shown() = activity.supportFragmentManager.findFragmentByTag("CropImageFragment") != null

    @Test
    fun confirmingHandsTheCroppedPictureBackAndClosesTheCropScreen() {
        val fragment = crop(picture())
        // The cropper sizes pictures it loads by the GPU's texture limit, which the JVM can't ask (no EGL): the picture is put in as loaded.
        val view = fragment.requireView().findViewById<CropImageView>(R.id.ivCrop)!!
        // The bitmap matches the 64×48 file, so the crop works on the same picture that was handed
        // in.
        view.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        fragment.requireView().findViewById<View>(R.id.endTV)!!.performClick()
        // Waits for both the result and the fragment's removal, since either can happen first.
        until("crop finished") { result != null && !shown() }
        assertNull(result!!.error)
        // The result may carry a bitmap or a Uri; either one satisfies the test.
        assertNotNull(result!!.getBitmap(activity) ?: result!!.uriContent)
    }

    @Test
    fun backLeavesWithoutAResult() {
        val fragment = crop(picture())
        fragment.requireView().findViewById<View>(R.id.backV)!!.performClick()
        until("closed") { !shown() }
        assertEquals(null, result)
    }
}

/*
 * Glide target that puts a loaded bitmap into the editable image at index 0 of a PAG file. It
 * skips recycled bitmaps and logs any failure instead of throwing, and clearing the target does
 * nothing.
 */
package app.line.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.log.AppLog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.libpag.PAGFile
import org.libpag.PAGImage

class PagAvatarTarget(@JvmField val pagFile: PAGFile) : CustomTarget<Bitmap>() {
    override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            if (res.isRecycled) {
                return
            }

            pagFile.replaceImage(0, PAGImage.FromBitmap(res))
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_audio_room_pk", "set pk animation avatar error: ", e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

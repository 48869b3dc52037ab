package app.line.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.media3.exoplayer.offline.c_2
import app.image.target.ImageTarget
import app.image.transition.ImageTransition
import org.libpag.PAGFile
import org.libpag.PAGImage

class PagAvatarTarget(@JvmField val pagFile: PAGFile) : ImageTarget<Bitmap>() {
    override fun onResourceReady(res: Bitmap, transition: ImageTransition<in Bitmap>?) {
        try {
            // A recycled bitmap is skipped, so the PAG file keeps its current image.
            if (res.isRecycled) {
                return
            }

            pagFile.replaceImage(0, PAGImage.FromBitmap(res))
        } catch (e: Throwable) {
            c_2.k("set pk animation avatar error: ", e, null)
        }
    }

    override fun onPlaceholderCleared(placeholder: Drawable?) {
    }
}

/*
 * Encodes bitmaps to JPEG bytes and works out a display size that fits given maximums while
 * keeping aspect ratio. computeScaledSize finds the source dimensions by encoding the bitmap and
 * decoding only its bounds. It then scales the longer relative side down to its limit and raises
 * the other side to a given minimum. The result is a Size2 holder.
 */
package os.social.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream
import java.io.IOException

object BitmapUtils {

    @WorkerThread
    fun compressToBytes(bitmap: Bitmap): ByteArray? {
        val baos = ByteArrayOutputStream()
        var result: ByteArray? = null
        try {
            // Quality 100 keeps the most detail. On IOException the result stays null, so callers
            // must handle a null array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            result = baos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                baos.flush()
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Returns null for a null or recycled bitmap. Otherwise the size comes from the JPEG bounds
     * alone, because inJustDecodeBounds reads width and height without allocating pixels.
     */
    fun computeScaledSize(maxWidth: Int, maxHeight: Int, bitmap: Bitmap?, minW: Int, minH: Int): Size2? {
        val size = Size2()
        if (bitmap != null && !bitmap.isRecycled) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val byteArray = baos.toByteArray()
            try {
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val opt = BitmapFactory.Options()
            opt.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, opt)
            val outWidth = opt.outWidth
            val outHeight = opt.outHeight
            // Cross-multiplying compares how far each side exceeds its limit. Example:
            // 3000x1000 into 1000x1000 gives 3 > 1, so width is limited, giving 1000x333.
            if (outWidth.toLong() * maxHeight > outHeight.toLong() * maxWidth) {
                if (outWidth >= maxWidth) {
                    size.width = maxWidth
                    size.height = outHeight * maxWidth / outWidth
                } else {
                    size.width = outWidth
                    size.height = outHeight
                }
                // This check uses the source height, not the scaled one. Example: 3000x100 into
                // 1000x1000 with minH 200 first gives 1000x33. Since 100 < 200, height becomes 200
                // and width becomes 3000*200/100 = 6000. That is capped to 1000, so the result is
                // 1000x200.
                if (outHeight < minH) {
                    size.height = minH
                    val wTest = outWidth * minH / outHeight
                    if (wTest > maxWidth) {
                        size.width = maxWidth
                    } else {
                        size.width = wTest
                    }
                }
            } else {
                if (outHeight >= maxHeight) {
                    size.height = maxHeight
                    size.width = outWidth * maxHeight / outHeight
                } else {
                    size.height = outHeight
                    size.width = outWidth
                }
                // Mirror of the branch above for height-limited images. Width is raised to minW,
                // and the proportional height is capped at maxHeight.
                if (outWidth < minW) {
                    size.width = minW
                    val hTest = outHeight * minW / outWidth
                    if (hTest > maxHeight) {
                        size.height = maxHeight
                    } else {
                        size.height = hTest
                    }
                }
            }
            return size
        }

        return null
    }

    /**
     * Both fields start at 0 and are only filled by computeScaledSize.
     */
    class Size2 {

        var width: Int = 0
        var height: Int = 0
    }
}

/*
 * Supplies a static room background through the Playback interface as a full-size, center-cropped
 * ImageView. The runtime type of source picks the loader: resource id, Uri, Bitmap, a String
 * loaded by Glide, or anything else through ImageLoader.
 */
package app.nordara

import app.util.CommonUtils
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import os.social.android.R
import app.util5.ImageLoader

class ImageRoomBackground(context: Context, val source: Any) : Playback {
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The default drawable is set before the source loads, so it is what shows until loading
        // succeeds. Glide also reuses it as both placeholder and error image.
        setImageResource(R.drawable.audio_room_bg)
    }

    init {
        // 异常不抛，只记录日志
        try {
            when (source) {
                is Int -> imageView.setImageResource(source)
                is Uri -> imageView.setImageURI(source)
                is Bitmap -> imageView.setImageBitmap(source)
                is String -> Glide.with(imageView).load(source).placeholder(imageView.drawable).error(imageView.drawable).into(imageView)
                else -> ImageLoader.loadImage(imageView,source)
            }
        } catch (e: Throwable) {
            // After a synchronous failure, the default drawable set above stays visible.
            CommonUtils.logGlobalError("audio room play background error: ", e)
        }
    }

    override val view: View
        get() = imageView

    // 静态图无需处理
    override fun play() {

    }

    // 静态图暂无额外资源需释放
    override fun release() {

    }

}

/*
 * Draws a vertical white fade, transparent at the top and opaque white at the bottom, from a
 * cached bitmap. onSizeChanged and onAttachedToWindow build the bitmap through createGradientMask,
 * onDetachedFromWindow recycles and clears it, and onDraw paints whatever bitmap is current. Every
 * lifecycle step swallows exceptions with runCatching.
 */
package os.social.android.main.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class CustomEventGradientMaskImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bitmap: Bitmap? = null

    init {
        runCatching {
            // Any exception from switching to a software layer is ignored, and the view keeps its
            // default layer type.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        runCatching {
            createGradientMask(w)
        }
    }


    /**
     * The width comes from the argument, but the height is the view's current height; a zero width
     * or height makes createBitmap throw, which the callers' runCatching absorbs.
     */
    fun createGradientMask(width: Int) {
        // 创建渐变遮罩的Bitmap
        bitmap?.recycle()
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(bitmap!!)
        // 创建垂直渐变（从完全透明到白色）
        val gradient = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#99FFFFFF"), // 60%不透明度的白色
                Color.parseColor("#FFFFFFFF"), // 完全白色
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        // Alpha is 0x00 at the top, 0x99 at the midpoint and 0xFF at the bottom, interpolated
        // between those stops; for a 200px height, row 100 is about 60% white.
        paint.setShader(gradient)
        maskCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // The shader is cleared because onDraw draws the bitmap with this same paint.
        paint.setShader(null) // 清除Shader
    }


    /**
     * The mask is rebuilt on attach when it was released and the view already has a size.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            if (bitmap == null && width > 0 && height > 0) {
                createGradientMask(width)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            bitmap?.recycle()
            bitmap = null
        }
    }


    /**
     * Only the mask bitmap is painted here; while no bitmap exists, nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        runCatching {
            bitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, paint)
            }
        }
    }
}

/*
 * ImageView that paints a vertical white gradient bitmap over its whole area. The bitmap is
 * rebuilt on every size change, released on detach, and rebuilt on attach if the view already has
 * a size. Each step runs in runCatching, so a failure leaves the view without a mask instead of
 * throwing.
 */
package os.social.android.account.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 渐变遮罩 ImageView
 * 颜色自上而下为 #00FFFFFF -> #99FFFFFF -> #FFFFFFFF
 */
class LoginGradientMaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Carries the gradient shader only while the mask is being built; in onDraw it has no shader.
     */
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var maskBitmap: Bitmap? = null

    init {
        runCatching {
            // 设置软件渲染
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * Takes the width as a parameter but always uses the view's current height. The old bitmap is
     * recycled before the new one is created.
     */
    fun buildGradientMask(widthPx: Int) {
        maskBitmap?.recycle()
        val heightPx = height

        maskBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(maskBitmap!!)

        val shader = LinearGradient(
            0f, 0f,
            0f, heightPx.toFloat(),
            intArrayOf(Color.parseColor("#00FFFFFF"), Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )

        // The shader spans y 0 to the height, so the stops at 0, 0.5 and 1 fall at the top, middle
        // and bottom.
        maskPaint.shader = shader
        maskCanvas.drawRect(0f, 0f, widthPx.toFloat(), heightPx.toFloat(), maskPaint)
        maskPaint.shader = null
    }

    /**
     * The mask is rebuilt on attach when it was released and the view already has a size.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            if (maskBitmap == null && width > 0 && height > 0) {
                buildGradientMask(width)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            maskBitmap?.recycle()
            maskBitmap = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so this view paints only the mask bitmap.
        runCatching {
            maskBitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, 0f, 0f, maskPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        runCatching {
            buildGradientMask(w)
        }
    }
}

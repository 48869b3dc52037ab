package os.social.android.family.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that fills the area inside its padding with a rounded background and draws a soft shadow around it. The
 * shadow is left off on the start or end side when that side is turned off (the fill then reaches the edge there).
 */
class ShadowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var showStartShadow = true
    var showEndShadow = true
    var shadowRadius = 0
    private var shadowColor = 0x40000000
    private var shadowOffset = 0
    private var fillColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Lets the frame draw itself (the shadow needs a software layer). */
    fun setup() {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

    fun setShadowColor(color: Int) {
        shadowColor = color
    }

    fun setShadowOffset(offset: Int) {
        shadowOffset = offset
    }

    override fun setBackgroundColor(color: Int) {
        fillColor = color
        invalidate()
    }

    fun refresh() = invalidate()

    override fun dispatchDraw(canvas: Canvas) {
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val left = if ((if (rtl) showEndShadow else showStartShadow)) paddingLeft else 0
        val right = if ((if (rtl) showStartShadow else showEndShadow)) paddingRight else 0
        rect.set(left.toFloat(), paddingTop.toFloat(), (width - right).toFloat(), (height - paddingBottom).toFloat())
        paint.color = fillColor
        paint.setShadowLayer(shadowRadius.toFloat(), 0f, shadowOffset.toFloat(), shadowColor)
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        super.dispatchDraw(canvas)
    }
}

// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): a frame drawn as a rounded bubble with an arrow on one side.
package os.android.lib.pop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Fills, in one colour and with no shadow, a rounded body inset by lookLength on the arrow's side,
 * plus a triangular arrow lookWidth wide centred at arrowOffset or mid-side; only setLookLength
 * resets the padding, and setLookWidth and setBubbleRadius redraw nothing themselves.
 */
open class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Look { LEFT, TOP, RIGHT, BOTTOM }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xffffffff.toInt() }
    private val path = Path()
    private var look = Look.BOTTOM
    private var lookWidth = 0
    private var lookLength = 0
    private var radius = 0
    /** Where the arrow's middle sits along its side, from the left or top edge (0: the middle of the side). */
    var arrowOffset = 0

    init { setWillNotDraw(false) }

    fun setLook(look: Look) { this.look = look; requestLayout() }
    fun setLookWidth(width: Int) { lookWidth = width }
    fun setLookLength(length: Int) { lookLength = length; applyPadding() }
    fun setBubbleColor(color: Int) { paint.color = color; invalidate() }
    fun setBubbleRadius(radius: Int) { this.radius = radius }

    private fun applyPadding() = setPadding(
        if (look == Look.LEFT) lookLength else 0, if (look == Look.TOP) lookLength else 0,
        if (look == Look.RIGHT) lookLength else 0, if (look == Look.BOTTOM) lookLength else 0)

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat(); val h = height.toFloat(); val l = lookLength.toFloat(); val half = lookWidth / 2f
        val body = RectF(if (look == Look.LEFT) l else 0f, if (look == Look.TOP) l else 0f,
            if (look == Look.RIGHT) w - l else w, if (look == Look.BOTTOM) h - l else h)
        path.reset()
        path.addRoundRect(body, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        val mid = if (arrowOffset != 0) arrowOffset.toFloat() else if (look == Look.LEFT || look == Look.RIGHT) h / 2 else w / 2
        when (look) {
            Look.TOP -> { path.moveTo(mid - half, l); path.lineTo(mid, 0f); path.lineTo(mid + half, l) }
            Look.BOTTOM -> { path.moveTo(mid - half, h - l); path.lineTo(mid, h); path.lineTo(mid + half, h - l) }
            Look.LEFT -> { path.moveTo(l, mid - half); path.lineTo(0f, mid); path.lineTo(l, mid + half) }
            Look.RIGHT -> { path.moveTo(w - l, mid - half); path.lineTo(w, mid); path.lineTo(w - l, mid + half) }
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}

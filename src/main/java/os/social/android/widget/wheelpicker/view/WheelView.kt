/*
 * Draws a vertical list of items around a centre row and turns it by touch. currentPosition is the
 * selected index and offset is the pixel shift of the rows. scrollBy moves the index by a row
 * whenever the shift passes half a row. On release, settleDown animates the shift back to zero and
 * reports the position through onSelected. setData and setDefaultPosition clamp the index into the
 * list and zero the shift.
 */
package os.social.android.widget.wheelpicker.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: the middle row is the selected one; dragging turns the wheel and it settles on the nearest row.
 */
open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var items: List<Any> = emptyList()
    var formatter: ((Any) -> String)? = null
    var currentPosition = 0
        private set
    var visibleItemCount = 5
        private set
    var textColor = Color.GRAY
    var selectedTextColor = Color.BLACK
    var textSize = 15 * resources.displayMetrics.scaledDensity
    var selectedTextSize = textSize
    var selectedTextBold = false
    var itemSpace = 20 * density
    var indicatorEnabled = false
    var indicatorColor = Color.LTGRAY
    var indicatorSize = density
    var curtainEnabled = false
    var curtainColor = 0x11000000
    var onSelected: ((WheelView, Int) -> Unit)? = null
    /**
     * Pixels the rows are shifted up from the centred current row; scrollBy keeps it within half a
     * row.
     */
    private var offset = 0f
    private var lastY = 0f
    private var settle: ValueAnimator? = null

    private val itemHeight get() = maxOf(textSize, selectedTextSize) + itemSpace

    val currentItem: Any? get() = items.getOrNull(currentPosition)

    fun setData(data: List<Any>, defaultPosition: Int = 0) {
        items = data
        // Clamped: with 3 items a default of 5 becomes 2, and an empty list gives 0.
        currentPosition = defaultPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        offset = 0f
        requestLayout()
        invalidate()
    }

    fun setDefaultPosition(position: Int) {
        currentPosition = position.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        offset = 0f
        invalidate()
    }

    fun setVisibleItemCount(count: Int) {
        // An odd count keeps one row in the middle.
        visibleItemCount = if (count % 2 == 0) count + 1 else count
        requestLayout()
    }

    private fun label(item: Any) = formatter?.invoke(item) ?: item.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = maxOf(textSize, selectedTextSize)
        // The widest label at the larger text size, plus padding and itemSpace on each side.
        val width = (items.maxOfOrNull { paint.measureText(label(it)) } ?: 0f) + paddingLeft + paddingRight + 2 * itemSpace
        val height = itemHeight * visibleItemCount + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width.roundToInt(), widthMeasureSpec), resolveSize(height.roundToInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = itemHeight / 2
        if (curtainEnabled) {
            paint.color = curtainColor
            canvas.drawRect(0f, centerY - half, width.toFloat(), centerY + half, paint)
        }
        if (indicatorEnabled) {
            paint.color = indicatorColor
            canvas.drawRect(0f, centerY - half, width.toFloat(), centerY - half + indicatorSize, paint)
            canvas.drawRect(0f, centerY + half - indicatorSize, width.toFloat(), centerY + half, paint)
        }
        // One row more than half the count on each side, so rows sliding in during a drag are
        // drawn: 5 visible rows give i from -3 to 3.
        val rows = visibleItemCount / 2 + 1
        for (i in -rows..rows) {
            val item = items.getOrNull(currentPosition + i) ?: continue
            val y = centerY + i * itemHeight - offset
            // The middle row keeps the selected style only while it is less than half a row off
            // centre.
            val selected = i == 0 && abs(offset) < half
            paint.color = if (selected) selectedTextColor else textColor
            paint.textSize = if (selected) selectedTextSize else textSize
            paint.typeface = if (selected && selectedTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // y.
            canvas.drawText(label(item), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settle?.cancel()
                lastY = event.y
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollBy(lastY - event.y)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settleDown()
        }
        return true
    }

    /** Turns the wheel by [dy] pixels, moving the selection a row each time the offset passes half a row. */
    private fun scrollBy(dy: Float) {
        offset += dy
        val half = itemHeight / 2
        // E.g. with rows of 100 px, offset 0 and dy 130, the offset of 130 passes 50, so the
        // position moves on by one and the offset becomes 30.
        while (offset > half && currentPosition < items.size - 1) { currentPosition++; offset -= itemHeight }
        while (offset < -half && currentPosition > 0) { currentPosition--; offset += itemHeight }
        // At the first or last item, any shift past that end is cut to zero, so the wheel cannot
        // be dragged beyond the list.
        offset = offset.coerceIn(if (currentPosition == 0) 0f else -half, if (currentPosition == items.size - 1) 0f else half)
        invalidate()
    }

    private fun settleDown() {
        settle = ValueAnimator.ofFloat(offset, 0f).setDuration(150).apply {
            addUpdateListener { offset = it.animatedValue as Float; invalidate() }
            start()
        }
        // Runs on every release or cancel, even without a position change, and before the
        // animation ends.
        onSelected?.invoke(this, currentPosition)
    }
}

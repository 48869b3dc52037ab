/*
 * A text view that reads four drawables from its own styleable attributes and paints them itself
 * around centred text, instead of handing them to the compound drawable slots. The init block
 * sizes each drawable once. onDraw works out a translation for each side from the view size, the
 * measured text width or font height, and compoundDrawablePadding. It draws each icon at that
 * offset and then lets the base class draw the text.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import os.social.android.R

class DrawableCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each field stays null when its attribute is absent, and onDraw then skips that side.
     */
    private val drawableStart: Drawable?
    private val drawableEnd: Drawable?
    private val drawableTop: Drawable?
    private val drawableBottom: Drawable?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableCompatTextView)
        drawableStart = typedArray.getDrawable(R.styleable.DrawableCompatTextView_drawableStart)
        drawableEnd = typedArray.getDrawable(R.styleable.DrawableCompatTextView_drawableEnd)
        drawableTop = typedArray.getDrawable(R.styleable.DrawableCompatTextView_drawableTop)
        drawableBottom = typedArray.getDrawable(R.styleable.DrawableCompatTextView_drawableBottom)
        typedArray.recycle()

        // Bounds start at the origin, so translating the canvas by an offset puts the drawable's
        // top left corner exactly at that offset.
        drawableStart?.setBounds(0, 0, drawableStart.intrinsicWidth, drawableStart.intrinsicHeight)
        drawableEnd?.setBounds(0, 0, drawableEnd.intrinsicWidth, drawableEnd.intrinsicHeight)
        drawableTop?.setBounds(0, 0, drawableTop.intrinsicWidth, drawableTop.intrinsicHeight)
        drawableBottom?.setBounds(
            0,
            0,
            drawableBottom.intrinsicWidth,
            drawableBottom.intrinsicHeight
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The array order must match the cases below: index 0 start, 1 top, 2 end, 3 bottom.
        val drawables = arrayOf(drawableStart, drawableTop, drawableEnd, drawableBottom)
        var direction = 0
        // Every case sets both offsets, so nothing carries over from the previous drawable.
        var offsetX = 0f
        var offsetY = 0f
        for (drawable in drawables) {
            drawable?.let {
                when (direction) {
                    0 -> {
                        // 处理 drawableLeft
                        val textWidth = paint.measureText(text.toString())
                        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
                        // The icon ends one padding short of the text's left edge. For example,
                        // width 300, text 100, padding 10 and icon 24 give (300 - 100) / 2 - 10 -
                        // 24 = 66.
                        val left =
                            (width - textWidth) / 2 - compoundDrawablePadding - it.intrinsicWidth
                        val top = (height - it.intrinsicHeight).toFloat()
                        offsetX = left
                        // Centres the icon vertically; for example, height 100 and icon 24 give 76
                        // / 2 = 38.
                        offsetY = top / 2
                    }

                    1 -> {
                        // 处理 drawableTop
                        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
                        // X centers the icon horizontally in the view. For
                        // example, height 200, text 40, padding 10 and icon 30 give top = (200 -
                        // 80) / 2 = 60.
                        val top =
                            (height - (textHeight + compoundDrawablePadding + it.intrinsicHeight)) / 2f
                        offsetX = (width - it.intrinsicWidth) / 2f
                        offsetY = top
                    }

                    2 -> {
                        // 处理 drawableRight
                        val textWidth = paint.measureText(text.toString())
                        // Starts one padding past the text's right edge. For example, width 300,
                        // text 100 and padding 10 give 200 + 10 = 210.
                        val left =
                            (width + textWidth) / 2 + compoundDrawablePadding
                        val top = (height - it.intrinsicHeight).toFloat()
                        offsetX = left
                        offsetY = top / 2
                    }

                    3 -> {
                        // 处理 drawableBottom
                        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
                        // The icon's bottom sits at the bottom of a vertically centred block of
                        // text, padding and icon. For example, height 200, text 40, padding 10 and
                        // icon 30 give (200 + 80) / 2 - 30 = 110.
                        val top =
                            (height + (textHeight + compoundDrawablePadding + it.intrinsicHeight)) / 2f - it.intrinsicHeight
                        offsetX = (width - it.intrinsicWidth) / 2f
                        offsetY = top
                    }
                }
                canvas.save()
                canvas.translate(offsetX, offsetY)
                it.draw(canvas)
                canvas.restore()
            }
            // The counter also advances for null entries, so each index stays tied to its side.
            direction++
        }
        canvas.save()
        // The text is drawn after the icons, so it paints over any icon it overlaps.
        super.onDraw(canvas)
        canvas.restore()
    }
}

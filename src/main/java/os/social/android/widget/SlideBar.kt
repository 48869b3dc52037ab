/*
 * Draws the letters A to Z in equal rows down the view and maps the y position of a touch to one
 * of them. The constructor reads sizes and colours from the SlideBar attributes. onTouchEvent sets
 * the chosen index, calls the listener and invalidates; onDraw then paints that row with its
 * circle and colour. The chosen index is the only state the two methods share, and it returns to
 * -1 when the finger lifts.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import os.social.android.R

/**
 * The A–Z index beside a list: touching or sliding over a letter tells the listener, which scrolls the list to that
 * letter. The touched letter is highlighted; the bar takes its background colour while touched.
 */
class SlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Told of the letter picked in the index. */
    fun interface LetterSelectListener {
        fun scrollToCountry(letter: String?)
    }

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var textColor = Color.GRAY
    private var chooseTextColor = Color.BLACK
    private var touchedBackground = Color.TRANSPARENT
    private var chooseBackgroundColor = Color.TRANSPARENT
    /**
     * Index into letters of the highlighted row; -1 means none, and it matches no i in onDraw.
     */
    private var chosen = -1
    private var listener: ((String) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideBar)
        // Without the attribute the text is 12sp, converted to pixels with the font scale.
        paint.textSize = a.getDimension(R.styleable.SlideBar_android_textSize, 12 * resources.displayMetrics.scaledDensity)
        textColor = a.getColor(R.styleable.SlideBar_android_textColor, textColor)
        chooseTextColor = a.getColor(R.styleable.SlideBar_slideBar_chooseTextColor, chooseTextColor)
        touchedBackground = a.getColor(R.styleable.SlideBar_slideBar_backgroundColor, touchedBackground)
        chooseBackgroundColor = a.getColor(R.styleable.SlideBar_slideBar_chooseBackgroundColor, chooseBackgroundColor)
        a.recycle()
    }

    fun setOnTouchLetterChangeListenner(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Float division splits the padded height evenly: 520 px with no padding gives 20 px per row.
     */
    private val rowHeight get() = (height - paddingTop - paddingBottom) / letters.size.toFloat()

    override fun onDraw(canvas: Canvas) {
        val row = rowHeight
        letters.forEachIndexed { i, letter ->
            val centerY = paddingTop + row * (i + 0.5f)
            if (i == chosen) {
                paint.color = chooseBackgroundColor
                // Drawn before the text so the letter stays on top of the circle.
                canvas.drawCircle(width / 2f, centerY, row / 2, paint)
            }
            paint.color = if (i == chosen) chooseTextColor else textColor
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // and centres the glyphs on centerY.
            canvas.drawText(letter, width / 2f, centerY - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                setBackgroundColor(touchedBackground)
                // With 20 px rows, y = 45 gives 2.25, which truncates to 2, the letter C; touches
                // above or below the bar are clamped to A or Z.
                val index = ((event.y - paddingTop) / rowHeight).toInt().coerceIn(0, letters.size - 1)
                // The listener fires only when the row changes, so sliding within one row calls it
                // once.
                if (index != chosen) {
                    chosen = index
                    listener?.invoke(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundColor(Color.TRANSPARENT)
                // Resetting to -1 lets the next touch on the same letter fire the listener again.
                chosen = -1
                invalidate()
            }
        }
        // Consuming every event, DOWN included, is what keeps MOVE and UP coming to this view.
        return true
    }
}

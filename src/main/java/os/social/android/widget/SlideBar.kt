package os.social.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import os.social.android.R

/**
 * The A–Z index beside a list: touching or dragging over a letter reports it to the listener,
 * which scrolls the list to the first entry of that letter.
 */
class SlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Told the letter under the finger. */
    fun interface LetterSelectListener {
        fun scrollToCountry(letter: String)
    }

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val chooseTextColor: Int
    private val textColor: Int
    private var chosen = -1
    private var listener: LetterSelectListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideBar)
        paint.textSize = a.getDimension(R.styleable.SlideBar_android_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics))
        textColor = a.getColor(R.styleable.SlideBar_android_textColor, Color.GRAY)
        chooseTextColor = a.getColor(R.styleable.SlideBar_slideBar_chooseTextColor, Color.BLACK)
        a.recycle()
    }

    fun setOnTouchLetterChangeListenner(listener: LetterSelectListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) chooseTextColor else textColor
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            chosen = -1
        } else if (index != chosen) {
            chosen = index
            listener?.scrollToCountry(letters[index])
        }
        invalidate()
        return true
    }
}

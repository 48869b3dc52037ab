/*
 * Draws outlined text using a private second TextView built from the same attributes. Its paint is
 * switched to stroke style in the stroke colour, and it is drawn before this view's normal fill
 * text. onMeasure, onLayout and setLayoutParams keep the copy's text, size and bounds in step with
 * this view. When the gradient attribute is on, onLayout puts a vertical start-to-end colour
 * shader on this view's fill paint.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import os.social.android.R
import os.social.android.utils.DisplayUtils

class StrokeTextView : AppCompatTextView {

    private val textView: TextView
    private var strokeColor: Int = Color.WHITE
    private var strokeWidth: Int = 4
    private var gradientEnabled: Boolean = false
    private var startColor: Int = Color.WHITE
    private var endColor: Int = Color.BLACK
    private var gradient: LinearGradient? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Built from the same attributes and style so its font, size and padding match. It is
        // never added to a hierarchy and is only drawn by hand in onDraw.
        textView = TextView(context, attrs, defStyleAttr)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.StrokeTextView,
            defStyleAttr,
            0
        )
        strokeColor =
            typedArray.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE)
        // A default of 4 dp is converted to pixels, replacing the field initializer.
        strokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.StrokeTextView_stroke_width,
            DisplayUtils.dpToPx(4f)
        )
        gradientEnabled =
            typedArray.getBoolean(R.styleable.StrokeTextView_is_Gradient, false)
        startColor = typedArray.getColor(R.styleable.StrokeTextView_start_color, Color.WHITE)
        endColor = typedArray.getColor(R.styleable.StrokeTextView_end_color, Color.BLACK)
        typedArray.recycle()

        applyStroke()
    }

    private fun applyStroke() {
        textView.paint?.apply {
            this.strokeWidth = this@StrokeTextView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        // With the paint in STROKE style, this text colour becomes the outline colour.
        textView.setTextColor(strokeColor)
        textView.gravity = gravity
        LinearGradient(
            0F,
            0F,
            0F,
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The text is compared first so assignment, which can trigger relayout, only happens when
        // the text differs.
        if (textView.text != text) {
            textView.text = text
        }
        // The outline is drawn first, and the fill from super.onDraw is painted over it, covering
        // the inner half of the centred stroke.
        textView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        textView?.layout(left, top, right, bottom)
        // The gradient spans 0 to height, so it is rebuilt only when the bounds change. For
        // example, height 60 runs startColor at y=0 to endColor at y=60, clamped beyond.
        if (gradientEnabled && changed) {
            gradient = LinearGradient(
                0F,
                0F,
                0F,
                height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )

            // The shader goes on this view's fill paint only, so the outline keeps its solid
            // strokeColor.
            paint.shader = gradient
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the copy's text current before measuring and schedules a redraw so the outline
        // matches the new text.
        if (textView != null && textView.text != null && textView.text != text) {
            textView?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the copy with identical specs so its line breaks match this view's.
        textView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        textView.layoutParams = params
    }

    /**
     * Reapplies the whole stroke setup to the copy with the new colour, then requests layout so
     * the outline is redrawn.
     */
    fun setBorderColor(@ColorInt color: Int) {
        this.strokeColor = color
        applyStroke()
        requestLayout()
    }


}

/*
 * Draws a single-line label with an optional icon before and after the text, centring the whole
 * icon-text-icon group inside the horizontal padding instead of using the base class's text
 * drawing. onMeasure fills textBounds from the paint; getContentWidth then adds the visible icon
 * sizes, plus icon paddings only when the text is non-empty. onDraw reuses textBounds and
 * getContentWidth, so the drawn group matches the measured width. All icon settings live in one
 * mutable IconState, and each setter requests a new layout and a redraw after changing it.
 */
package os.social.android.moments.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import os.social.android.R
import kotlin.math.absoluteValue
import kotlin.math.max

class MomentsIconTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Sizes and paddings are stored in pixels, not dp. The object is replaced once in init from
    // XML attributes, then changed in place by the setters.
    private var iconState = IconState()
    // Written only by onMeasure and read by getContentWidth and onDraw, so it reflects the text as
    // of the last measure pass.
    private val textBounds = Rect()

    init {
        // When an attribute is absent, the icon size defaults to 20dp, the padding to 0dp and the
        // drawable to null; both visibility flags keep their IconState default of true.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        try {
            iconState = IconState(
                startIconDrawable = typedArray.getDrawable(R.styleable.IconTextView_startIcon),
                startIconSize = typedArray.getDimensionPixelSize(
                    R.styleable.IconTextView_startIconSize,
                    dpToPx(20)
                ),
                startIconPadding = typedArray.getDimensionPixelSize(
                    R.styleable.IconTextView_startIconPadding,
                    dpToPx(0)
                ),
                endIconDrawable = typedArray.getDrawable(R.styleable.IconTextView_endIcon),
                endIconSize = typedArray.getDimensionPixelSize(
                    R.styleable.IconTextView_endIconSize,
                    dpToPx(20)
                ),
                endIconPadding = typedArray.getDimensionPixelSize(
                    R.styleable.IconTextView_endIconPadding,
                    dpToPx(0)
                ),

            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        // onDraw positions the text itself from the ascent and descent and never calls super, so
        // the base class's own text rendering is not used.
        includeFontPadding = false
        gravity = Gravity.CENTER
        setSingleLine()
    }


    // Truncates toward zero: at density 2.75, 5dp is 13.75 and returns 13.
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    // Divides the stored pixels by density and truncates, so a round trip can lose a unit: 13px at
    // density 2.75 is 4.72, returned as 4 although 5 was set.
    fun getStartIconPaddingDp(): Int {
        return (iconState.startIconPadding / resources.displayMetrics.density).toInt()
    }

    fun getStartIconSizeDp(): Int {
        return (iconState.startIconSize / resources.displayMetrics.density).toInt()
    }

    fun getEndIconPaddingDp(): Int {
        return (iconState.endIconPadding / resources.displayMetrics.density).toInt()
    }

    fun getEndIconSizeDp(): Int {
        return (iconState.endIconSize / resources.displayMetrics.density).toInt()
    }

    // Only icons that are visible and have a drawable count. Example: text 100px and a start icon
    // of 40px with 8px padding, end icon hidden, gives 148; with empty text it gives 40.
    private fun getContentWidth(): Int {
        var contentWidth = textBounds.width()

        if (iconState.startIconVisible && iconState.startIconDrawable != null) {
            contentWidth += iconState.startIconSize
            if (text.isNotEmpty()) {
                contentWidth += iconState.startIconPadding
            }
        }

        if (iconState.endIconVisible && iconState.endIconDrawable != null) {
            contentWidth += iconState.endIconSize
            if (text.isNotEmpty()) {
                contentWidth += iconState.endIconPadding
            }
        }
        return contentWidth
    }

    override fun onDraw(canvas: Canvas) {
        // Half the spare width inside the padding, shifted by paddingLeft. Example: width 300,
        // padding 10 on each side and content 148 gives (280-148)/2+10 = 76. If the content is
        // wider, the result is below paddingLeft.
        val centerX = (width - paddingLeft - paddingRight - getContentWidth()) / 2f + paddingLeft
        var xOffset = centerX
        if (iconState.startIconVisible && iconState.startIconDrawable != null) {
            val size = iconState.startIconSize
            val left = xOffset.toInt()
            // Icons are centred in the full view height, ignoring top and bottom padding.
            val top = (height - size) / 2
            val right = (xOffset + size).toInt()
            val bottom = (top + size)
            iconState.startIconDrawable?.setBounds(left, top, right, bottom)
            iconState.startIconDrawable?.draw(canvas)
            xOffset += size + if (text.isNotEmpty()) iconState.startIconPadding else 0
        }
        if (text.isNotEmpty()) {
            val textX = xOffset
            // Since ascent is negative, (|ascent| - descent)/2 shifts the baseline so the glyph
            // box is vertically centred. Example: height 60, ascent -30 and descent 8 give 30 + 11
            // = 41.
            val textY = height / 2f + (paint.ascent().absoluteValue - paint.descent()) / 2f
            // Read on every draw so that text colour changes take effect.
            paint.color = currentTextColor
            canvas.drawText(text.toString(), textX, textY, paint)
            // Advances by the bounds width, the same value getContentWidth uses. End padding is
            // added only when an end icon will be drawn.
            xOffset += textBounds.width() + if (iconState.endIconVisible && iconState.endIconDrawable != null) iconState.endIconPadding else 0
        }

        if (iconState.endIconVisible && iconState.endIconDrawable != null) {
            val size = iconState.endIconSize
            val left = xOffset.toInt()
            val top = (height - size) / 2
            val right = (xOffset + size).toInt()
            val bottom = (top + size)
            iconState.endIconDrawable?.setBounds(left, top, right, bottom)
            iconState.endIconDrawable?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textStr = text.toString()
        val paint = paint
        paint.color = currentTextColor
        paint.textSize = textSize
        paint.getTextBounds(textStr, 0, textStr.length, textBounds)

        val desiredWidth = paddingLeft + getContentWidth() + paddingRight
        // Height is the larger of the font's ascent plus descent and the taller visible icon, plus
        // vertical padding. Here an icon size counts even with a null drawable, unlike in the
        // width.
        val desiredHeight =
            paddingTop + max(
                (this.paint.ascent().absoluteValue + this.paint.descent().absoluteValue).toInt(),
                max(
                    if (iconState.startIconVisible) iconState.startIconSize else 0,
                    if (iconState.endIconVisible) iconState.endIconSize else 0,
                )
            ) + paddingBottom
        // resolveSize lets an exact or at-most spec override or clamp the desired size.
        setMeasuredDimension(
            View.resolveSize(desiredWidth, widthMeasureSpec),
            View.resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    // Null removes the icon; with no drawable it takes no width and is not drawn.
    fun setStartIcon(@DrawableRes iconRes: Int?) {
        iconState.startIconDrawable =
            iconRes?.let { ContextCompat.getDrawable(context, it) }
        requestLayout()
        invalidate()
    }

    fun setEndIcon(@DrawableRes iconRes: Int?) {
        iconState.endIconDrawable =
            iconRes?.let { ContextCompat.getDrawable(context, it) }
        requestLayout()
        invalidate()
    }


    // The comparison is done in pixels after conversion, so dp values that truncate to the same
    // pixel count skip the relayout.
    fun setStartIconPadding(paddingDp: Int) {
        if (iconState.startIconPadding != dpToPx(paddingDp)) {
            iconState.startIconPadding = dpToPx(paddingDp)
            requestLayout()
            invalidate()
        }
    }


    fun setStartIconSize(sizeDp: Int) {
        if (iconState.startIconSize != dpToPx(sizeDp)) {
            iconState.startIconSize = dpToPx(sizeDp)
            requestLayout()
            invalidate()
        }
    }

    fun setEndIconPadding(paddingDp: Int) {
        if (iconState.endIconPadding != dpToPx(paddingDp)) {
            iconState.endIconPadding = dpToPx(paddingDp)
            requestLayout()
            invalidate()
        }
    }


    fun setEndIconSize(sizeDp: Int) {
        if (iconState.endIconSize != dpToPx(sizeDp)) {
            iconState.endIconSize = dpToPx(sizeDp)
            requestLayout()
            invalidate()
        }
    }

    // Hiding keeps the drawable and sizes; this flag alone gates measuring and drawing.
    fun setStartIconVisible(visible: Boolean) {
        if (iconState.startIconVisible != visible) {
            iconState.startIconVisible = visible
            requestLayout()
            invalidate()
        }
    }


    fun setEndIconVisible(visible: Boolean) {
        if (iconState.endIconVisible != visible) {
            iconState.endIconVisible = visible
            requestLayout()
            invalidate()
        }
    }

    // Relayout is needed because textBounds, and with it the measured width, changes with the
    // text.
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        requestLayout()
        invalidate()
    }

    // Visibility defaults to true, so an icon appears as soon as a drawable is set.
    private data class IconState(
        var startIconDrawable: Drawable? = null,
        var startIconSize: Int = 0,
        var startIconPadding: Int = 0,
        var startIconVisible: Boolean = true,
        var endIconDrawable: Drawable? = null,
        var endIconSize: Int = 0,
        var endIconPadding: Int = 0,
        var endIconVisible: Boolean = true,
    )
}

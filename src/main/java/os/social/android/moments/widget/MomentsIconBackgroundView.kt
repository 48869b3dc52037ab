/*
 * A View that draws a fixed-size, filled, rounded rectangle centered in its content area, with an
 * optional drawable placed inside it by gravity flags. Styled attributes are read once at
 * construction, with dp defaults. The public setters convert dp to pixels. Setters that change
 * only appearance call invalidate, while size-related ones call requestLayout so onMeasure runs
 * again. onMeasure asks for room to fit both the background and the padded icon. onDraw centers
 * the background first and then positions the icon relative to that rectangle.
 */
package os.social.android.moments.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import os.social.android.R
import kotlin.math.max

class MomentsIconBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val iconBounds = Rect()
    private val backgroundRect = RectF()

    private var icon: Drawable? = null
    private var iconSize: Int = 0
    private var iconPadding: Int = 0
    private var iconGravity: Int = 0

    private var backgroundSize: Int = 0
    private var backgroundColor: Int = 0
    private var backgroundCornerRadius: Float = 0f


    init {
        context.obtainStyledAttributes(attrs, R.styleable.IconBackgroundView).apply {
            try {
                icon = getDrawable(R.styleable.IconBackgroundView_ibv_icon)
                // Defaults are a 24 dp icon, 8 dp padding, a 40 dp background, an 8 dp radius and
                // LTGRAY, each converted to pixels through dpToPx.
                iconSize = getDimensionPixelSize(R.styleable.IconBackgroundView_ibv_iconSize, dpToPx(24))
                iconPadding = getDimensionPixelSize(R.styleable.IconBackgroundView_ibv_iconPadding, dpToPx(8))
                iconGravity = getInt(R.styleable.IconBackgroundView_ibv_iconGravity, 0)

                backgroundSize = getDimensionPixelSize(R.styleable.IconBackgroundView_ibv_backgroundSize, dpToPx(40))
                backgroundColor = getColor(R.styleable.IconBackgroundView_ibv_backgroundColor, Color.LTGRAY)
                backgroundCornerRadius = getDimension(R.styleable.IconBackgroundView_ibv_backgroundCornerRadius, dpToPx(8).toFloat())
            } finally {
                // recycle sits in finally, so the TypedArray is returned even if reading an
                // attribute throws.
                recycle()
            }
        }

        // The paint is created before the attributes are read, so its color has to be applied
        // here.
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero. At density 2.625, 24 dp gives 63 px and 8 dp gives
        // 21 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        // Centers the background in the content area. Example: width 60, no padding and size 40
        // give left 10 and right 50. If the content area is smaller than the background, the
        // offset turns negative and the rectangle spreads into the padding.
        backgroundRect.set(
            paddingLeft + (viewWidth - backgroundSize) / 2f,
            paddingTop + (viewHeight - backgroundSize) / 2f,
            paddingLeft + (viewWidth - backgroundSize) / 2f + backgroundSize,
            paddingTop + (viewHeight - backgroundSize) / 2f + backgroundSize
        )
        canvas.drawRoundRect(backgroundRect, backgroundCornerRadius, backgroundCornerRadius, backgroundPaint)

        icon?.let {
            // Gravity flags: 1 = left, 2 = right, 4 = top, 8 = bottom; otherwise centered
            val iconLeft = when (iconGravity and 3) {
                1 -> backgroundRect.left + iconPadding
                // Example: a right edge at 50, an icon of 24 and padding of 8 put the icon's left
                // edge at 18.
                2 -> backgroundRect.right - iconSize - iconPadding
                else -> backgroundRect.left + (backgroundSize - iconSize) / 2f
            }

            // Bits 4 and 8 choose vertical placement, and 12 falls through to centering, the same
            // way as the horizontal case.
            val iconTop = when (iconGravity and 0xc) {
                4 -> backgroundRect.top + iconPadding
                8 -> backgroundRect.bottom - iconSize - iconPadding
                else -> backgroundRect.top + (backgroundSize - iconSize) / 2f
            }

            // Fractional positions are truncated when converted to the integer bounds the drawable
            // requires.
            iconBounds.set(
                iconLeft.toInt(),
                iconTop.toInt(),
                (iconLeft + iconSize).toInt(),
                (iconTop + iconSize).toInt()
            )
            it.bounds = iconBounds
            it.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example in pixels: a background of 40 and an icon of 24 with 8 padding on each side both
        // need 40, so 40 is requested.
        val desiredSize = max(backgroundSize, iconSize + 2 * iconPadding)
        val desiredWidth = paddingLeft + desiredSize + paddingRight
        val desiredHeight = paddingTop + desiredSize + paddingBottom

        // resolveSize keeps the desired size unless the parent's spec forces an exact size or caps
        // it lower.
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    /**
     * Overrides View's method, so the call recolors the rounded rectangle's paint instead of
     * setting the view's own background.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
        backgroundPaint.color = color
        invalidate()
    }

    fun setBackgroundCornerRadius(radiusDp: Float) {
        // The radius is cut to a whole dp before conversion, so 4.5 becomes 4 dp.
        backgroundCornerRadius = dpToPx(radiusDp.toInt()).toFloat()
        invalidate()
    }

    fun setBackgroundSize(sizeDp: Int) {
        // Background size feeds onMeasure, so a relayout is requested instead of just a redraw.
        backgroundSize = dpToPx(sizeDp)
        requestLayout()
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        icon = ContextCompat.getDrawable(context, iconRes)
        invalidate()
    }

    /**
     * Takes the same flag values as the iconGravity attribute read during construction.
     */
    fun setIconGravity(gravity: Int) {
        iconGravity = gravity
        invalidate()
    }

    /**
     * Padding changes the measured size through iconSize + 2 * iconPadding, so a relayout is
     * needed.
     */
    fun setIconPadding(paddingDp: Int) {
        iconPadding = dpToPx(paddingDp)
        requestLayout()
    }

    fun setIconSize(sizeDp: Int) {
        iconSize = dpToPx(sizeDp)
        requestLayout()
    }
}

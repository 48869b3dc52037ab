/*
 * Draws a circular progress indicator: a full circle as the track, an arc whose sweep is progress
 * divided by maxProgress, and optionally a centered number followed by a percent sign. Styling
 * comes from XML attributes read once in the constructor, after which setOutsideRadius and
 * startAnimation are the only calls that change state. onDraw sets the shared Paint's color,
 * style, stroke width and antialiasing, then calls drawProgressArc, which relies on that stroke
 * width, and then drawCenterText, which overwrites width and typeface, so each frame must go
 * through onDraw in that order. startAnimation drives progress from 0 to 10000 over ten seconds
 * and runs a callback at the end, while stopAnimation and detaching cancel it.
 */
package os.social.android.task.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import app.util.CommonUtils
import app.log.AppLog
import os.social.android.R

class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    @ColorInt
    private val outsideColor: Int

    @Dimension
    private var outsideRadius: Float

    @ColorInt
    private val insideColor: Int

    private val insideStroke: Boolean

    @ColorInt
    private val progressTextColor: Int

    @Dimension
    private val progressTextSize: Float
    private val progressTextBold: Boolean

    @Dimension
    private val progressWidth: Float
    private var progress: Float
    /**
     * Denominator for every progress ratio, kept at 1 or more by the constructor and set to 10000
     * by startAnimation; readable from outside but only set inside this class.
     */
    var maxProgress = 0
        private set
    private val direction: Int
    private val arcDirection: Int
    private val showPercent: Boolean
    private val customText: String = ""
    private val showCustomizeText: Boolean
    private val percentSize: Float
    /**
     * Refreshed by drawCenterText on every draw, even when showPercent then stops it from drawing
     * anything.
     */
    private var progressText: String? = null

    private val paint = Paint()
    /**
     * Replaced by a fresh Rect on each drawCenterText call and holds the pixel bounds of the
     * number text.
     */
    private var textBounds: Rect? = null
    private var animator: ValueAnimator? = null


    init {
        val xmlAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defStyleAttr, 0)
        outsideColor = xmlAttrs.getColor(R.styleable.CustomCircleProgressBar_outside_color, -54187)
        outsideRadius = xmlAttrs.getDimension(R.styleable.CustomCircleProgressBar_outside_radius, 60f)
        insideColor = xmlAttrs.getColor(R.styleable.CustomCircleProgressBar_inside_color, 1722789807)
        insideStroke = xmlAttrs.getBoolean(R.styleable.CustomCircleProgressBar_inside_stroke, true)
        progressTextColor = xmlAttrs.getColor(R.styleable.CustomCircleProgressBar_progress_text_color, -54187)
        progressTextSize = xmlAttrs.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size, 14f)
        progressTextBold = xmlAttrs.getBoolean(R.styleable.CustomCircleProgressBar_progress_text_bold, true)
        progressWidth = xmlAttrs.getDimension(R.styleable.CustomCircleProgressBar_progress_width, 10f)
        progress = xmlAttrs.getFloat(R.styleable.CustomCircleProgressBar_progress, 50f)
        maxProgress = xmlAttrs.getInt(R.styleable.CustomCircleProgressBar_max_progress, 100)
        // Clamps a zero or negative max to 1, because getProgressText and drawProgressArc divide
        // by it; a max of 0 would give an infinite or NaN ratio.
        if (maxProgress <= ZERO_VALUE) {
            maxProgress = 1
        }
        // The default of 3 maps to DirectionEnum.BOTTOM, so the arc starts at 90 degrees (the
        // bottom) unless overridden.
        direction = xmlAttrs.getInt(R.styleable.CustomCircleProgressBar_direction, 3)
        arcDirection = xmlAttrs.getInt(R.styleable.CustomCircleProgressBar_arc_direction, 0)
        showPercent = xmlAttrs.getBoolean(R.styleable.CustomCircleProgressBar_showPercent, false)
        showCustomizeText = xmlAttrs.getBoolean(R.styleable.CustomCircleProgressBar_show_customize_text, false)
        percentSize = xmlAttrs.getDimension(R.styleable.CustomCircleProgressBar_percent_size, 15f)
        xmlAttrs.getBoolean(R.styleable.CustomCircleProgressBar_animation_mode, false)
        xmlAttrs.getInt(R.styleable.CustomCircleProgressBar_animation_duration, 10000)
        xmlAttrs.recycle()
    }


    /**
     * Truncates progress before subtracting: progress 2500.7 with max 10000 gives 7500. During
     * startAnimation both values count milliseconds of the ten-second run, so this is the
     * remaining time in ms.
     */
    fun getRemain(): Int {
        return maxProgress - progress.toInt()
    }


    fun getProgress(): Int {
        return progress.toInt()
    }


    /**
     * Only schedules a redraw, and postInvalidate may be called off the UI thread; it does not
     * request layout, so a size measured from the old radius stays in place.
     */
    fun setOutsideRadius(outsideRadius: Float) {
        this.outsideRadius = outsideRadius
        postInvalidate()
    }

    private fun getProgressText(): String? {
        if (showCustomizeText) {
            return if (!TextUtils.isEmpty(customText) == true) {
                customText ?: ""
            } else {
                "$progress"
            }
        } else {
            // Truncates toward zero: progress 3333 of 10000 gives 33.33, then 33.
            val percent = (progress / maxProgress * 100).toInt()
            return "$percent"
        }
    }


    fun drawCenterText(canvas: Canvas) {
        progressText = getProgressText()
        val text = progressText
        // Nothing is drawn unless showPercent is set.
        if (!showPercent || text == null) {
            return
        }
        textBounds = Rect()
        paint.color = progressTextColor
        var fontSize = progressTextSize
        paint.textSize = fontSize
        paint.style = Paint.Style.STROKE
        // set font bold
        if (progressTextBold) {
            paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            paint.typeface = Typeface.DEFAULT
        }
        paint.strokeWidth = 0f
        paint.getTextBounds(progressText, ZERO_VALUE, text.length, textBounds!!)
        val fontMetricsInt = paint.fontMetricsInt
        // Centers the font box vertically: with height 100, top -20 and bottom 5, (100 - 5 - 20) /
        // 2 = 37, and 37 - (-20) gives a baseline of 57.
        val baseline = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top
        // paint fill
        paint.style = Paint.Style.FILL
        // create percent bounds
        val bounds = Rect()
        paint.typeface = Typeface.DEFAULT
        fontSize = percentSize
        paint.textSize = fontSize
        // Measures the percent sign at its own size in the default typeface, so its width can be
        // added to the number's width for centering.
        paint.getTextBounds("%", ZERO_VALUE, 1, bounds)

        paint.textSize = progressTextSize
        paint.typeface = Typeface.DEFAULT_BOLD

        // the number and the percent sign are centered together, 10px apart
        val textLength = measuredWidth / 2 - (bounds.width() + (textBounds?.width() ?: 0) + 10) / 2
        // With view width 200, number width 30 and percent width 12, the start x is 100 - (12 + 30
        // + 10) / 2 = 74.
        canvas.drawText(text, textLength.toFloat(), baseline.toFloat(), paint)

        paint.typeface = Typeface.DEFAULT
        // fontSize still holds percentSize here.
        paint.textSize = fontSize
        // The sign starts after the number plus the 10 px gap, at 74 + 30 + 10 = 114 in the same
        // example, on the number's baseline.
        canvas.drawText("%", (textLength + (textBounds?.width() ?: 0) + 10).toFloat(), baseline.toFloat(), paint)
    }

    fun drawProgressArc(canvas: Canvas) {
        // Uses width / 2 as both the x and y center, as onDraw does; stroke width and antialiasing
        // come from onDraw's setup of the shared paint.
        val centerPoint = width / 2
        paint.color = outsideColor
        paint.style = Paint.Style.STROKE
        val oval = RectF(
            centerPoint - outsideRadius,
            centerPoint - outsideRadius,
            centerPoint + outsideRadius,
            centerPoint + outsideRadius
        )
        if (arcDirection == 0) {
            // Clockwise sweep in degrees: progress 2500 of 10000 gives 90.
            val finish = progress / maxProgress * 360
            canvas.drawArc(oval, DirectionEnum.degreeOf(direction), finish, false, paint)
        } else {
            // -360f
            val finish = progress / maxProgress * -360
            // A negative sweep draws counterclockwise from the same start angle.
            canvas.drawArc(oval, DirectionEnum.degreeOf(direction), finish, false, paint)
        }
    }

    fun startAnimation(callback: () -> Unit) {
        try {
            // Cancels any running animator first, so two update listeners never drive progress at
            // the same time.
            stopAnimation()
            progress = ZERO_VALUE.toFloat()
            maxProgress = 10000
            // Runs 0 to 10000 over 10000 ms with a linear interpolator, so progress equals elapsed
            // milliseconds and its ratio to maxProgress is the elapsed share.
            animator = ValueAnimator.ofFloat(ZERO_VALUE.toFloat(), 10000f)
            animator?.addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                // Fires the callback only once the value reaches maxProgress, which is the final
                // frame; the redraw below still runs for that frame.
                if (animation.animatedValue as Float >= maxProgress) {
                    callback.invoke()
                }
                postInvalidate()
            }
            animator?.let { animator ->
                animator.startDelay = 0L
                animator.duration = 10000L
                animator.interpolator = LinearInterpolator()
                animator.start()
            }
        } catch (e: Throwable) {
            AppLog.errorCause("circle progress bar start error do check", e)
        }
    }

    fun stopAnimation() {
        try {
            // When no animator exists, this only clears the field.
            animator?.cancel()
            animator = null
        } catch (e: Throwable) {
            AppLog.errorCause("circle progress bar onDetachedFromWindow error do check", e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator, so a view that has left the window no longer gets progress updates
        // or posted redraws.
        stopAnimation()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            val centerPoint = width / 2
            paint.color = insideColor
            // Draws the full circle as the track under the arc, outlined or filled depending on
            // insideStroke.
            paint.style = if (insideStroke) Paint.Style.STROKE else Paint.Style.FILL
            // Set here rather than in drawProgressArc; drawCenterText resets it to 0, so it must
            // be restored before each arc.
            paint.strokeWidth = progressWidth
            paint.isAntiAlias = true
            canvas.drawCircle(centerPoint.toFloat(), centerPoint.toFloat(), outsideRadius, paint)
            drawProgressArc(canvas)
            drawCenterText(canvas)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("circle progress bar draw error do check", e)
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize: Int
        val widthMode: Int
        try {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            widthMode = MeasureSpec.getMode(widthMeasureSpec)
        } catch (e: Throwable) {
            AppLog.errorCause("circle progress bar measure error do check", e)
            return
        }
        try {
            // Without an exact width, the view is sized to the diameter plus the stroke width,
            // because half the stroke extends past the radius on each side: radius 60 and width 10
            // give 130.
            val width = if (widthMode != MeasureSpec.EXACTLY) {
                (2 * outsideRadius + progressWidth).toInt()
            } else {
                widthSize
            }
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)

            // Height follows the same rule, so a view with no exact size in either dimension comes
            // out square.
            val height = if (heightMode != MeasureSpec.EXACTLY) {
                (2 * outsideRadius + progressWidth).toInt()
            } else {
                heightSize
            }
            setMeasuredDimension(width, height)
        } catch (e: Throwable) {
            AppLog.errorCause("circle progress bar measure error do check", e)
        }
    }

    /**
     * Maps the direction attribute to a Canvas start angle, where 0 degrees is the right side and
     * angles grow clockwise.
     */
    enum class DirectionEnum(val direction: Int, val degree: Float) {
        LEFT(0, 180f),
        TOP(1, 270f),
        RIGHT(2, 0f),
        BOTTOM(3, 90f);

        fun equalsDescription(direction: Int): Boolean {
            return this.direction == direction
        }

        companion object {

            /**
             * Unknown values fall back to RIGHT's 0 degrees; for example, 1 gives 270, the top.
             */
            fun degreeOf(direction: Int): Float {
                return entries.firstOrNull { directionEnum ->
                    directionEnum.equalsDescription(direction)
                }?.degree ?: RIGHT.degree
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0;
    }
}

/*
 * Draws a pill-shaped bar in two colours, split at leftRatio of the width, with a divider icon on
 * the split and slanted translucent stripes across it. The gradients depend on the width and are
 * rebuilt in onSizeChanged. setProgress stores a ratio and invalidates, and onDraw clips
 * everything to the rounded outline.
 */
package os.social.android.cylara.pk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.sqrt
import mathutil.RatioUtils
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

class CylaRaPkProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorHelper.parseColorOrDefault(0, "#1AFFFFFF")
        strokeWidth = DisplayUtils.dpToPx(4f).toFloat()
    }
    private val leftRect: RectF = RectF()
    private val rightRect: RectF = RectF()
    private val dividerDrawable: Drawable? = ResourceUtils.getDrawable(R.drawable.audio_room_ic_pk_divider)
    private val drawableBounds: Rect = Rect()
    private val clipPath: Path = Path()
    /**
     * This is the fraction of the width given to the left colour; 0.5 draws an even split.
     */
    private var leftRatio: Float = 0.5F

    init {
        leftPaint.style = Paint.Style.FILL
        rightPaint.style = Paint.Style.FILL
    }

    private fun setLeftRatio(ratio: Float) {
        leftRatio = RatioUtils.normalize(ratio)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // Half the height as the radius makes both ends fully round.
        val radius = height / 2F
        val dividerX = width * leftRatio
        clipPath.reset()
        clipPath.addRoundRect(0F, 0F, width, height, radius, radius, Path.Direction.CW)
        // The clip is restored in finally from the saved count, so it does not carry over to later
        // drawing on the canvas.
        val saveCount = canvas.save()
        try {
            canvas.clipPath(clipPath)
            // For example, width 300 and ratio 0.4 give a left rectangle from 0 to 120 and a right
            // one from 120 to 300.
            leftRect[0F, 0F, dividerX] = height
            rightRect[dividerX, 0F, width] = height
            canvas.drawRect(leftRect, leftPaint)
            canvas.drawRect(rightRect, rightPaint)
            val bounds = drawableBounds
            val dividerDrawable = dividerDrawable
            if (dividerDrawable != null) {
                // The icon is centred on the split, with half its intrinsic width on each side, at
                // full height.
                val padding = dividerDrawable.intrinsicWidth / 2
                bounds[(dividerX - padding).toInt(), 0, (dividerX + padding).toInt()] = height.toInt()
                dividerDrawable.bounds = bounds
                dividerDrawable.draw(canvas)
            }
            val lineWidth = DisplayUtils.dpToPx(2F).toFloat()
            val gap = DisplayUtils.dpToPx(2F).toFloat()
            // The diagonal bounds how far the stripes must reach. The count covers it at the base
            // spacing, plus two spare stripes.
            val progressHeight = sqrt(width * width + height * height)
            val starLineNum = (progressHeight / (gap + lineWidth)).toInt() + 2
            val right = width

            for(i in -starLineNum until starLineNum)  {
                // Each stripe's top sits at right plus i times (lineWidth + gap) / 0.5, which is
                // twice the base spacing. Its bottom is shifted left by half the height plus two
                // line widths, and anything outside the outline is clipped.
                canvas.drawLine(
                    right + i * (lineWidth + gap) / RATION,
                    -lineWidth,
                    right + i * (lineWidth + gap) / RATION - 0.5F * height - lineWidth * 2F,
                    height + lineWidth,
                    dividerPaint
                )
            }

        } catch (e: Throwable) {
            return
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        // Each gradient spans only its own half and clamps beyond it, so a split past the middle
        // shows that side's end colour instead of stretching the gradient.
        leftPaint.shader = LinearGradient(
            /* x0 = */ 0F,
            /* y0 = */ 0F,
            /* x1 = */ width * 0.5F,
            /* y1 = */ 0F,
            /* color0 = */ Color.parseColor("#F72C00"),
            /* color1 = */ Color.parseColor("#FF6363"),
            /* tile = */ Shader.TileMode.CLAMP,
        )
        rightPaint.shader = LinearGradient(
            /* x0 = */ width * 0.5F,
            /* y0 = */ 0F,
            /* x1 = */ width,
            /* y1 = */ 0F,
            /* color0 = */ Color.parseColor("#429AFF"),
            /* color1 = */ Color.parseColor("#006EEB"),
            /* tile = */ Shader.TileMode.CLAMP,
        )
    }

    fun setProgress(progress: Float) {
        setLeftRatio(progress)
    }

    companion object {
        private const val RATION = 0.5F
    }
}

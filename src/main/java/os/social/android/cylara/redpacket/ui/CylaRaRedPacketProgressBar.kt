/*
 * Draws a countdown ring: a stroked arc starting at 12 o'clock whose sweep shrinks from 360° to 0°
 * as elapsed milliseconds climb toward totalDuration. setStartPosition turns elapsed time into the
 * sweep and rebuilds ringPath, onSizeChanged fixes ringBounds, and onDraw only strokes the cached
 * path. startAnimation drives setStartPosition with a linear ValueAnimator from the current
 * progress to the total, so setTotalDuration and any start offset must be set before it. reset and
 * detaching cancel the animator and restore a full ring.
 */
package os.social.android.cylara.redpacket.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 紅包時間進度條
 *
 */
class CylaRaRedPacketProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var isActive: Boolean = false

    /** 进度起始位置（毫秒） */
    private var progressMillis: Long = DEFAULT_VALUE.toLong()

    /** 进度条画笔 */
    private val ringPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /** 进度条圆圈宽度 */
    private var ringWidth: Float = DisplayUtils.dpToPx(2f).toFloat()

    /** 进度条圆圈颜色 */
    private var ringColor: Int = Color.WHITE

    /**
     * Defaults to 60,000 ms. It is both the animator's end value and the divisor in
     * setStartPosition.
     */
    private var totalDuration: Long = 1 * 60 * 1000L // 总时长（单位：毫秒）

    /** 扫掠角度（0~360） */
    @Volatile
    private var sweepAngle: Float = 360F

    /**
     * Square inset box for the arc, set in onSizeChanged. While it is empty, updatePath adds no
     * arc and nothing is drawn.
     */
    private val ringBounds = RectF()
    /**
     * Cached arc, rebuilt whenever the sweep or bounds change, so onDraw does no geometry work.
     */
    private val ringPath = Path()

    /**
     * Current countdown animator. startAnimation cancels the previous one before replacing it, and
     * reset nulls it.
     */
    var animator: ValueAnimator? = null

    init {
        runCatching {
            // The paint's stroke is clamped to at least 1 px, while ringWidth itself keeps its
            // value.
            ringPaint.strokeWidth = if (ringWidth < 1f) 1f else ringWidth
            ringPaint.color = ringColor
        }.onFailure {
            ringWidth = DisplayUtils.dpToPx(2f).toFloat()
            ringColor = ColorHelper.getColor(R.color.Red300)
        }
    }

    /**
     * 启动动画
     */
    fun startAnimation() {
        animator?.cancel()
        // Values run from the start offset to the total duration over the remaining milliseconds.
        // Each value is elapsed time in ms fed to setStartPosition.
        animator = ValueAnimator.ofInt(
            progressMillis.toInt(),
            totalDuration.toInt()
        ).apply {
            // The duration equals the remaining time, so with a linear interpolator the value
            // advances one per real millisecond. For example, progress 15,000 of 60,000 gives a
            // 45,000 ms run from 15,000 to 60,000.
            duration = totalDuration - progressMillis
            interpolator = LinearInterpolator()

            addUpdateListener {
                // Each tick passes elapsed ms to setStartPosition, which also stores it in
                // progressMillis, so a later startAnimation resumes from the last value reached.
                this@CylaRaRedPacketProgressBar.setStartPosition((animatedValue as Int).toLong())
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

            })
        }.also {
            it.start()
        }
    }

    /**
     * 重置
     */
    @MainThread
    fun reset() {
        runCatching {
            // Cancelling before touching the sweep stops pending ticks from overwriting the full
            // ring restored below.
            animator?.cancel()
            animator = null
        }
        runCatching {
            sweepAngle = 360F
            updatePath()
            postInvalidateOnAnimation()

            isActive = false
        }
    }

    /**
     * 更新圓弧路徑 - 邊界為空時不添加圓弧
     */
    private fun updatePath() {
        ringPath.reset()
        if (!ringBounds.isEmpty) {
            // A start angle of -90 is 12 o'clock, and the negative sweep runs counter-clockwise. A
            // 270° sweep ends at 3 o'clock, so the gap grows clockwise from the top as time
            // passes.
            ringPath.addArc(ringBounds, -90f, -sweepAngle)
        }
    }

    /**
     * 回调
     */
    interface Callback2

    /**
     * Detaching also resets, which cancels the animator so it stops posting updates to a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        runCatching {
            super.onDetachedFromWindow()
            reset()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing while no arc has been added, as before the first size change.
        if (!ringPath.isEmpty) {
            runCatching { canvas.drawPath(ringPath, ringPaint) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted size is twice the stroke plus 20 px: with a 6 px stroke, 12 + 20 = 32 px,
        // used unless the parent's spec decides otherwise.
        val sweep = ringWidth * 2
        val desiredSize = (sweep + 20).toInt()
        val width = resolveSize(desiredSize, widthMeasureSpec)
        val height = resolveSize(desiredSize, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) runCatching {
            // The box is inset by half the stroke at top-left and spans the shorter side minus one
            // stroke, so the stroke stays inside the view. For example, w=100, h=80 and stroke 6
            // give left/top 3 and right/bottom 77.
            val diameter =
                minOf(w, h).toFloat() // 防止非正方形导致变形，取最小边为直径。
            val strokeWidthOffset = ringWidth
            val safeDiameter = max(0f, diameter - strokeWidthOffset)
            val radius = strokeWidthOffset / 2
            val safeRadius = max(0f, radius)
            ringBounds.set(
                safeRadius,
                safeRadius,
                min((safeRadius + safeDiameter), w.toFloat()),
                min((safeRadius + safeDiameter), h.toFloat())
            )
            updatePath()
        }
    }

    /**
     * 设置圆圈宽度
     * @param ringWidth
     */
    fun setRingWidth(ringWidth: Float) {
        // ringBounds keeps the inset from the width in effect at the last size change.
        this.ringWidth = ringWidth
        ringPaint.strokeWidth = ringWidth
    }

    /**
     * 设置圆圈颜色
     * @param ringColor
     */
    fun setRingColor(@ColorInt ringColor: Int) {
        this.ringColor = ringColor
        ringPaint.color = ringColor
    }

    /**
     * 设置开始进度值
     * @param millis
     */
    fun setStartPosition(millis: Long) {
        runCatching {
            // Elapsed time is clamped to [0, totalDuration]. For example, 45,000 of 60,000 gives 1
            // - 0.75 = 0.25, a 90° arc.
            this.progressMillis = millis.coerceIn(0L, totalDuration)
            val percentage = 1 - (progressMillis.toFloat() / totalDuration)
            sweepAngle = 360F * percentage
            updatePath()
            postInvalidateOnAnimation()
        }
    }

    /**
     * Only stores the value. The sweep and any running animator stay as they are until the next
     * setStartPosition or startAnimation.
     */
    fun setTotalDuration(totalDuration: Long) {
        this.totalDuration = totalDuration
    }

    companion object {

        /** 默认值 */
        const val DEFAULT_VALUE: Int = 0

    }

    fun setCallback(callback: Callback2) {
    }

}

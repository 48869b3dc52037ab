/*
 * ImageSpan that centres its drawable vertically on the text. draw shifts the canvas so the
 * drawable's middle meets the middle of the font's ascent-to-descent band. getSize reshapes the
 * line's font metrics around the drawable's height. Exceptions thrown while drawing are swallowed
 * without logging.
 */
package app.textspan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        @Suppress("ktlint:standard:max-line-length")
        runCatching {
            val drawable = drawable
            canvas.save()
            val fontMetricsInt = paint.fontMetricsInt
            // Example: y=100, ascent=-40, descent=10, bounds.bottom=30 gives (200+10-40)/2 - 15 =
            // 70. The drawable then spans 70..100, and its centre of 85 matches the text's centre.
            val transY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - drawable.bounds.bottom / 2 // 计算y方向的位移
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val d = drawable
        val rect = d.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top

            // Example: drHeight=30, fontHeight=60 gives ascent -15-15 = -30 and descent 15-15 = 0.
            // Integer division truncates odd heights.
            fm.ascent = -drHeight / 2 - fontHeight / 4
            fm.descent = drHeight / 2 - fontHeight / 4
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width reported is bounds.right, which equals the drawable's width only when
        // bounds.left is 0.
        return rect.right
    }
}

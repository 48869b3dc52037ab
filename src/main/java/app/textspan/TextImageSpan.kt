/*
 * ImageSpan that draws a drawable with a string painted over it. The text uses the span's own
 * white, centre-aligned Paint, not the line's paint. draw rests the drawable on the baseline and
 * positions the text relative to the drawable's bounds. getSize stretches the line's ascent and
 * descent equally to match the drawable's height. Errors in either method are caught and logged.
 */
package app.textspan

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * ALIGN_BASELINE is passed to the superclass, but draw overrides positioning itself.
 */
open class TextImageSpan(drawable: Drawable, val text: String, textSize: Float, val textScale: Float) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {
    val paint =
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            this.textSize = textSize // 文字大小
            color = Color.WHITE // 文字颜色
            textAlign = Paint.Align.CENTER // 文字居中对齐
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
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
            // This return exits draw itself, because runCatching is inline.
            val d = drawable ?: return
            canvas.save()
            val rect = d.bounds
            // Example: y=100, bounds.bottom=40, descent=10 gives a top of 70. With bounds.top at
            // 0, the drawable's bottom lands at 110, one descent below the baseline.
            val textY = y - rect.bottom + paint.fontMetricsInt.descent
            canvas.translate(x, textY.toFloat())
            d.draw(canvas)
            // 绘制文字
            val _paint = this.paint
            // With Align.CENTER, x is the text's centre, so adding half the measured width puts
            // the text's left edge at width*textScale. For example, width 100 and scale 0.2 start
            // the text at 20. The y value centres the glyphs vertically within the drawable.
            canvas.drawText(
                this.text,
                rect.width() * textScale + _paint.measureText(this.text) / 2,
                rect.height() / 2f - (_paint.fontMetrics.descent + _paint.fontMetrics.ascent) / 2f,
                _paint,
            )
            canvas.restore()
        }.onFailure {
            app.log.AppLog.errorWithThrowable("TextImageSpan", "image span draw error: ", it)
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
            runCatching {
                // Example: ascent -40, descent 10, drawable height 70 gives a shift of (70-50)/2 =
                // 10, making ascent -50 and descent 20. A drawable shorter than the text makes the
                // shift negative and shrinks the line.
                val textHeight = fm.descent - fm.ascent
                val drawableHeight = rect.height()
                val needCenterTextHeight = (drawableHeight - textHeight) / 2
                fm.ascent -= needCenterTextHeight
                fm.descent += needCenterTextHeight
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }.onFailure {
                app.log.AppLog.errorWithThrowable("TextImageSpan", "image span get size error: ", it)
            }
        }
        // As in CenteredImageSpan, the width is bounds.right.
        return rect.right
    }
}

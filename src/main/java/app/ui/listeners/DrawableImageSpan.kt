/*
 * Draws an image span centered on the text line instead of sitting on the baseline. getSize
 * stretches the line metrics to the drawable's height, and draw shifts the canvas so the
 * drawable's center meets the midpoint of ascent and descent.
 */
package app.ui.listeners

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawableRect: Rect = getDrawable().getBounds()
        var fm = paint.fontMetricsInt

        // 垂直对齐
        val transY = (y + y + fm.descent + fm.ascent) / 2 - drawableRect.bottom / 2 //计算y方向的位移

        canvas.save()

        // Example: y 100, ascent -20, descent 5 and bounds bottom 30 give 185 / 2 - 15 = 77, so
        // the image spans 77 to 107, centered on 92.
        canvas.translate(x, transY.toFloat()) //绘制图片位移一段距离

        getDrawable().draw(canvas)

        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawRect = getDrawable().getBounds()
        if (fm != null) {
            val pfm = paint.fontMetricsInt //获取Paint的属性

            val txtH = pfm.bottom - pfm.top //获取文字区域的高度

            val imgH = drawRect.bottom - drawRect.top //获取Drawable的高度

            // With image height 40 and text height 20, top is -30 and bottom is 10, which gives a
            // 40-pixel band.
            val bottom = imgH / 2 - txtH / 2 //计算出bottom（参考FontMetricsInt官方文档的解释）

            val top = -(imgH / 2 + txtH / 2) //计算出top

            fm.ascent = top

            fm.top = top

            fm.bottom = bottom

            fm.descent = bottom
        }

        // The advance is the right edge of the bounds, which equals the width when the left edge
        // is 0.
        return drawRect.right
    }
}

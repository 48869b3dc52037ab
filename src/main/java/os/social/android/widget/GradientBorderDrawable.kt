/*
 * Draws a rounded-rectangle outline whose stroke is shaded with a linear gradient of the given
 * colors. Each bounds change recomputes the inset stroke rectangle and the gradient, so no
 * gradient exists before the first onBoundsChange. Draw uses per-corner radii when set, else the
 * single corner radius. The nested Builder constructs the drawable, then assigns orientation and
 * radii before returning it.
 */
package os.social.android.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class GradientBorderDrawable(
    private val borderColors: IntArray, private val borderWidth: Float, private val cornerRadius: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    /**
     * Null until bounds are first set, so an earlier draw strokes with no gradient.
     */
    private var gradient: LinearGradient? = null

    private val bounds = RectF()

    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT

    private var radii: FloatArray? = null

    override fun draw(canvas: Canvas) {
        // 描边样式
        paint.style = Paint.Style.STROKE
        paint.shader = gradient

        // 有自定义圆角，使用自定义圆角
        if (radii != null) {
            // 构造一个路径，设置圆角
            val path = Path()
            // Path.addRoundRect needs eight values, an x and y radius per corner, clockwise from
            // top-left.
            path.addRoundRect(bounds, radii!!, Path.Direction.CW)
            canvas.drawPath(path, paint)
        } else {
            // 使用默认圆角
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The stroke is centred on the path, so the rectangle is inset by half the width: bounds
        // 0,0,100,40 with width 4 become 2,2,98,38, and the stroke spans exactly 0 to 4 at each
        // edge.
        this.bounds.set(
            bounds.left.toFloat() + this.borderWidth / 2,
            bounds.top.toFloat() + this.borderWidth / 2,
            bounds.right.toFloat() - this.borderWidth / 2,
            bounds.bottom.toFloat() - this.borderWidth / 2,
        )
        // Only TOP_BOTTOM is vertical; LEFT_RIGHT and every other orientation run left to right
        // along the top of the uninset bounds.
        val list = when (orientation) {
            GradientDrawable.Orientation.LEFT_RIGHT -> {
                listOf(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.top.toFloat()
                )
            }

            GradientDrawable.Orientation.TOP_BOTTOM -> {
                listOf(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.left.toFloat(),
                    bounds.bottom.toFloat()
                )
            }

            else -> {
                listOf(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.top.toFloat()
                )
            }
        }
        // Null positions spread the colors evenly; CLAMP holds the end colors past the line.
        gradient = LinearGradient(
            list[0],
            list[1],
            list[2],
            list[3],
            borderColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Defaults give a black zero-width (hairline) outline with square corners.
     */
    class Builder {
        var borderWidth = 0f

        var borderColors = intArrayOf(Color.BLACK)

        var cornerRadius = 0f

        var orientation = GradientDrawable.Orientation.LEFT_RIGHT

        var radii: FloatArray? = null

        fun build(): GradientBorderDrawable {
            return GradientBorderDrawable(borderColors, borderWidth, cornerRadius).apply {
                this.orientation = this@Builder.orientation
                this.radii = this@Builder.radii
            }
        }

    }
}

/*
 * Text view that paints its glyphs with a linear gradient shader built from the current colors and
 * orientation. Both setters store the new value and rebuild the shader at once. onSizeChanged
 * rebuilds it when the size becomes known, because updateGradient does nothing while width or
 * height is 0.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var gradientColors: IntArray = intArrayOf(Color.parseColor("#FF6B00"), Color.parseColor("#FF008C")) // 默认颜色
    private var gradientOrientation: GradientOrientation = GradientOrientation.LEFT_RIGHT // 默认方向

    enum class GradientOrientation {
        LEFT_RIGHT, // 水平方向
        TOP_BOTTOM, // 垂直方向
        TOP_LEFT_BOTTOM_RIGHT // 对角线方向
    }

    fun setGradientColors(vararg colors: Int) {
        // runCatching swallows failures from updateGradient, such as LinearGradient rejecting
        // fewer than two colors; the new colors stay stored anyway and are used on the next
        // rebuild.
        runCatching {
            this.gradientColors = colors
            updateGradient()
        }
    }

    fun setGradientOrientation(orientation: GradientOrientation) {
        runCatching {
            this.gradientOrientation = orientation
            updateGradient()
        }
    }

    fun updateGradient() {
        if (width == 0 || height == 0) return

        val (x0, y0, x1, y1) = when (gradientOrientation) {
            GradientOrientation.LEFT_RIGHT -> listOf(0f, 0f, width.toFloat(), 0f) // 水平方向
            GradientOrientation.TOP_BOTTOM -> listOf(0f, 0f, 0f, height.toFloat()) // 垂直方向
            GradientOrientation.TOP_LEFT_BOTTOM_RIGHT -> listOf(0f, 0f, width.toFloat(), height.toFloat()) // 对角线方向
        }

        // Null positions spread the colors evenly along the line, and CLAMP extends the end colors
        // beyond it.
        val gradient = LinearGradient(
            x0,
            y0,
            x1,
            y1,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        runCatching {
            updateGradient()
        }
    }
}

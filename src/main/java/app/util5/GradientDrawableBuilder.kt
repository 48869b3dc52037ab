/*
 * Collects fill, gradient, corner and stroke settings and turns them into one rectangular
 * GradientDrawable when build is called. A solid color takes precedence over gradient colors, so
 * callers clear one of the two. The builder can be reused, because build reads the current fields
 * each time it runs.
 */
package app.util5

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

class GradientDrawableBuilder {
    var colors: IntArray? = null
    var solidColor: Int? = null
    var angle = 0
    var cornerRadius = 0f
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f
    var useCornerRadii = false
    var strokeWidth = 0
    var strokeColor: Int? = null

    fun build(): GradientDrawable {
        val gd = GradientDrawable()
        gd.shape = DrawableFactory.SHAPE_RECTANGLE
        if (useCornerRadii) {
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left.
            gd.cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        } else {
            gd.cornerRadius = cornerRadius
        }
        when {
            // When neither solidColor nor colors is set, the drawable has no fill.
            solidColor != null -> {
                gd.color = ColorStateList.valueOf(solidColor!!)
            }

            colors != null -> {
                gd.colors = colors
                // Only exact multiples of 45 are mapped; for example, 90 gives BOTTOM_TOP, while
                // 0, 30 and 360 all give LEFT_RIGHT.
                val orientation = when (angle) {
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                gd.orientation = orientation
                gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            }
        }
        // A stroke needs both a positive width and a color; if either is missing, no stroke is
        // added.
        if (strokeWidth > 0 && strokeColor != null) {
            gd.setStroke(strokeWidth, strokeColor!!)
        }
        return gd
    }
}

/*
 * Builds rounded-rectangle GradientDrawables for solid fills, strokes, gradients and layered
 * borders. The simple cases set up a GradientDrawable directly, while stroke and angle-based
 * gradients go through GradientDrawableBuilder, which turns an angle into an orientation.
 * createFromColors picks one of these paths based on how many color strings it receives.
 */
package app.util5

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.widget.GradientBorderDrawable

object DrawableFactory {

    /**
     * Shared with GradientDrawableBuilder, so both produce the same shape.
     */
    const val SHAPE_RECTANGLE = GradientDrawable.RECTANGLE

    init {
        DisplayUtils.dpToPx(16f)
        DisplayUtils.dpToPx(16f)
    }

    /**
     * Creates a solid color GradientDrawable.
     */
    fun createSolid(cornerRadius: Float, @ColorInt color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = SHAPE_RECTANGLE
            setColor(ColorStateList.valueOf(color))
            this.cornerRadius = cornerRadius
        }
    }

    /**
     * Creates a stroked solid color GradientDrawable.
     */
    fun createSolidWithStroke(
        @ColorInt color: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int,
        strokeWidth: Int
    ): GradientDrawable {
        // solidColor is set and colors is cleared, so the builder takes its solid branch; the
        // stroke is drawn only when strokeWidth is above 0.
        return GradientDrawableBuilder().apply {
            solidColor = color
            colors = null
            this.cornerRadius = cornerRadius
            useCornerRadii = false
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
        }.build()
    }

    /**
     * Creates a layered Drawable with gradient background and border.
     */
    fun createLayered(
        colors: IntArray,
        borderColors: IntArray,
        cornerRadius: Float,
        borderWidth: Float
    ): LayerDrawable {
        val gradient = GradientDrawable().apply {
            shape = SHAPE_RECTANGLE
            setCornerRadius(cornerRadius)
            orientation = GradientDrawable.Orientation.TL_BR
            setColors(colors)
        }

        // borderColors is copied, so changing the caller's array later does not change this
        // border.
        val border = GradientBorderDrawable.Builder().apply {
            this.borderColors = borderColors.copyOf()
            this.borderWidth = borderWidth
            this.cornerRadius = cornerRadius
            this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }.build()

        // LayerDrawable draws its layers in array order, so the border is painted over the
        // gradient.
        return LayerDrawable(arrayOf<Drawable>(gradient, border))
    }

    /**
     * Creates a GradientDrawable with gradient colors and orientation based on angle.
     */
    fun createGradient(
        @ColorInt startColor: Int,
        cornerRadius: Float,
        @ColorInt endColor: Int,
        angle: Int
    ): GradientDrawable {
        return GradientDrawableBuilder().apply {
            colors = intArrayOf(startColor, endColor)
            solidColor = null
            // The builder maps this angle to an orientation, so 0 or any value that is not a
            // multiple of 45 gives LEFT_RIGHT.
            this.angle = angle
            this.cornerRadius = cornerRadius
            useCornerRadii = false
        }.build()
    }

    /**
     * Creates a GradientDrawable from a list of color strings.
     * Supports:
     * - null or 0 colors: returns empty GradientDrawable (transparent)
     * - 1 color: solid color
     * - 2 colors: gradient, left-to-right
     * - 3+ colors: gradient with the center color as the second stop
     */
    fun createFromColors(colors: List<String>?, cornerRadius: Float): GradientDrawable {
        if (colors.isNullOrEmpty()) {
            // Returns an empty drawable with no fill and no corner radius set.
            return GradientDrawable()
        }

        // The 1- and 2-color branches return directly, so only the else branch produces colorInts.
        val colorInts = when (colors.size) {
            1 -> {
                val color = ColorHelper.parseColorOrZero(colors[0])
                return createSolid(cornerRadius, color)
            }

            2 -> {
                val startColor = ColorHelper.parseColorOrZero(colors[0])
                val endColor = ColorHelper.parseColorOrZero(colors[1])
                return createGradient(startColor, cornerRadius, endColor, 0)
            }

            else -> {
                // Takes the first, middle and last entries: with 5 colors lastIndex / 2 is 2,
                // giving indexes 0, 2 and 4; with 4 colors it is 1, giving 0, 1 and 3.
                intArrayOf(
                    ColorHelper.parseColorOrZero(colors[0]),
                    ColorHelper.parseColorOrZero(colors[colors.lastIndex / 2]),
                    ColorHelper.parseColorOrZero(colors[colors.size - 1])
                )
            }
        }

        return GradientDrawableBuilder().apply {
            this.colors = colorInts
            solidColor = null
            this.angle = 0
            this.cornerRadius = cornerRadius
            useCornerRadii = false
        }.build()
    }
}

/*
 * Builds a view's background from binding attributes. A local shape factory turns colours, stroke
 * and radii into a GradientDrawable, scaling dp by the screen density. If no pressed, selected or
 * enabled colours are given, the plain shape is used. Otherwise each given state gets its own
 * shape in a StateListDrawable, with the plain shape as the last entry.
 */
package bindingadapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * The data-binding adapter the binding classes call to give a view a shape background (sizes in dp).
 * The default look: [solidColor] or the gradient [startColor]..[endColor], a stroke, one [radius] or four corners.
 * Optional looks: enabled (gradient [enabledStartColor]..[enabledEndColor], then the default look shows when
 * disabled), selected ([selectedSolidColor]) and pressed ([pressedStartColor], [pressedCenterColor], [pressedEndColor]).
 */
object ShapeStyler {

    @JvmStatic
    fun setShapeBackground(
        view: View, solidColor: Int?, strokeColor: Int, strokeWidth: Float, radius: Float,
        topLeftRadius: Float, bottomLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float,
        startColor: Int?, endColor: Int?, orientation: Int,
        enabledRadius: Float, enabledStartColor: Int?, enabledEndColor: Int?, enabledOrientation: Int,
        selectedSolidColor: Int?, selectedRadius: Float,
        pressedStartColor: Int?, pressedCenterColor: Int?, pressedEndColor: Int?, pressedOrientation: Int,
    ) {
        val density = view.resources.displayMetrics.density
        // The stroke width, stroke colour and four corner radii are shared by every state's shape;
        // only the fill, orientation and single radius vary.
        fun shape(solid: Int?, colors: List<Int?>, orient: Int, r: Float) = GradientDrawable().apply {
            val gradient = colors.filterNotNull()
            // A gradient needs at least two non-null colours; with one or none it falls back to
            // the solid colour. With neither, the drawable stays unfilled.
            if (gradient.size > 1) {
                // orient indexes the Orientation enum in declaration order, where 0 is TOP_BOTTOM;
                // an index outside the enum throws.
                this.orientation = GradientDrawable.Orientation.entries[orient]
                this.colors = gradient.toIntArray()
            } else if (solid != null) {
                setColor(solid)
            }
            if (strokeWidth > 0f) setStroke((strokeWidth * density).toInt(), strokeColor)
            // A positive single radius wins over the four corners. For example, 8dp at density
            // 2.75 gives 22px. A zero radius uses the corner values instead.
            if (r > 0f) {
                cornerRadius = r * density
            } else {
                val tl = topLeftRadius * density; val tr = topRightRadius * density
                val br = bottomRightRadius * density; val bl = bottomLeftRadius * density
                // cornerRadii takes an x,y pair per corner in the order top-left, top-right,
                // bottom-right, bottom-left.
                cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            }
        }
        val normal = shape(solidColor, listOf(startColor, endColor), orientation, radius)
        val states = ArrayList<Pair<IntArray, Drawable>>()
        // Pressed is added before selected, and StateListDrawable picks the first matching entry,
        // so a pressed and selected view shows the pressed look.
        if (pressedStartColor != null || pressedEndColor != null) {
            states += intArrayOf(android.R.attr.state_pressed) to
                shape(null, listOf(pressedStartColor, pressedCenterColor, pressedEndColor), pressedOrientation, radius)
        }
        if (selectedSolidColor != null) {
            // Selected passes no gradient colours, so it is always a solid fill; a selectedRadius
            // of 0 uses the four corner radii.
            states += intArrayOf(android.R.attr.state_selected) to shape(selectedSolidColor, emptyList(), 0, selectedRadius)
        }
        if (enabledStartColor != null || enabledEndColor != null) {
            // A disabled view matches this entry and gets the plain look. The empty state set on
            // the next line matches every remaining state, so in that case the trailing plain
            // entry is not picked.
            states += intArrayOf(-android.R.attr.state_enabled) to normal
            states += intArrayOf() to shape(null, listOf(enabledStartColor, enabledEndColor), enabledOrientation, enabledRadius)
        }
        view.background = if (states.isEmpty()) normal else StateListDrawable().apply {
            states.forEach { (state, drawable) -> addState(state, drawable) }
            addState(intArrayOf(), normal)
        }
    }
}

package os.social.android.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the top corners of a view (the bottom edge stays square), 16dp by default.
 */
class RoundOutlineProvider(private val radiusDp: Float = 16f) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = radiusDp * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}

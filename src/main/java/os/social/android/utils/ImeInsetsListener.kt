/*
 * Turns keyboard insets into a bottom offset for one view and reports keyboard visibility on every
 * insets pass, whether or not it changed. The insets are returned unchanged, so they keep
 * propagating.
 */
package os.social.android.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Moves or pads a view by the keyboard height above the navigation bar and reports keyboard visibility.
class ImeInsetsListener(
    private val adjustView: Boolean,
    private val targetView: View?,
    private val fallbackView: View,
    private val callback: BooleanCallback?,
    private val usePadding: Boolean
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Subtracting the navigation bar makes the view move only by the part of the keyboard
        // above it. With ime 900 and nav 48 the offset is 852, and a hidden keyboard (0 - 48) is
        // clamped to 0.
        var safeHeight = imeBottom - navBottom
        if (safeHeight < 0) safeHeight = 0
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (adjustView) {
            val viewToAdjust = targetView ?: fallbackView
            if (usePadding) {
                // This replaces the left, top and right padding with 0.
                viewToAdjust.setPadding(0, 0, 0, safeHeight)
            } else {
                viewToAdjust.translationY = (-safeHeight.toFloat())
            }
        }
        callback?.onResult(isVisible)
        return insets
    }
}

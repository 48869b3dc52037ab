package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scroll listener of the profile pages: hands the callback how far the page has scrolled towards
 * the anchor, from 0 (top) to 1 (anchor reached), which fades the title bar in.
 */
class ProfileScrollListener(
    private val scrollView: NestedScrollView,
    private val anchor: View,
    private val callback: (Float) -> Any?
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val distance = anchor.top.coerceAtLeast(1)
        callback((scrollView.scrollY.toFloat() / distance).coerceIn(0f, 1f))
    }
}

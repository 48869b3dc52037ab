/*
 * Hosts a nested ViewPager2 inside an outer ViewPager2 and decides during touch interception
 * whether the outer pager's ancestors may intercept. On ACTION_DOWN it stores the start point and
 * disallows parent interception. On ACTION_MOVE, once movement passes the touch slop, it re-allows
 * interception for gestures the inner pager should not handle. It never consumes events itself; it
 * only toggles the parent's disallow flag.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Descends only through each level's first child, stopping at the first ViewPager2. A pager in
     * any other child slot is not found and yields null.
     */
    private val child: ViewPager2? get() =
        generateSequence(if (childCount > 0) getChildAt(0) else null) {
            if (it !is ViewPager2 && it is ViewGroup && it.childCount > 0) it.getChildAt(0) else null
        }.find { it is ViewPager2 } as? ViewPager2

    /**
     * Nearest ViewPager2 ancestor. When there is none, onInterceptTouchEvent skips all handling.
     */
    private val parentViewPager: ViewPager2? get() =
        generateSequence(parent as? View) { it.parent as? View }.find { it is ViewPager2 } as? ViewPager2

    /**
     * The delta sign is negated because a finger moving right or down (positive delta) reveals
     * content toward the start. For example, delta 30 checks direction -1. A null child gives
     * false, and an orientation other than the two pager constants throws.
     */
    private fun canScroll(delta: Float, orientation: Int) = when (orientation) {
        ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(-delta.sign.toInt()) ?: false
        ORIENTATION_VERTICAL -> child?.canScrollVertically(-delta.sign.toInt()) ?: false
        else -> throw IllegalArgumentException()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.run {
            // Probing both signs means the OR below asks whether the inner pager can move at all
            // along the outer pager's axis. If it cannot, interception is left to the default.
            val expectedBackward = -1f
            val expectedForward = 1f

            // Only handle the gesture if the inner ViewPager2 can scroll in either direction
            val canScrollBackward = canScroll(expectedBackward, orientation)
            val canScrollForward = canScroll(expectedForward, orientation)

            if (canScrollBackward || canScrollForward) {
                // Inside run, bare orientation and parent resolve to the outer ViewPager2, so this
                // host's own parent must be named with the qualified this.
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Save initial position of the touch event
                        touchStartX = e.x
                        touchStartY = e.y

                        // Always disable parent (outer ViewPager2) scrolling at the start of a gesture
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - this@NestedScrollableHost.touchStartX
                        val dy = e.y - this@NestedScrollableHost.touchStartY

                        // This is the outer pager's orientation, not the inner one's.
                        val isVpHorizontalLocal = orientation == ORIENTATION_HORIZONTAL

                        // Scale the movement so the direction along the outer ViewPager2 needs to dominate
                        val scaledDx = abs(dx) * if (isVpHorizontalLocal) .5f else 1f
                        val scaledDy = abs(dy) * if (isVpHorizontalLocal) 1f else .5f
                        val slop = touchSlop.toFloat()

                        // While both scaled values are within slop, no decision is made and the
                        // disallow set on ACTION_DOWN stays in force.
                        if (scaledDx > slop || scaledDy > slop) {
                            if (isVpHorizontalLocal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular to the outer ViewPager2, let the parents intercept
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Gesture is parallel: keep it only if the inner ViewPager2 can scroll that way
                                if (canScroll(if (isVpHorizontalLocal) dx else dy, orientation)) {
                                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always returns the FrameLayout default, so the host itself does not take the gesture.
        return super.onInterceptTouchEvent(e)
    }
}

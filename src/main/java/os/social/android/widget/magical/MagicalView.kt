/*
 * Stacks a full-size background view under a full-size content container and, per gesture, lets a
 * ViewPager2 placed first in that container take input or not. Color and alpha go only to the
 * background view. dispatchTouchEvent records the down point, compares travel on each move, and
 * re-enables the pager on up or cancel.
 */
package os.social.android.widget.magical

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import os.social.android.utils.DisplayUtils

class MagicalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backgroundView: View
    val contentLayout: FrameLayout

    /**
     * Starts at 0, so the background is transparent until set; each set copies the value to
     * backgroundView.alpha.
     */
    var backgroundAlpha = 0f
        set(value) {
            field = value
            backgroundView.alpha = value
        }

    val enabled = true

    /**
     * Down point of the gesture in this view's coordinates, set only on ACTION_DOWN.
     */
    var startX = 0
    var startY = 0

    init {
        // Query screen metrics
        DisplayUtils.getScreenHeight(getContext())
        getScreenSize()

        // Initialize background view
        backgroundView = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            alpha = backgroundAlpha
        }
        // Added first, so it draws beneath contentLayout.
        addView(backgroundView)

        // Initialize content layout
        contentLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(contentLayout)
        val contentParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (contentParams is LinearLayout.LayoutParams) {
            contentParams.gravity = Gravity.START
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // If the first content child is missing or not a ViewPager2, all pager toggles below are
        // skipped.
        val viewPaper = contentLayout.getChildAt(0) as? ViewPager2
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
                viewPaper?.isUserInputEnabled = true
            }

            MotionEvent.ACTION_MOVE -> {
                // Check if we should allow horizontal ViewPager scrolling
                // or vertical drag for MagicalView
                val endX = event.x.toInt()
                val endY = event.y.toInt()

                // Determine if gesture is more horizontal or vertical relative to the down position
                val deltaX = Math.abs(endX - startX)
                val deltaY = Math.abs(endY - startY)

                // Ties take the vertical branch. Example: down at (100, 200), move to (130, 180)
                // gives deltaX 30 and deltaY 20, so the pager keeps input.
                if (deltaX > deltaY) {
                    // 水平滑动
                    viewPaper?.isUserInputEnabled = true
                    // 允许ViewPager和内容处理水平滑动
                    return super.dispatchTouchEvent(event)
                } else {
                    // The ViewPager only takes input if this view can scroll in this direction
                    val canScrollVertically = canScrollVertically(startY - endY)
                    // Moving up from y 200 to 150 passes 50, asking whether this view can scroll
                    // down; the pager gets input only if so.
                    viewPaper?.isUserInputEnabled = canScrollVertically
                    return super.dispatchTouchEvent(event)
                }
            }

            // Restored so the next gesture starts with the pager enabled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset ViewPager scroll state
                viewPaper?.isUserInputEnabled = true
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Queries the screen metrics; the status bar and navigation bar are only queried when not enabled
     */
    private fun getScreenSize() {
        DisplayUtils.getScreenWidth(context)
        if (enabled) {
            DisplayUtils.getScreenHeight(context)
            return
        }
        DisplayUtils.getScreenHeight(context)
        if (DisplayUtils.hasNavigationBar(context)) {
            DisplayUtils.getStatusBarHeight(context)
            DisplayUtils.getNavigationBarHeight(context)
            return
        }
        DisplayUtils.getStatusBarHeight(context)
    }

    /**
     * Routed to backgroundView so the color fades with backgroundAlpha.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    /**
     * Appends; only the first view added is checked for a pager.
     */
    fun setMagicalContent(view: View) {
        contentLayout.addView(view)
    }
}

// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the container of a popup that
// slides down from the top. It scrolls its content in (open) and out (close) with a scroller and, when dragging is
// on, follows the finger: let go past half way (or flung up) it closes, else it opens again.
package os.android.lib.pop.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import os.android.lib.pop.enums.LayoutStatus
import kotlin.math.abs

class SmartDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface OnCloseListener {
        fun onClose()
        /** [y] is how far the content is scrolled out, [percent] how much of it shows (1 open, 0 closed). */
        fun onDrag(y: Int, percent: Float, isScrollUp: Boolean)
    }

    val scroller = OverScroller(context)
    var status: LayoutStatus? = null
    var dragEnabled = true
    var dismissOnTouchOutside = true
    /** Whether the area outside the content takes the touches on it; when not, they reach what lies beneath. */
    var overlayEnabled = true
    /** Set when the popup itself asks to close, so a new layout pass does not open the content again. */
    var closeRequested = false
    private var duration = 300
    private var listener: OnCloseListener? = null
    private var tracker: VelocityTracker? = null
    private var lastY = 0f
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** How far the content scrolls out to be hidden: its height. */
    val maxY: Int get() = getChildAt(0)?.measuredHeight ?: 0

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setOnCloseListener(listener: OnCloseListener?) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (status == null && !closeRequested) {
            scrollTo(scrollX, maxY)
            open()
        }
    }

    fun open() = post {
        scroller.abortAnimation()
        smoothScroll(-scrollY, true)
        status = LayoutStatus.Opening
    }

    fun close() {
        scroller.abortAnimation()
        val dy = maxY - scrollY
        post(SmartDragScrollRunnable(this, dy, false))
        status = LayoutStatus.Closing
    }

    private var ticker: ValueAnimator? = null

    /** Scrolls the content by [dy] with the scroller, stepped on each animation frame; then opened or closed. */
    fun smoothScroll(dy: Int, isOpen: Boolean) {
        val time = if (isOpen) duration else duration * 4 / 5
        scroller.startScroll(scrollX, scrollY, 0, dy, time)
        ticker?.cancel()
        ticker = ValueAnimator.ofFloat(0f, 1f).setDuration(time.toLong()).apply {
            addUpdateListener { step() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    scroller.abortAnimation()
                    step()
                    settle()
                }
            })
            start()
        }
    }

    private fun step() {
        scroller.computeScrollOffset()
        val up = scroller.currY > scrollY
        scrollTo(scroller.currX, scroller.currY)
        listener?.onDrag(scrollY, percentShown(), up)
    }

    private fun settle() {
        when (status) {
            LayoutStatus.Closing -> {
                status = LayoutStatus.Close
                closeRequested = false
                listener?.onClose()
            }
            LayoutStatus.Opening -> status = LayoutStatus.Open
            else -> {}
        }
    }

    private fun percentShown() = if (maxY == 0) 1f else 1f - scrollY.toFloat() / maxY

    private fun inContent(ev: MotionEvent): Boolean {
        val child = getChildAt(0) ?: return false
        val y = ev.y + scrollY
        return ev.x >= child.left && ev.x < child.right && y >= child.top && y < child.bottom
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = ev.y; lastY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging && !inContent(ev) && !overlayEnabled && !dismissOnTouchOutside) return false
        val t = tracker ?: VelocityTracker.obtain().also { tracker = it }
        t.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = ev.y; lastY = ev.y }
            MotionEvent.ACTION_MOVE -> if (dragEnabled) {
                if (abs(ev.y - downY) > touchSlop) dragging = true
                if (dragging) {
                    val y = (scrollY + (lastY - ev.y).toInt()).coerceIn(0, maxY)
                    scrollTo(scrollX, y)
                    listener?.onDrag(y, percentShown(), ev.y < lastY)
                }
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                t.computeCurrentVelocity(1000)
                val flungUp = t.yVelocity < -1500
                t.recycle()
                tracker = null
                if (dragging) {
                    if (flungUp || scrollY > maxY / 2) close() else open()
                } else if (ev.actionMasked == MotionEvent.ACTION_UP && !inContent(ev) && dismissOnTouchOutside) performClick()
                dragging = false
            }
        }
        return true
    }
}

/** Scrolls a [SmartDragLayout]'s content by [dy] (posted by close and open). */
class SmartDragScrollRunnable(private val layout: SmartDragLayout, private val dy: Int, private val isOpen: Boolean) : Runnable {
    override fun run() = layout.smoothScroll(dy, isOpen)
}

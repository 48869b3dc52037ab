// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the container of a popup that slides in
// from the top and can be dragged back up to close.
package os.android.lib.pop.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SmartDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface OnCloseListener {
        fun onClose()
        fun onDrag(y: Int, percent: Float, isScrollUp: Boolean)
    }

    var closeRequested = false
    var dragEnabled = true
    var dismissOnTouchOutside = true
    var overlayEnabled = false
    private var duration = 300L
    private var listener: OnCloseListener? = null
    private var opened = false
    private var downY = 0f
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun setOnCloseListener(listener: OnCloseListener?) {
        this.listener = listener
    }

    /** Slides the content down into place. */
    fun open() {
        val content = getChildAt(0) ?: return
        opened = true
        content.animate().translationY(0f).setDuration(duration).start()
    }

    /** Slides the content up out of sight, then tells the listener. */
    fun close() {
        val content = getChildAt(0) ?: return run { listener?.onClose() }
        content.animate().translationY(-content.height.toFloat()).setDuration(duration).withEndAction { listener?.onClose() }.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val content = getChildAt(0) ?: return
        if (!opened && dragEnabled && content.height > 0) {
            content.translationY = -content.height.toFloat()
            open()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.y
        return event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.y - downY) > slop
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return super.onTouchEvent(event)
        if (!dragEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                val offset = (event.y - downY).coerceAtMost(0f)
                content.translationY = offset
                listener?.onDrag(-offset.toInt(), 1f + offset / content.height.coerceAtLeast(1), offset < 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (-content.translationY > content.height / 3f) {
                    closeRequested = true
                    close()
                } else if (abs(event.y - downY) <= slop) {
                    performClick()
                } else {
                    open()
                }
            }
        }
        return true
    }
}

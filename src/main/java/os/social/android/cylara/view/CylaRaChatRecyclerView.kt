/*
 * Chat RecyclerView that reports single taps to clickListener while leaving all touch handling,
 * including scrolling, to RecyclerView. It can also jump to its last item, which clears
 * needScrollEnd.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.MultiTargetClickListener

class CylaRaChatRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    companion object {
        const val ZERO_INDEX = 0
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(motionEvent: MotionEvent): Boolean = false
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
        override fun onLongPress(motionEvent: MotionEvent) {}
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
        override fun onShowPress(motionEvent: MotionEvent) {}
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            // Passes the recycler itself as the clicked view; the false return has no effect
            // because the touch listener ignores it.
            clickListener?.onClick(this@CylaRaChatRecyclerView)
            return false
        }
    })
    var needScrollEnd: Boolean = false
    var clickListener: MultiTargetClickListener? = null

    init {
        // taps are detected without consuming the touch, so scrolling keeps working
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    fun scrollToEnd(reason: String) {
        // Cleared before scrolling, whatever the item count.
        needScrollEnd = false
        // A missing adapter counts as 0 items; with 20 items this scrolls to position 19.
        val count = adapter?.itemCount ?: ZERO_INDEX
        scrollToPosition(count - 1)
    }

}

/*
 * Vertical chat list that reports single taps and vertical scrolls through two lambda properties
 * and tracks whether it should stick to the bottom. Item animations and nested scrolling are
 * turned off, and touches go to a FamilyChatTouchListener that receives this view. Other code sets
 * needScrollEnd, isScrolledBottom reads it and scrollToBottom clears it. The position helpers
 * depend on the LinearLayoutManager that init installs.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import app.family4.FamilyChatTouchListener

class FamilyChatRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlag
) :
    RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * While true, isScrolledBottom reports true even when the list is not at the end. Within this
     * class only scrollToBottom clears it.
     */
    var needScrollEnd: Boolean = false

    /** Called on a single tap on the list (not on a row's own clickable views). */
    var clickListener: ((RecyclerView) -> Unit)? = null

    /**
     * Exposed as a plain field so other code can pass touch events to it. Each callback returns
     * false, so the detector never claims an event.
     */
    @JvmField
    val gestureDetector =
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            // Fires clickListener on every tap that the detector recognizes.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clickListener?.invoke(this@FamilyChatRecyclerView)
                return false
            }
        })

    /** Called whenever the list scrolls vertically. */
    var scrollListener: (() -> Unit)? = null

    init {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
        setOnTouchListener(FamilyChatTouchListener(this))
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement counts, so a horizontal-only scroll (dy == 0) does not
                // notify scrollListener.
                val scrollEnable = dy.toDouble() != 0.0
                if (scrollEnable) {
                    scrollListener?.invoke()
                }
            }
        })
    }

    /**
     * Both position helpers cast to LinearLayoutManager; replacing the layout manager with another
     * type would make them throw ClassCastException.
     */
    fun getFirstVisiblePosition(): Int {
        return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    val lastVisiblePosition: Int
        get() = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    fun isScrolledBottom(): Boolean {
        // canScrollVertically(1) is false when the list cannot move further down, which includes
        // content shorter than the view.
        val scrolledBottom = !canScrollVertically(1)
        Logger.log(
            "isScrolledBottom -> needScrollEnd: $needScrollEnd, scrolledBottom: $scrolledBottom"
        )
        return needScrollEnd || scrolledBottom
    }

    fun scrollToBottom(from: String) {
        Logger.log(
            "scrollToBottom -> from: $from"
        )
        needScrollEnd = false
        // With 10 items this scrolls to index 9. With a null or empty adapter, lastIndex is -1.
        val lastIndex = ((adapter?.itemCount) ?: 0) - 1
        scrollToPosition(lastIndex)
    }
}

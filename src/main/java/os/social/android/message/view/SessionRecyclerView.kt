/*
 * A RecyclerView whose own scroll listener keeps two flags: whether the user has dragged the list
 * since it was last at the top, and whether the list sits exactly at its top.
 */
package os.social.android.message.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SessionRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var hasUserScrolled = false
    var isAtTop: Boolean = true


    init {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a drag sets the flag, so programmatic scrolls alone never do.
                if (newState == SCROLL_STATE_DRAGGING) {
                    hasUserScrolled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A LinearLayoutManager or subclass is required here, because any other layout
                // manager makes this cast throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // The list counts as at top only when item 0 is first visible and its view's top
                // edge is at 0. With no children, getChildAt returns null and the result is false.
                isAtTop = firstVisible == 0 && recyclerView.getChildAt(0)?.top == 0
                if (isAtTop) {
                    // 回到顶部时重置用户滚动标记
                    hasUserScrolled = false
                }
            }
        })
    }

}

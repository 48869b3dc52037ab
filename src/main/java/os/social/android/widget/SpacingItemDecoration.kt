/*
 * Adds spacing between RecyclerView items according to mode. Any mode other than 0 or 1, including
 * null, leaves outRect as supplied.
 */
package os.social.android.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, val mode: Int?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0

        when(mode) {
            0 -> { // 横向布局的 padding
                outRect.left = if (position == 0) 0 else spacing
                // For example, three items with spacing 8 get left/right of 0/8, 8/8 and 8/0, so
                // inner gaps are 16 and the outer edges are flush.
                outRect.right = if (position == itemCount - 1) 0 else spacing
                outRect.top = 0
                outRect.bottom = 0
            }

            1 -> { // 竖向布局的 margin
                outRect.left = 0
                outRect.right = 0
                outRect.top = if (position == 0) 0 else spacing
                // Every item, the last included, gets bottom spacing, so vertical gaps are 8 + 8
                // except above the first item.
                outRect.bottom = spacing
            }
        }
    }
}

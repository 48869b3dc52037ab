/*
 * Sets horizontal gaps between entrance items. The first and last items get 4dp only on the side
 * facing their neighbour, and middle items get 4dp on both sides. Left and right swap in
 * right-to-left layouts.
 */
package os.social.android.main.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.utils.dpToPx

class EntranceItemDecoration(private val fragment: MineFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view not bound to the adapter gives -1, which takes the middle-item branch. The
        // exception is an itemCount of 0: then -1 equals itemCount - 1 and the last-item branch is
        // used.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            val context = fragment.getContext()
            // A missing context counts as left-to-right; there the first item touches the start
            // edge, so its gap goes on the right.
            if (context == null || context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                outRect.left = 0
                outRect.right = 4f.dpToPx()
            } else {
                outRect.left = 4f.dpToPx()
                outRect.right = 0
            }
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            val context = fragment.getContext()
            if (context == null || context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                outRect.left = 4f.dpToPx()
                outRect.right = 0
            } else {
                outRect.left = 0
                outRect.right = 4f.dpToPx()
            }
        } else {
            outRect.left = 4f.dpToPx()
            outRect.right = 4f.dpToPx()
        }
    }
}

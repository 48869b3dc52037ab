/*
 * Adds gaps between grid cells: inner column edges get half the spacing on each side, while outer
 * edges and the first row get none.
 */
package os.social.android.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationImpl (val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        // With 3 spans and spacing 20, the columns get left/right of 0/10, 10/10 and 10/0, and
        // only rows after the first get a top of 20.
        val spanCount = if (layoutManager is GridLayoutManager) {layoutManager.spanCount} else {1}

        if (position % spanCount == 0) {outRect.left = 0} else {outRect.left = spacing / 2}
        if (position % spanCount == spanCount - 1) {outRect.right = 0} else {outRect.right = spacing / 2}
        if (position < spanCount) {outRect.top = 0} else {outRect.top = spacing}
    }
}

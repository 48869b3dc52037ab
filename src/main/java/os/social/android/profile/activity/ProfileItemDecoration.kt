/*
 * Spaces the thumbnail strip: first and last items sit flush at the outer edges while neighbours
 * share a 4 dp gap, 2 dp from each side.
 */
package os.social.android.profile.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.utils.DisplayUtils

class ProfileItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The first-item check comes first, so a single item gets 0 left and 2 right.
        if (position == 0) {
            outRect.left = DisplayUtils.dpToPx(0f)
            outRect.right = DisplayUtils.dpToPx(2f)
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.left = DisplayUtils.dpToPx(2f)
            outRect.right = DisplayUtils.dpToPx(0f)
        } else {
            outRect.left = DisplayUtils.dpToPx(2f)
            outRect.right = DisplayUtils.dpToPx(2f)
        }
    }
}

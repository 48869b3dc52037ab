/*
 * Adds horizontal gaps between the items of a RecyclerView: 4 dp on each side, while the first and
 * last items get 12 dp on one outer side, swapped when isSelf is true.
 */
package os.social.android.chat.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.utils.DisplayUtils

class ChatItemDecoration(private val isSelf: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With isSelf false and five items, position 0 gets 12 dp left and 4 dp right, and
        // position 4 the reverse.
        if (adapterPosition == 0) {
            if (isSelf) {
                outRect.left = DisplayUtils.dpToPx(4f)
                outRect.right = DisplayUtils.dpToPx(12f)
            } else {
                outRect.left = DisplayUtils.dpToPx(12f)
                outRect.right = DisplayUtils.dpToPx(4f)
            }
        } else if (adapterPosition == (parent.adapter?.itemCount
                ?: 0) - 1) {
            if (isSelf) {
                outRect.left = DisplayUtils.dpToPx(12f)
                outRect.right = DisplayUtils.dpToPx(4f)
            } else {
                outRect.left = DisplayUtils.dpToPx(4f)
                outRect.right = DisplayUtils.dpToPx(12f)
            }
        } else {
            outRect.left = DisplayUtils.dpToPx(4f)
            outRect.right = DisplayUtils.dpToPx(4f)
        }
    }
}

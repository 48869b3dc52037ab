package os.social.android.main.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.utils.DisplayUtils

/**
 * Spacing of the two-column entrance grid on the Mine tab: 4 dp on each side of the gap between
 * the columns, none at the outer edges.
 */
class UpdateEntranceDecoration(private val fragment: MineFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = DisplayUtils.dpToPx(4f)
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = gap
        } else {
            outRect.left = gap
        }
    }
}

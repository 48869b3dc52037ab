/*
 * Gives every RecyclerView item identical insets, with right mirroring left and bottom mirroring
 * top. The gap between neighbours is therefore twice each value.
 */
package os.social.android.widget

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(@Px val left: Int, @Px val top: Int) : RecyclerView.ItemDecoration() {
    private val right = left
    private val bottom = top

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(left, top, right, bottom)
    }
}

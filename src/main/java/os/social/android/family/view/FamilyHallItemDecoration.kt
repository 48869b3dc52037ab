/*
 * Adds even vertical spacing between RecyclerView items.
 */
package os.social.android.family.view

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class FamilyHallItemDecoration(
    @Px private val topOffset: Int
) : RecyclerView.ItemDecoration() {

    private val bottomOffset = topOffset

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The first item gets no top gap, and every item gets topOffset below it. With 8px,
        // consecutive items end up 16px apart, while the list starts flush.
        if (position == 0) {
            outRect.set(0, 0, 0, bottomOffset)
        } else {
            outRect.set(0, topOffset, 0, bottomOffset)
        }
    }

}

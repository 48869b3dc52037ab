package os.social.android.moments.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param spanCount 网格条目列数
 * @param sideEdgeSpacing 左右边距距离
 * @param horizontalSpacing item 左右之间的距离
 * @param verticalSpacing item 上下之间的距离
 * @param topEdgeSpacing 头部边距距离
 */
internal class MomentsItemSpace(
    val spanCount: Int,
    val sideEdgeSpacing: Int,
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val topEdgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * spanCount is passed to the span lookups below as the grid's column count.
     */
    init {
        if (spanCount == 0) {
            throw IllegalArgumentException("not be 0")
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        // super has already zeroed outRect, so other layout managers get no offsets.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val itemSpanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val itemSpanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        val itemSpanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
            position,
            spanCount
        )

        // Only the first row gets the top edge spacing. Every later row starts with half a gap.
        if (itemSpanGroupIndex == 0) {
            outRect.top = topEdgeSpacing
        } else {
            // 假设只有上下两个item，他们两个item间实际应该是只有 verticalSpacing 的距离，而现在会变成 verticalSpacing * 2 距离
            // 所以要把它们都除以2，最后的结果还是保留 verticalSpacing 的距离
            outRect.top = verticalSpacing / 2
        }

        // With no adapter or no items, every row is treated as a non-last row.
        val childCount = parent.adapter?.itemCount ?: 0

        if (childCount != 0) {
            // 获取最后一个item
            val lastIndex = childCount - 1
            val lastSpanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(lastIndex, spanCount)
            val currentSpanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)

            // 判断当前item是否属于最后一行
            if (currentSpanGroupIndex == lastSpanGroupIndex) {
                // The last row gets no bottom offset.
                outRect.bottom = 0
            } else {
                // 假设只有上下两个item，他们两个item间实际应该是只有 verticalSpacing 的距离，而现在会变成 verticalSpacing * 2 距离
                // 所以要把它们都除以2，最后的结果还是保留 verticalSpacing 的距离
                outRect.bottom = verticalSpacing / 2
            }
        } else {
            // 假设只有上下两个item，他们两个item间实际应该是只有 verticalSpacing 的距离，而现在会变成 verticalSpacing * 2 距离
            // 所以要把它们都除以2，最后的结果还是保留 verticalSpacing 的距离
            outRect.bottom = verticalSpacing / 2
        }


        // 第一列
        if (itemSpanIndex == 0) {
            outRect.left = sideEdgeSpacing
        } else {
            // 假设只有左右两个item，他们两个item间实际应该是只有 horizontalSpacing 的距离，而现在会变成 horizontalSpacing * 2 距离
            // 所以要把它们都除以2，最后的结果还是保留 horizontalSpacing 的距离
            // 并且要把每个item都做这样的计算处理
            outRect.left = horizontalSpacing / 2
        }

        // An item is in the last column when its span ends at spanCount, and there it gets the
        // side edge. Full-width items get the edge on both sides. With 3 columns, side spacing 16
        // and horizontal spacing 10, the left and right offsets are 16/5, 5/5 and 5/16. An odd
        // spacing loses a pixel: 9 gives a gap of 4 + 4 = 8.
        if (itemSpanIndex + itemSpanSize == spanCount) {
            outRect.right = sideEdgeSpacing
        } else {
            // 假设只有左右两个item，他们两个item间实际应该是只有 horizontalSpacing 的距离，而现在会变成 horizontalSpacing * 2 距离
            // 所以要把它们都除以2，最后的结果还是保留 horizontalSpacing 的距离
            // 并且要把每个item都做这样的计算处理
            outRect.right = horizontalSpacing / 2
        }

    }
}

/*
 * A RecyclerView whose height is capped at a set number of rows, read from XML attributes when it
 * is built. The constructor reads the row count, a fallback row spacing and a fractional peek
 * offset. onMeasure first lets RecyclerView measure normally, then replaces the height with an
 * exact one worked out from the first child's height. When the adapter holds more items than the
 * visible rows can fit, part of an extra row is shown.
 */
package os.social.android.finance.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.widget.ItemDecorationImpl

class MaxLinesRecyclerView : RecyclerView {

    private val maxLines: Int
    private val defaultItemSpace: Int
    /**
     * Kept as a var only so that an out-of-range value can be reset to 0 in the constructor.
     */
    private var percentOffset: Float

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxLinesRecyclerView)
        maxLines = typedArray.getInt(R.styleable.MaxLinesRecyclerView_maxLines, 2)
        defaultItemSpace =
            typedArray.getDimensionPixelOffset(R.styleable.MaxLinesRecyclerView_defaultItemSpace, 0)
        percentOffset =
            typedArray.getFloat(R.styleable.MaxLinesRecyclerView_percentOffsetItem, 0f)

        // Only values in [-1, 1) are kept, so the extra space added or taken away stays under one
        // row's height.
        if (percentOffset < -1f || percentOffset >= 1f) {
            percentOffset = 0f
        }
        typedArray.recycle()
    }

    /**
     * Layout managers other than GridLayoutManager count as one item per row.
     */
    private fun getSpanCount(): Int {
        val manger = layoutManager
        return if (manger is GridLayoutManager) {
            manger.spanCount
        } else 1
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // With no more children than fit in one row, the height from super.onMeasure stays as it
        // is.
        if (childCount > getSpanCount()) {
            val decorationCount = itemDecorationCount
            var itemSpace = defaultItemSpace
            var vSpaceNum = maxLines - 1
            // Only the first decoration is checked, and its spacing is used only when it is an
            // ItemDecorationImpl; otherwise defaultItemSpace applies.
            if (decorationCount > 0) {
                val decoration = getItemDecorationAt(0)
                if (decoration is ItemDecorationImpl) {
                    itemSpace = decoration.spacing
                }
            }

            val view = getChildAt(0)
            if (view.height > 0) {
                val vSpace = itemSpace * vSpaceNum
                val totalHeight = view.height * maxLines + vSpace
                // Example: child height 100, maxLines 2, spacing 10, percentOffset 0.5, span 4 and
                // 9 items gives 200 + 10 + 50 = 260; with 8 items it gives 210.
                val recyclerViewHeight = if ((adapter?.itemCount ?: 0) > getSpanCount() * maxLines) {
                    (totalHeight + view.height * percentOffset).toInt()
                } else {
                    totalHeight
                }
                setMeasuredDimension(
                    measuredWidth,
                    MeasureSpec.makeMeasureSpec(recyclerViewHeight, MeasureSpec.EXACTLY)
                )
            }
        }
    }
}

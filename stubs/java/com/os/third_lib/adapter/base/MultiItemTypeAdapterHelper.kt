// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// an adapter of several item layouts, keyed by each item's type.
package com.os.third_lib.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.os.third_lib.adapter.entity.MultiItemEntity
import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class MultiItemTypeAdapterHelper<T, VH : BaseViewHolder> @JvmOverloads constructor(data: MutableList<T>? = null) :
    CommonAdapterHelper<T, VH>(0, data) {
    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) = layouts.put(type, layoutResId)

    override fun getDefItemViewType(position: Int): Int =
        (data[position] as? MultiItemEntity)?.itemType ?: super.getDefItemViewType(position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layouts.get(viewType).takeIf { it != 0 } ?: error("ViewType: $viewType found layoutResId，please use addItemType() first!"))
}

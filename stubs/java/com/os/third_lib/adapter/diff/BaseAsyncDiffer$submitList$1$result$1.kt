// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// the list comparison its async differ runs on a submitted list, item by item through the differ's item callback
// (two null items count as the same).
package com.os.third_lib.adapter.diff

import androidx.recyclerview.widget.DiffUtil

class `BaseAsyncDiffer$submitList$1$result$1`<T : Any>(
    private val oldList: List<T?>,
    private val newList: List<T?>,
    private val itemCallback: DiffUtil.ItemCallback<T>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldList[oldItemPosition]
        val n = newList[newItemPosition]
        return if (o != null && n != null) itemCallback.areItemsTheSame(o, n) else o == null && n == null
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldList[oldItemPosition]
        val n = newList[newItemPosition]
        return if (o != null && n != null) itemCallback.areContentsTheSame(o, n) else o == null && n == null
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val o = oldList[oldItemPosition] ?: return null
        val n = newList[newItemPosition] ?: return null
        return itemCallback.getChangePayload(o, n)
    }
}

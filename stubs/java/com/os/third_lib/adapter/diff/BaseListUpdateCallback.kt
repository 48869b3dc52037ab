// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// hands the list updates that the differ finds on to the adapter.
package com.os.third_lib.adapter.diff

import androidx.recyclerview.widget.ListUpdateCallback
import com.os.third_lib.adapter.base.CommonAdapterHelper

class BaseListUpdateCallback(private val adapter: CommonAdapterHelper<*, *>) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)
    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)
    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)
    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(position, count, payload)
}

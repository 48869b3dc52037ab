// Stands in for the maker's adapter library (com.os.third_lib.adapter): an item click listener that hands on the clicked item.
package com.os.third_lib.adapter.base.listener

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.listener.OnItemClickListener

abstract class ItemClickListener<T> : OnItemClickListener {
    abstract fun onItemClick(view: View, position: Int, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: CommonAdapterHelper<*, *>, view: View, position: Int) =
        onItemClick(view, position, adapter.getItemOrNull(position) as T)
}

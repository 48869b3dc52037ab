// Stands in for the maker's adapter library (com.os.third_lib.adapter): an item child click listener that hands on the item.
package com.os.third_lib.adapter.base.listener

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.listener.OnItemChildClickListener

abstract class ItemChildClickListener<T> : OnItemChildClickListener {
    abstract fun onItemChildClick(view: View, position: Int, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onItemChildClick(adapter: CommonAdapterHelper<*, *>, view: View, position: Int) =
        onItemChildClick(view, position, adapter.getItemOrNull(position) as T)
}

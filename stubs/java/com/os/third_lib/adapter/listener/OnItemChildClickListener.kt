// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x): item child click listener.
package com.os.third_lib.adapter.listener

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: CommonAdapterHelper<*, *>, view: View, position: Int)
}

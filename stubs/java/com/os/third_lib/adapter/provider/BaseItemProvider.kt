// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// the provider of one item type in a provider adapter.
package com.os.third_lib.adapter.provider

import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {
    abstract val itemViewType: Int
    abstract val layoutId: Int
    abstract fun convert(helper: BaseViewHolder, item: T)
}

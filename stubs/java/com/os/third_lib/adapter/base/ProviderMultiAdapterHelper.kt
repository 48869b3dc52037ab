// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// an adapter whose item types are created and bound by item providers.
package com.os.third_lib.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import com.os.third_lib.adapter.provider.BaseItemProvider
import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class ProviderMultiAdapterHelper<T>(data: MutableList<T>? = null) : CommonAdapterHelper<T, BaseViewHolder>(0, data) {
    val providers = lazy(LazyThreadSafetyMode.NONE) { SparseArray<BaseItemProvider<T>>() }

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    override fun getDefItemViewType(position: Int) = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
        createBaseViewHolder(parent, providers.value.get(viewType).layoutId)

    override fun convert(holder: BaseViewHolder, item: T) = providers.value.get(holder.itemViewType).convert(holder, item)
}

// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// an adapter whose items are created and bound by item binders, one binder per view type.
package com.os.third_lib.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import app.adapter.binder.QuickItemBinder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

@Suppress("UNCHECKED_CAST")
open class BinderAdapterHelper<T>(data: MutableList<T>? = null) : CommonAdapterHelper<T, BaseViewHolder>(0, data) {
    private val binders = SparseArray<QuickItemBinder<T, BaseViewHolder>>()

    fun addItemBinder(viewType: Int, binder: QuickItemBinder<*, *>) {
        binders.put(viewType, (binder as QuickItemBinder<T, BaseViewHolder>).also { it.helper = this as? BinderTypeAdapterHelper<T> })
    }

    fun getItemBinder(viewType: Int): QuickItemBinder<T, BaseViewHolder> =
        binders.get(viewType) ?: error("getItemBinder: viewType '$viewType' no such Binder found，please use addItemBinder() first!")

    /** The binder's own child views are bound here, where the view type is known (the holder has none yet). */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        getItemBinder(viewType).let { binder ->
            binder.context = parent.context
            binder.onCreateViewHolder(parent).also { holder ->
                for (id in binder.clickViewIds) holder.getViewOrNull<android.view.View>(id)?.setOnClickListener { v ->
                    holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onItemChildClickListener?.onItemChildClick(this, v, it) }
                }
            }
        }

    override fun convert(holder: BaseViewHolder, item: T) = getItemBinder(holder.itemViewType).convert(holder, item)

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) =
        getItemBinder(holder.itemViewType).convertPayloads(holder, item, payloads)

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        binders.get(holder.itemViewType)?.onViewAttached(holder)
    }
}

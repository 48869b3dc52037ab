// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x): the item holder.
package com.os.third_lib.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Caches child views by id; of the library's setters, only setText and setTextColor exist here.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = android.util.SparseArray<View>()

    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return (views.get(viewId) ?: itemView.findViewById<T>(viewId)?.also { views.put(viewId, it) }) as T?
    }

    fun <T : View> getView(@IdRes viewId: Int): T =
        getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")

    open fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder = apply { getView<TextView>(viewId).text = value }

    open fun setTextColor(@IdRes viewId: Int, @ColorInt color: Int): BaseViewHolder = apply { getView<TextView>(viewId).setTextColor(color) }
}

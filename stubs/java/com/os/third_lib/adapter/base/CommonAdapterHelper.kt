// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// the base adapter. It holds the data, creates holders of the class the subclass names, binds them through convert
// and dispatches item and child clicks.
package com.os.third_lib.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.listener.OnItemClickListener
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class CommonAdapterHelper<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int = 0,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = data ?: arrayListOf()
    private var rv: RecyclerView? = null
    val recyclerView: RecyclerView get() = checkNotNull(rv) { "Please get it after onAttachedToRecyclerView()" }
    val context: Context get() = recyclerView.context
    @set:JvmName("putOnItemClickListener")
    var onItemClickListener: OnItemClickListener? = null
    @set:JvmName("putOnItemChildClickListener")
    var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var emptyLayout: FrameLayout? = null
    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    /** Binds one item; the subclasses override this. */
    protected open fun convert(holder: VH, item: T) {}
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    override fun getItemCount(): Int = if (hasEmptyView()) 1 else data.size
    override fun getItemViewType(position: Int): Int = if (hasEmptyView()) EMPTY_VIEW else getDefItemViewType(position)
    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            emptyLayout!!.let { (it.parent as? ViewGroup)?.removeView(it) }
            return createBaseViewHolder(emptyLayout!!)
        }
        return onCreateDefViewHolder(parent, viewType).also { bindViewClickListener(it) }
    }

    /** The library's holder creation: a holder of the item layout with its clicks bound (subclasses that replace onCreateViewHolder call it). */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH = createBaseViewHolder(parent, layoutResId).also { bindViewClickListener(it) }

    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** A holder of the class the subclass gives as VH (as the library finds it; a binding holder for a data-binding row), else a BaseViewHolder. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var c: Class<*>? = javaClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { t ->
                var k = t as? Class<*> ?: (t as? ParameterizedType)?.rawType as? Class<*>
                // A plain holder named for a data-binding row is made a binding holder (the rows' convert casts to it).
                if (k == BaseViewHolder::class.java && (view.tag as? String)?.startsWith("layout/") == true) k = BaseDataBindingHolder::class.java
                if (k != null && BaseViewHolder::class.java.isAssignableFrom(k)) runCatching {
                    return k.getDeclaredConstructor(View::class.java).apply { isAccessible = true }.newInstance(view) as VH
                }
            }
            c = c.superclass
        }
        return BaseViewHolder(view) as VH
    }

    protected open fun bindViewClickListener(holder: VH) {
        onItemClickListener?.let { l ->
            holder.itemView.setOnClickListener { v -> holder.position()?.let { l.onItemClick(this, v, it) } }
        }
        onItemChildClickListener?.let { l ->
            for (id in childClickViewIds) holder.getViewOrNull<View>(id)?.setOnClickListener { v ->
                holder.position()?.let { l.onItemChildClick(this, v, it) }
            }
        }
    }

    private fun VH.position() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType != EMPTY_VIEW) convert(holder, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder.itemViewType == EMPTY_VIEW) onBindViewHolder(holder, position)
        else convert(holder, getItem(position), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
        // In a grid the empty view spans the whole row, as the library lays it out.
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            val items = grid.spanSizeLookup
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (getItemViewType(position) == EMPTY_VIEW) grid.spanCount else items.getSpanSize(position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        rv = null
    }

    open fun getItem(position: Int): T = data[position]
    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)
    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }
    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) { onItemChildClickListener = listener }
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) { viewIds.forEach { childClickViewIds.add(it) } }

    /** Replaces the data with a copy of the list; with a diff callback set, only the changes it finds are notified. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setList(list: Collection<T>?) {
        val old = ArrayList(data)
        val new = list?.toList() ?: emptyList()
        data.clear()
        data.addAll(new)
        val callback = diffCallback ?: return notifyDataSetChanged()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o]!!, new[n]!!)
            override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o]!!, new[n]!!)
            override fun getChangePayload(o: Int, n: Int) = callback.getChangePayload(old[o]!!, new[n]!!)
        }).dispatchUpdatesTo(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
        compatibilityDataSizeChanged(1)
    }

    /** As the library: the first items added to an empty list take the empty view's place, so the whole list changes. */
    @SuppressLint("NotifyDataSetChanged")
    private fun compatibilityDataSizeChanged(size: Int) {
        if (data.size == size) notifyDataSetChanged()
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size - position)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index != -1) removeAt(index)
    }

    /** The view shown in place of the items while the data is empty. */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyView(view: View) {
        val layout = emptyLayout ?: FrameLayout(view.context).also { emptyLayout = it; it.layoutParams = RecyclerView.LayoutParams(-1, -1) }
        // Sized in place: while the list shows it, its params hold its view holder (new ones would leave the list a
        // child without a holder, and its next layout would throw).
        layout.layoutParams.apply { width = view.layoutParams?.width ?: -1; height = view.layoutParams?.height ?: -1 }
        layout.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view)
        notifyDataSetChanged()
    }

    fun hasEmptyView() = emptyLayout != null && data.isEmpty()

    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>) { diffCallback = callback }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}

/*
 * A RecyclerView adapter that shows header views first, then the items list, then footer views.
 * Item binding is handed to ViewHolderItemBinder objects stored by view type in delegateManager.
 * Positions are split into these three ranges by headerViews.size() and isFooter, and item
 * positions are shifted down by the header count before indexing items. getItemViewType picks a
 * type, and onCreateViewHolder turns it into a holder from a header view, a footer view or an
 * inflated binder layout. Both onBindViewHolder overloads send item rows to convert, which calls
 * the binder. A grid's span lookup is wrapped, and staggered header and footer rows get full span.
 */
package os.android.lib.pop.simpleadapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cylara.ui.MultiActionLongClickListener
import app.list.adapter.ViewHolderItemBinder
import app.sessionui.ListClickListener
import family.gift.effect.GiftAdapterCallback

open class  MultiItemTypeAdapter<T> constructor(val items:List<T> ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class DefaultPositionListener:OnPositionListener{

    }
    interface OnPositionListener{
        fun onPosition(position:Int)
    }

    var callback:DefaultPositionListener?=null

    /**
     * Header views keyed by their view type; SparseArray keeps keys sorted, so headers appear in
     * ascending key order rather than insertion order.
     */
    val headerViews: SparseArray<View> = SparseArray()
    /**
     * Footers use the same keying and follow the last item in ascending key order.
     */
    val footerViews: SparseArray<View> = SparseArray()

    // Holds the registered item binders, keyed by view type.
    val delegateManager = BinderHolder().apply { target = SparseArray<ViewHolderItemBinder<T>>() }


    fun convert(holder: ViewHolder, o: T, payloads: MutableList<Any>?) {
        // The binder receives an index into items, not an adapter position: adapter position 3
        // with 2 headers gives 1.
        val position = holder.adapterPosition - headerViews.size()
        val delegates = delegateManager.target as SparseArray<ViewHolderItemBinder<T>>
        val delegatesCount: Int = delegates.size()
        // With no binders registered nothing is bound.
        if (delegatesCount > 0) {
            // Binding goes to the binder registered under the holder's view type.
            val binder: ViewHolderItemBinder<T> = delegates.get(holder.itemViewType)
            val payloadNotEmpty = payloads != null && !payloads.isEmpty()
            // A non-empty payload list takes the partial path; null (from the two-argument
            // onBindViewHolder) or an empty list does a full bind.
            if (payloadNotEmpty) {
                binder.bindWithPayloads(holder, o, position, payloads!!)
                return
            }
            binder.bind(holder, o, position)
        }
    }

    fun isFooter(position: Int): Boolean {
        // The expression reduces to position >= headers + items; with 2 headers, 5 items and 1
        // footer, itemCount is 8 and only position 7 is a footer.
        return position >= headerViews.size() + itemCount - headerViews.size() - footerViews.size()
    }

    final override fun getItemCount(): Int {
        val itemCount = headerViews.size() + items.size + footerViews.size()
        return itemCount
    }

    final override fun getItemViewType(position: Int): Int {
        var type = -1
        if (position < headerViews.size()) {
            // A header position maps to the key at that index, so position 0 returns the smallest
            // header key.
            type = headerViews.keyAt(position)
        } else if (isFooter(position)) {
            val offset = headerViews.size() + items.size
            // Index into footerViews: with 2 headers and 5 items, position 7 gives footer index 0.
            val layoutPosition = position - offset - 0
            type = footerViews.keyAt(layoutPosition)
        } else {
            val delegates = delegateManager.target as SparseArray<ViewHolderItemBinder<T>>
            val delegatesCount = delegates.size()
            if (delegatesCount > 0) {
                val adapterPosition = position - headerViews.size()
                val item: T = items[adapterPosition]
                val size = delegates.size()
                // Every item gets the key of the last registered binder, which convert then uses
                // for binding.
                val i = size - 1
                type = if (i > -1) delegates.keyAt(i) else 0
            } else {
                // Without binders the type falls back to RecyclerView's default of 0.
                type = super.getItemViewType(position)
            }
        }
        return type
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val spanCallback = GiftAdapterCallback(this, 1)
        val layoutManager = recyclerView.layoutManager
        // Only a GridLayoutManager gets its current lookup wrapped; the old lookup is kept inside
        // the wrapper and passed along with each span query.
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.getSpanSizeLookup()
            layoutManager.setSpanSizeLookup(SpanSizeLookupWrapper(spanCallback, layoutManager, spanSizeLookup))
        }
    }

    final override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        // Header and footer holders show their prebuilt views and are never bound.
        if (position < headerViews.size())
            return
        if (isFooter(position))
            return
        val adapterPosition = position - headerViews.size()
        convert(vh, items[adapterPosition], null)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: ViewHolder
        // Header keys are checked before footer keys and then binder keys, so a type present in
        // more than one resolves in that order.
        if (headerViews[viewType] != null) {
            holder = ViewHolder(headerViews[viewType]);
            return holder
        }
        if (footerViews[viewType] != null) {
            holder = ViewHolder(footerViews[viewType]);
            return holder
        }
        // A view type with no header, footer or binder entry throws here.
        val binder: ViewHolderItemBinder<T> = (delegateManager.target as SparseArray<ViewHolderItemBinder<T>>).get(
            viewType
        )!!

        val layoutId = binder.getLayoutRes()
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        holder = ViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false)

        )
        // Only binder-inflated rows get click and long-click listeners; header and footer views
        // get none.
        holder.itemView.setOnClickListener(ListClickListener(9, this, holder))
        holder.itemView.setOnLongClickListener(MultiActionLongClickListener(7, this, holder))
        return holder
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as ViewHolder
        super.onViewAttachedToWindow(holder)
        val position = holder.getLayoutPosition()
        val isHeaderOrFooter = position < headerViews.size() || isFooter(position)
        if (!isHeaderOrFooter) {
            return
        }
        val layoutParams = holder.itemView.getLayoutParams()
        if (layoutParams == null) {
            return
        }
        // In a StaggeredGridLayoutManager header and footer rows span every column; other layout
        // params are left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val p = layoutParams as StaggeredGridLayoutManager.LayoutParams
            p.setFullSpan(true)
        }
    }

    /**
     * Same range checks as the two-argument overload, but payloads are forwarded so convert can
     * choose bindWithPayloads.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder2 = holder as ViewHolder
        if (position < headerViews.size())
            return

        if (isFooter(position))
            return

        val adapterPosition = position - headerViews.size()
        convert(holder2, items[adapterPosition], payloads)
    }
}

/*
 * Base for a binder that handles one item type: helper and context must be set before use,
 * onCreateViewHolder builds a holder, and convert fills it with one item. convertPayloads is an
 * empty hook for partial updates, and onViewAttached is an empty hook for attach events.
 */
package app.adapter.binder

import android.content.Context
import android.view.ViewGroup
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH
import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class QuickItemBinder<T, VH : BaseViewHolder> {
    @JvmField
    var helper: BinderTypeAdapterHelper<T>? = null

    /**
     * Throws IllegalStateException, with a message naming this binder, while helper is still null.
     */
    val helperNonNull: BinderTypeAdapterHelper<T>
        get() = checkNotNull(helper) {
            "This $this has not been attached to BaseBinderAdapter yet.\n" +
                    "                    You should not call the method before addItemBinder()."
        }

    lateinit var context: Context

    val clickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }
    val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    abstract fun convert(helper: VH, data: T)

    abstract fun onCreateViewHolder(parent: ViewGroup): QuickTypeViewBindingItemBH.BinderVBHolder

    open fun onViewAttached(holder: VH) {
    }

    open fun convertPayloads(helper: VH, item: T, payloads: List<Any>) {
    }

}

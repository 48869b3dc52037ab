// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// the item binder whose holder keeps a view binding.
package com.os.third_lib.adapter.bindholder

import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class QuickTypeViewBindingItemBH {
    open class BinderVBHolder(val vb: ViewBinding) : BaseViewHolder(vb.root)
}

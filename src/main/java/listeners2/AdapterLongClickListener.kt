/*
 * Handles long clicks on list rows by kind. Kinds 0 and 1 read the row's current adapter position
 * and look up the item together with its binder or provider, then return false. Kind 2, which the
 * ChatAdapter constructor sets, passes the item wrapper and holder to the adapter's
 * messageCallback and returns that callback's answer.
 */
package listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.binder.QuickItemBinder
import app.chat3.ItemWrapper
import com.os.third_lib.adapter.base.BinderAdapterHelper
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.base.ProviderMultiAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.chat.adapter.ChatAdapter
import com.os.third_lib.adapter.provider.BaseItemProvider

class AdapterLongClickListener : View.OnLongClickListener {
    val holder: BaseViewHolder
    val helper: CommonAdapterHelper<*, *>
    val target: Any
    val kind: Int

    constructor(
        holder: BaseViewHolder,
        helper: CommonAdapterHelper<*, *>,
        target: Any,
        kind: Int
    ) {
        this.holder = holder
        this.helper = helper
        this.target = target
        this.kind = kind
    }

    /**
     * This constructor always selects kind 2, with the chat adapter as helper and the wrapper as
     * target.
     */
    constructor(
        helper: ChatAdapter,
        target: ItemWrapper<*>,
        holder: BaseViewHolder
    ) {
        this.holder = holder
        this.helper = helper
        this.target = target
        this.kind = 2
    }

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val holder = holder as BaseViewHolder
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the row is detached or waiting for layout, so the lookup is
                // skipped.
                if (position != RecyclerView.NO_POSITION) {
                    val helper = helper as BinderAdapterHelper<*>
                    // getOrNull returns false for a stale position past the end of the data
                    // instead of throwing.
                    val item = helper.data.getOrNull(position) ?: return false
                    val binder = target as QuickItemBinder<*, *>
                }
                return false
            }
            1 -> {
                val holder = holder as BaseViewHolder
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val helper = helper as ProviderMultiAdapterHelper<*>
                    // Unlike kind 0, this indexes the data directly, so an out-of-range position
                    // throws.
                    val item = helper.data[position]
                    val provider = target as BaseItemProvider<*>
                }
                return false
            }
            else -> {
                // A null callback and a null result both give false, so the long click is then not
                // consumed.
                return (helper as ChatAdapter).messageCallback?.invoke(target as ItemWrapper<*>, holder) as Boolean? ?: false
            }
        }
    }
    
}

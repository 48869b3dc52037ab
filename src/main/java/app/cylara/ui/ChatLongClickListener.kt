/*
 * A long-click listener with two public constructors that fix its kind. The adapter constructor
 * (kind 0) passes the chat item and view holder to CylaRaChatAdapter.longClickHandler and returns
 * that result. The binder constructor (kind 1) checks the holder's current position against the
 * helper's data and always returns false.
 */
package app.cylara.ui

import android.view.View
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.adapter.binder.QuickItemBinder
import chat.ChatItem
import os.social.android.cylara.adapter.CylaRaChatAdapter

class ChatLongClickListener private constructor(
    private val viewHolder: BaseViewHolder,
    private val helper: CommonAdapterHelper<*, *>,
    private val item: Any,
    private val kind: Int,
) : View.OnLongClickListener {
    constructor(
        adapter: CylaRaChatAdapter,
        item: ChatItem,
        viewHolder: BaseViewHolder,
    ) : this(viewHolder, adapter, item, 0)

    constructor(
        holder: BaseViewHolder,
        helper: BinderTypeAdapterHelper<*>,
        item: QuickItemBinder<*, *>,
    ) : this(holder, helper, item, 1)

    override fun onLongClick(v: View?): Boolean {
        if (kind == 0) {
            // A missing handler or a null result reports the long click as not consumed.
            return (helper as CylaRaChatAdapter).longClickHandler?.invoke(item as ChatItem, viewHolder) as Boolean? ?: false
        }
        // A position of -1 means RecyclerView.NO_POSITION, which occurs while the holder is not
        // bound to an adapter item.
        val position = viewHolder.bindingAdapterPosition
        if (position != -1 && (helper as BinderTypeAdapterHelper<*>).data.getOrNull(position) != null) {
            val binder = item as QuickItemBinder<*, *>
        }
        return false
    }
}

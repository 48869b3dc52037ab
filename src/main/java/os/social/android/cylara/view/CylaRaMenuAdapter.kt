/*
 * A RecyclerView adapter that shows a list of string resource ids as text rows and reports a
 * tapped row's position through a callback. Rows are inflated from the item binding and wrapped in
 * a data-binding holder, which onBindViewHolder relies on when it casts.
 */
package os.social.android.cylara.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemCylaRaMenuBinding

/**
 * Each entry in menu is passed to setText, so it must be a string resource id; the list is read
 * live, and callers must notify the adapter after replacing it.
 */
open class CylaRaMenuAdapter(var menu: List<Int> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onOperationClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int  = menu.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only for holders made by onCreateViewHolder below.
        val holderItem = holder as BaseDataBindingHolder<*>
        val item = holderItem.dataBinding as ItemCylaRaMenuBinding?
        if (item != null) {
            val menuItemResId = menu[position]
            item.textView.setText(menuItemResId)
        }
        // The position is captured at bind time, so it is stale if rows move without being
        // rebound.
        holder.itemView.setOnClickListener {
            onOperationClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCylaRaMenuBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )

        return BaseDataBindingHolder<ItemCylaRaMenuBinding>(binding.root)
    }
}

/*
 * A RecyclerView adapter that turns a list of string resource ids into tappable text rows and
 * reports the tapped index. Rows use the shared menu item binding inside a data-binding holder,
 * which onBindViewHolder casts back.
 */
package os.social.android.cylara.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemCylaRaMenuBinding

open class CylaRaMicOperationAdapter(var menu: List<Int> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var onOperationClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return menu.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as BaseDataBindingHolder<*>
        val item = holderItem.dataBinding as ItemCylaRaMenuBinding?
        if (item != null) {
            // An entry that is not a valid string resource makes setText throw.
            val menuItemResId = menu[position]
            item.textView.setText(menuItemResId)
        }
        holder.itemView.setOnClickListener {
            // The index passed is the position at bind time; if rows are moved without a rebind it
            // can point at the wrong entry.
            onOperationClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ItemCylaRaMenuBinding.inflate(inflater, parent, false)
        return BaseDataBindingHolder<ItemCylaRaMenuBinding>(itemBinding.root)
    }
}

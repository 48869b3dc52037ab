/*
 * A RecyclerView adapter showing one text row per entry of a list of string resource ids, with
 * clicks passed to a shared listener class.
 */
package os.social.android.chat.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.OperationClickListener

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder

import os.social.android.databinding.ItemChatMessageOperationBinding

open class ChatMessageOperationAdapter(menu: List<Int> = emptyList()) :
    RecyclerView.Adapter<BaseDataBindingHolder<ItemChatMessageOperationBinding>>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it.
     */
    @JvmField
    var items = menu

    @JvmField
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With a null binding the text is skipped, but the click listener is still set.
     */
    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemChatMessageOperationBinding>, position: Int) {
        val binding = holder.dataBinding
        binding?.run {
            val titleRes = items[position]
            textView.setText(titleRes)
        }

        // The callback gets the item at the position captured at bind time: its string resource id.
        holder.itemView.setOnClickListener(OperationClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseDataBindingHolder<ItemChatMessageOperationBinding> {
        val view = ItemChatMessageOperationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root

        // The holder takes only the root view.
        return BaseDataBindingHolder(view)
    }
}

/*
 * Lists gift quantities as rows and reports the tapped quantity through onNumberClickListener. The
 * numbers list is a plain property, so whoever replaces it must notify the adapter, as the popup
 * does.
 */
package os.social.android.giftknapsack.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemGiftNumberMoreBinding

open class GiftNumberMoreAdapter(
    var numbers: List<Int> = listOf()
) : RecyclerView.Adapter<BaseDataBindingHolder<ItemGiftNumberMoreBinding>>() {

    var onNumberClickListener: ((Int) -> Unit)? = null
    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ItemGiftNumberMoreBinding> {
        return  BaseDataBindingHolder<ItemGiftNumberMoreBinding>(ItemGiftNumberMoreBinding.inflate(LayoutInflater.from(parent.context),
                parent,false).root)
    }

    final override fun getItemCount(): Int {
        return numbers.size
    }

    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemGiftNumberMoreBinding>, position: Int) {
        // Renders the quantity with an "x" suffix, e.g. 99 becomes "99x".
        holder.dataBinding?.textView?.text = "${numbers[position]}x"
        holder.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding is still used.
            onNumberClickListener?.invoke(numbers[position])
        }
    }
}

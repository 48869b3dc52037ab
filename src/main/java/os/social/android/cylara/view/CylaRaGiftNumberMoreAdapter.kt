/*
 * Reuses the base number list adapter and only recolours each row's text after the base bind,
 * overwriting the base's colour.
 */
package os.social.android.cylara.view

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemGiftNumberMoreBinding
import os.social.android.giftknapsack.view.GiftNumberMoreAdapter

class CylaRaGiftNumberMoreAdapter : GiftNumberMoreAdapter() {
    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ItemGiftNumberMoreBinding>, position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        // The literal exceeds Int.MAX_VALUE and so is a Long in Kotlin; toInt() turns it into the
        // ARGB int that setTextColor takes.
        holder.dataBinding?.textView?.setTextColor(0xFFDFE2E8.toInt())
    }
}

/*
 * Holder for one gift item layout, adding nothing beyond the base data-binding holder.
 */
package os.social.android.giftknapsack.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemGiftBinding

internal class GiftViewHolder(view: View) : BaseDataBindingHolder<ItemGiftBinding>(view)

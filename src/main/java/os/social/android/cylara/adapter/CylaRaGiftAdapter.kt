/*
 * Adapts the shared gift adapter to this screen's look by restyling the text colours and the
 * wealth lock icon of each new holder. The no-argument constructor uses the audio room type and an
 * empty list.
 */
package os.social.android.cylara.adapter

import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.utils.setTextColorRes
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.giftknapsack.adapter.GiftViewHolder
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.utils.ColorHelper

class CylaRaGiftAdapter : GiftAdapter {
  constructor() : this(GiftAdapterType.AUDIO_ROOM, null)
  /**
   * Accepts a nullable list of anything and keeps only its GiftInfo entries: for [gift, "x",
   * null], one gift passes.
   */
  constructor(type: GiftAdapterType, list: List<*>?) : super(type, list.orEmpty().filterIsInstance<GiftInfo>())

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)
    // A holder that is not a GiftViewHolder throws here, and one without a binding is returned
    // unstyled.
    val binding = (holder as GiftViewHolder).dataBinding ?: return holder
    binding.nameTV.setTextColor(0xffdfe2e8.toInt())
    binding.priceTV.run { this.setTextColorRes(R.color.White_55) }
    binding.bagGiftNumber.setTextColor(ColorHelper.getColor(R.color.White_80))
    binding.wealthLevelLockIv.setImageResource(R.drawable.gift_ic_wealth_level_lock)
    return holder
  }
}

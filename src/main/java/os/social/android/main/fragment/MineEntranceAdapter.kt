/*
 * Binds MineEntrance items to rows showing a title, a hint with a leading icon and trailing arrow,
 * text colours and a background, and sends each row click to a CallbackDispatcher built from that
 * item.
 */
package os.social.android.main.fragment

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import ui.util2.setThrottledClickListener
import app.mine.MineEntrance
import app.ui.dispatch.CallbackDispatcher
import os.social.android.R
import os.social.android.databinding.MineItemEntranceBinding

class MineEntranceAdapter :
    CommonAdapterHelper<MineEntrance, BaseDataBindingHolder<MineItemEntranceBinding>>(R.layout.mine_item_entrance, null) {
    override fun convert(holder: BaseDataBindingHolder<MineItemEntranceBinding>, item: MineEntrance) {
        val binding = holder.dataBinding
        binding?.apply {
            entranceHintText.text = item.title
            entranceHintText.setTextColor(item.textColor)
            entranceText.text = item.hint
            // Relative order is start, top, end, bottom: item.hintIcon goes at the start and the
            // fixed arrow at the end, while 0 leaves a side empty.
            entranceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.hintIcon,
                0,
                R.drawable.mine_ic_entrance_arrow_right,
                0
            )
            // Both texts share item.textColor.
            entranceText.setTextColor(item.textColor)
            entranceContainer.setBackgroundResource(item.background)
        }
        // Holders are recycled, so rebinding replaces the previous item's listener.
        holder.itemView.setThrottledClickListener { CallbackDispatcher(item, 19)(it) }
    }
}

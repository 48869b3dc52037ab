/*
 * Binds each coin option in the red packet send-amount list. The item whose adapter position
 * equals the inherited selectedPosition is drawn as checked; all others are drawn unchecked.
 */
package os.social.android.cylara.redpacket.ui

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendCoinConfig
import os.social.android.databinding.CylaRaItemRedPacketAmountBinding
import os.social.android.utils.ColorHelper
import app.util5.ImageLoader

/**
 * 音频房间红包发送金额
 */
class CylaRaRedPacketAmountAdapter :
    BaseCylaRaRedPacketSendAdapter<CylaRaRedPacketSendCoinConfig, BaseDataBindingHolder<CylaRaItemRedPacketAmountBinding>>(R.layout.audio_room_item_red_packet_amount, null) {

    override fun convert(
        holder: BaseDataBindingHolder<CylaRaItemRedPacketAmountBinding>,
        item: CylaRaRedPacketSendCoinConfig
    ) {
        holder.dataBinding?.let {
            // The check compares against bindingAdapterPosition, so it depends on the holder's
            // current position rather than on the item's contents.
            val isChecked = selectedPosition == holder.bindingAdapterPosition
            it.apply {
                val coin = item.coin
                amountText.text = coin
                val icon = item.icon
                ImageLoader.loadImageWithFallback(iconView, icon, null)

                // Only the checked item sets selected on both the root and the background view;
                // the amount text colour switches with it.
                rootLayout.isSelected = isChecked
                bgView.isSelected = isChecked
                amountText.setTextColor(ColorHelper.getColor(if (isChecked) R.color.White_100 else R.color.Black_100))
            }
        }
    }
}

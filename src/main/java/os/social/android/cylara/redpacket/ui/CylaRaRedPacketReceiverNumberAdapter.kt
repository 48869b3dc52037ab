/*
 * Binds each Long in the receiver-count list to a text cell showing the number, so 10L appears as
 * 10. The row whose position equals the base adapter's selectedPosition is marked selected and
 * drawn in white text, and every other row gets black text.
 */
package os.social.android.cylara.redpacket.ui

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.CylaRaItemRedPacketReceiverNumberBinding
import os.social.android.utils.ColorHelper

/**
 * 語音房紅包接收人數適配器
 *
 */
class CylaRaRedPacketReceiverNumberAdapter :
    BaseCylaRaRedPacketSendAdapter<Long, BaseDataBindingHolder<CylaRaItemRedPacketReceiverNumberBinding>>(R.layout.audio_room_item_red_packet_receiver_number, null) {
    override fun convert(holder: BaseDataBindingHolder<CylaRaItemRedPacketReceiverNumberBinding>, o: Long) {
        val holder1 = holder as BaseDataBindingHolder<*>
        val data = (o as Number).toLong()
        val viewBinding =
            holder1.dataBinding as CylaRaItemRedPacketReceiverNumberBinding?
                ?: return
        // The comparison uses the holder's current bindingAdapterPosition, so rows must be rebound
        // after selectedPosition changes for the highlight to move.
        val isChecked = selectedPosition == holder1.bindingAdapterPosition
        val numText = data.toString()
        viewBinding.numberText.apply {
            text = numText
            isSelected = isChecked
            setTextColor(
                ColorHelper.getColor(if (isChecked) R.color.White_100 else R.color.Black_100)
            )
        }
    }
}

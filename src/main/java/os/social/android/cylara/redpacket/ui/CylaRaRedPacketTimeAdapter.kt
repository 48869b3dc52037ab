/*
 * Binds each CylaRaRedPacketSendTimeConfig in the duration picker to a text cell showing its
 * title, and highlights the row whose adapter position matches the base adapter's
 * selectedPosition.
 */
package os.social.android.cylara.redpacket.ui

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendTimeConfig
import os.social.android.databinding.CylaRaItemRedPacketTimeBinding
import os.social.android.utils.ColorHelper

/**
 * 語音房紅包時長適配器
 *
 */
class CylaRaRedPacketTimeAdapter :
    BaseCylaRaRedPacketSendAdapter<CylaRaRedPacketSendTimeConfig, BaseDataBindingHolder<CylaRaItemRedPacketTimeBinding>>(R.layout.audio_room_item_red_packet_time, null) {
    override fun convert(holder: BaseDataBindingHolder<CylaRaItemRedPacketTimeBinding>, o: CylaRaRedPacketSendTimeConfig) {
        val holder1 = holder as BaseDataBindingHolder<*>
        val data = o as CylaRaRedPacketSendTimeConfig
        val viewBinding =
            holder1.dataBinding as CylaRaItemRedPacketTimeBinding?
                ?: return
        // A row is highlighted only while its current bindingAdapterPosition equals
        // selectedPosition. It is then marked selected with white text, and other rows get black
        // text.
        val isChecked = selectedPosition == holder1.bindingAdapterPosition
        viewBinding.timeText.apply {
            this.text = data.title
            isSelected = isChecked
            setTextColor(ColorHelper.getColor(if (isChecked) R.color.White_100 else R.color.Black_100))
        }
    }
}

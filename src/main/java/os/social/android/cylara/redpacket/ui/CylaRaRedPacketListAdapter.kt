/*
 * Binds each red packet response to its card and forwards the card's open click, together with the
 * item position and the card view, to openClickListener. When no listener is set, open clicks do
 * nothing.
 */
package os.social.android.cylara.redpacket.ui

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.databinding.CylaRaItemRedPacketListBinding

class CylaRaRedPacketListAdapter :
    CommonAdapterHelper<CylaRaRedPacketResponse, BaseDataBindingHolder<CylaRaItemRedPacketListBinding>>(
        R.layout.audio_room_item_red_packet_list
    ) {
    var openClickListener: ((CylaRaRedPacketResponse, Int, View) -> Unit)? = null
    override fun convert(holder: BaseDataBindingHolder<CylaRaItemRedPacketListBinding>, item: CylaRaRedPacketResponse) {
        holder.dataBinding?.apply {
            // The position is captured when convert runs, so a later move of the item is not
            // reflected in the position the click reports.
            val position = holder.bindingAdapterPosition
            redPacketView.bind(item, position)
            redPacketView.setOnOpenClickListener { redPacket ->
                openClickListener?.invoke(redPacket, position, redPacketView)
            }
        }
    }
}

/*
 * Fills a result-list row from a CylaRaRedPacketOpenResult: the member's avatar, the member's
 * nickname in amountText and the coin value prefixed with x in nameText.
 */
package os.social.android.cylara.redpacket.ui

import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResult
import os.social.android.databinding.CylaRaItemRedPacketResultReceiverBinding

/**
 * 語音房紅包結果接收者列表適配器
 *
 */
class CylaRaRedPacketResultReceiverAdapter :
    CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_item_red_packet_result_receiver, null) {
    /**
     * Items are typed Any and cast, so a list element of another type throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, o: Any) {
        val holder1 = holder as BaseDataBindingHolder<*>
        val data = o as CylaRaRedPacketOpenResult
        val viewBinding =
            holder1.dataBinding as CylaRaItemRedPacketResultReceiverBinding?
                ?: return
        // A null member passes a null image URL, with null as the fallback argument.
        ImageLoader.loadImageWithFallback(
            viewBinding.avatarView,
            data.member?.avatar,
            null
        )
        viewBinding.amountText.text = data.member?.nickname
        // A null coin becomes an empty string, so the row shows just x. Coin 50 shows x50.
        viewBinding.nameText.text = "x${data.coin.orEmpty()}"
    }
}

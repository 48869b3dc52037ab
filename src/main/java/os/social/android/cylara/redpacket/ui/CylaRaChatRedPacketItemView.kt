/*
 * Renders one red packet chat message by filling the avatar, nickname and content, then choosing
 * the background and icon from whether the packet is open. The two state-dependent parts each call
 * isRedPacketOpen, so they always switch together on the same packet.
 */
package os.social.android.cylara.redpacket.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.databinding.CylaRaViewChatRedPacketItemBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import app.util5.DrawableFactory
import app.util5.ImageLoader

/**
 * 音频房间聊天红包item view
 */
class CylaRaChatRedPacketItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binding to the inflated child views; it is assigned once in init, so the views can be used
     * as soon as the constructor returns.
     */
    val binding: CylaRaViewChatRedPacketItemBinding

    init {
        // This view is passed as the parent, so the layout's views are built inside this
        // ConstraintLayout.
        binding = CylaRaViewChatRedPacketItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(redPacket: CylaRaRedPacket?) {
        // A null packet returns early and changes nothing, so the view keeps showing whatever it
        // was last bound to.
        if (redPacket == null) return
        AppLog.debug(
            "tag_audio_room_red_packet",
            "chat red packet item view -> open: ${redPacket.isRedPacketOpen()}"
        )
        binding.apply {
            // A missing sender gives a null avatar and nickname; both are passed straight to the
            // loader and the TextView.
            ImageLoader.loadImageWithFallback(avatarIv, redPacket.sender?.avatar, null)
            nameTv.text = redPacket.sender?.nickname
            contentTv.text = redPacket.content

            // Both branches use a 12 dp corner radius converted to pixels, so only the fill
            // changes between the two states.
            bg.background = if (redPacket.isRedPacketOpen()) {
                //开启状态为固定颜色
                DrawableFactory.createSolid(
                    DisplayUtils.dpToPx(12f).toFloat(),
                    ColorHelper.parseColorOrZero("#ffffbb7a")
                )
            } else {
                //未开启为渐变
                DrawableFactory.createGradient(
                    ColorHelper.parseColorOrZero("#ffffb048"),
                    DisplayUtils.dpToPx(12f).toFloat(),
                    ColorHelper.parseColorOrZero("#ffff3c19"),
                    0
                )
            }

            //icon
            ImageLoader.loadImageWithFallback(
                iconIv,
                if (redPacket.isRedPacketOpen()) R.drawable.audio_room_ic_red_packet_chat_open
                else R.drawable.audio_room_ic_red_packet_chat_normal,
                null
            )
        }
    }

}

/*
 * Renders one gift broadcast row by inflating the data-binding layout into this FrameLayout and
 * filling it in when giftBroadcast is set. It shows the sender avatar as a circle, the sender
 * nickname, a sent-to line with the receiver's nickname, and the gift icon. The amount goes to the
 * digit-image number view.
 */
package os.social.android.family.gift.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import os.social.android.R
import os.social.android.databinding.FamilyLayoutGiftBroadcastBinding
import os.social.android.family.gift.data.FamilyGiftBroadcast
import app.util5.ImageLoader

class FamilyGiftBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: FamilyLayoutGiftBroadcastBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.family_layout_gift_broadcast,
        this,
        true
    )

    var giftBroadcast: FamilyGiftBroadcast? = null
        set(value) {
            field = value
            // Null only clears the field, so the views keep whatever the last non-null broadcast
            // put in them.
            value?.let { broadcast ->
                // 头像
                ImageLoader.loadCircleImage(binding.avatarIV, broadcast.sender.avatar)
                // 昵称
                binding.nicknameTextView.text = broadcast.sender.nickname
                // 提示语
                binding.infoTextView.text = context.getString(
                    R.string.im_session_sent_to,
                    broadcast.receiver.nickname
                )
                // 礼物图标
                ImageLoader.loadImage(binding.giftIV, broadcast.giftInfo.icon)
                // 数量
                binding.numberView.number = broadcast.giftInfo.amount
            }
        }
}

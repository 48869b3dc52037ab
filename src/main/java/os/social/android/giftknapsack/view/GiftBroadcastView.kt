/*
 * Shows one gift broadcast as a banner. Assigning giftBroadcast binds the sender's circular avatar
 * and nickname, the "sent to" line with the receiver's nickname, the gift icon and the gift count.
 * Values of any other BaseBroadcastBean type are stored but leave the views as they were.
 */
package os.social.android.giftknapsack.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.combo.ComboNumber
import os.social.android.R
import os.social.android.databinding.LayoutGiftBroadcastBinding
import os.social.android.utils.GlideImageUtils

class GiftBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attached to this view, so the layout is its only content.
     */
    private val binding: LayoutGiftBroadcastBinding =
        LayoutGiftBroadcastBinding.inflate(LayoutInflater.from(context), this, true)

    var giftBroadcast: BaseBroadcastBean? = null
        set(value) {
            // Assigning the same object again repeats the whole binding, which is how a changed
            // count gets shown.
            field = value
            if (value is BaseBroadcastBean.GiftBroadcast) {
                GlideImageUtils.loadCircleImage(binding.firstImage, value.sender.avatar)
                binding.infoText.text = value.sender.nickname
                binding.nicknameText.text = context.getString(R.string.im_session_sent_to, value.receiver.nickname)
                GlideImageUtils.loadImageSimple(binding.giftImage, value.giftInfo.icon)
                binding.numberView.number = ComboNumber(value.giftInfo.number.toLong(), -2, -1)
            }
        }
}

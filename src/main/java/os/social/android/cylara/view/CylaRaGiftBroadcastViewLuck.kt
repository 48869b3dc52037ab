/*
 * Shows a lucky-gift win banner with the sender avatar and name, a times count, a send-to label,
 * the gift icon, the won amount and a background picked by the bean. setGiftBroadcast, also
 * reached through setActionBean, stores any bean but draws only GiftBroadcastLuck.
 */
package os.social.android.cylara.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import os.social.android.R
import os.social.android.databinding.CylaRaLayoutGiftBroadcastLuckBinding
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.utils.ResourceUtils.getString2
import os.social.android.utils.loadCircleImage

class CylaRaGiftBroadcastViewLuck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCylaRaGiftBroadcastView(context, attrs, defStyleAttr) {
    private var broadcast: BaseBroadcastBean? = null
    private val binding =
        CylaRaLayoutGiftBroadcastLuckBinding.inflate(LayoutInflater.from(context), this, true)
    override fun getActionBean(): BaseBroadcastBean? {
        return broadcast
    }

    override fun setActionBean(bean: BaseBroadcastBean) {
        setGiftBroadcast(bean)
    }

    /**
     * There is no animation to replay here, so refresh does nothing.
     */
    override fun refresh() {

    }

    fun getGiftBroadcast(): BaseBroadcastBean? {
        return broadcast
    }

    @SuppressLint("SetTextI18n")
    fun setGiftBroadcast(bean: BaseBroadcastBean?) {
        this.broadcast = bean
        // Null and other subtypes are stored but leave all views as they were.
        if (bean != null && bean is BaseBroadcastBean.GiftBroadcastLuck) with(binding) {
            bean.sender?.avatar?.let {
                giftIV.loadCircleImage(it)
            }
            nicknameTV.text = bean.sender?.nickname ?: ""
            infoTV.text = "x${bean.times}"
            infoTV2.text = getString2(R.string.send_to2)

            // info
            val info = bean.giftInfo
            val icon = info?.icon ?: ""
            ivIconAfterInfoTv.loadCircleImage(icon)

            // win
            val number = bean.giftNumber
            val win = getString2(R.string.win)
            // With giftNumber 3 this reads "x3" followed by the localized win word.
            tvDesc.text = "x${number} ${win}"

            // Background
            backgroundImage.setImageResource(bean.winBgResId)
        }
    }
}

/*
 * Shows one reward row: an icon, a title string resource tinted with a colour, and the value text
 * prefixed with "=". bindData stores the item in data. It applies the item at once when the base
 * class reports the binding ready. Otherwise it posts the same update to run later from the view's
 * message queue.
 */
package os.social.android.chat.deep_chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import os.social.android.databinding.DialogDeepChatRewardItemBinding
import os.social.android.task.treasure_box.BaseVBConstraintLayout
import os.social.android.utils.ResourceUtils

class DeepChatRewardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : BaseVBConstraintLayout<DialogDeepChatRewardItemBinding>(context, attrs, defStyleAttr) {

    override fun createBinding(): DialogDeepChatRewardItemBinding =
        DialogDeepChatRewardItemBinding.inflate(LayoutInflater.from(context), this)

    data class RewardItem(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        val value: String,
        @ColorInt val titleColor: Int = ResourceUtils.parseColorSafe("#000000")
    )
    var data: RewardItem? = null

    @SuppressLint("SetTextI18n")
    fun bindData(data: RewardItem) {
        this.data = data
        val update = {
            val itemBinding = binding as DialogDeepChatRewardItemBinding
            itemBinding.ivDiamond.setImageResource(data.iconResId)
            itemBinding.tvTitleDesc.text = "=${data.value}"
            itemBinding.tvTitle.setTextColor(data.titleColor)
            itemBinding.tvTitle.setText(data.titleResId)
        }
        // Apply at once when the view is ready, otherwise defer to the message queue
        if (bindingInitialized) {
            update()
            return
        }
        // The posted lambda captures this call's item, so each bindData call posts its own update
        // and later calls are applied after earlier ones.
        post { update() }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

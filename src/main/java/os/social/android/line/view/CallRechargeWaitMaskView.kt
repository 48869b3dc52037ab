package os.social.android.line.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.CallViewRechargeWaitMaskBinding
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.GlideImageUtils

/**
 * description: 通话页 充值等待mask
 */
class CallRechargeWaitMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CallViewRechargeWaitMaskBinding

    /**
     * For callType 2 the avatar is the other user's when the account is female and the current
     * user's otherwise, with transparent placeholder and error images. Every other callType shows
     * a solid Black_60 fill.
     */
    fun bindAvatar(callType: Int, userInfo: UserInfo) {
        if (callType == 2) {
            GlideImageUtils.loadImage(
                binding.maskImage,
                if (AccountCenter.isFemale) {
                    userInfo.avatar
                } else {
                    AccountCenter.avatarUrl
                },
                0f,
                ColorDrawable(0),
                ColorDrawable(0),
                null
            )
        } else {
            binding.maskImage
                .setImageDrawable(ColorDrawable(ColorHelper.getColor(R.color.Black_60)))
        }
    }

    init {
        // The binding's views are added straight into this layout.
        this.binding = CallViewRechargeWaitMaskBinding.inflate(LayoutInflater.from(context), this)
    }
}

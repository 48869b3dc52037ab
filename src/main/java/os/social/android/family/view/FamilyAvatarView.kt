/*
 * Shows a circular user avatar with an optional animated frame on top, for either a family user
 * record or a general user record. Both setData overloads hide the frame when its url is null or
 * empty, bind the frame animation with the user's id stamped on it, and load the avatar as a
 * circle. setAvatarRes shows a local drawable and hides the frame.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.pag.bindAnimation
import app.util5.ImageLoader
import os.social.android.databinding.FamilyViewAvatarBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.task.download.SimpleDownloader
import ui.util2.hideSafely
import ui.util2.setVisibleIf

class FamilyAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated avatar views directly to this layout.
     */
    val binding = FamilyViewAvatarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 设置头像图片
     * @param avatarId 头像资源ID
     */
    fun setAvatarRes(@DrawableRes avatarId: Int) {
        binding.avatarIv.setImageResource(avatarId)
        binding.avatarFrameIv.hideSafely()
    }
    fun setData(userInfo: FamilyUserInfo?) {
        binding.avatarFrameIv.setVisibleIf(userInfo?.avatarFrame?.url?.isNotEmpty())
        // apply writes the user's id into the frame object itself, using "" when userId is null,
        // before the animation is bound.
        binding.avatarFrameIv.bindAnimation(SimpleDownloader.BusinessType.FAMILY_ROOM, userInfo?.avatarFrame?.apply { userId = userInfo?.userId ?: "" })
        ImageLoader.loadCircleImage(binding.avatarIv, userInfo?.avatar)
    }

    fun setData(userInfo: UserInfo?) {
        binding.avatarFrameIv.setVisibleIf(userInfo?.avatarFrame?.url?.isNotEmpty())
        binding.avatarFrameIv.bindAnimation(SimpleDownloader.BusinessType.FAMILY_ROOM, userInfo?.avatarFrame?.apply { userId = userInfo?.userId ?: "" })
        ImageLoader.loadCircleImage(binding.avatarIv, userInfo?.avatar)
    }
}

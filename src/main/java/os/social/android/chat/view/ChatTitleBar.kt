/*
 * A title bar that inflates chat_title_bar into itself, looks up each child by id and builds
 * ChatTitleBarBinding by hand. Clicks on the back arrow, the right icon and the sweet background
 * are forwarded to listener fields that are read at click time, so callers can set them at any
 * point. setSweetVisible switches between two styles: a capsule style with the sweet group shown,
 * 12dp margins and no padding, and a plain style with padding and standard app-bar icons.
 * setSweetInfo shows the sweet text and picks one of five level icons from its numeric value, and
 * setSweetAvatars places the two users' avatars on the left and right according to the account's
 * gender.
 */
package os.social.android.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.util5.DrawableFactory
import app.util5.ImageLoader
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.ChatTitleBarBinding
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StringUtils.toFloatOrDefault
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * 语聊的标题栏
 *
 * 作用：
 * - 提供顶部标题栏（返回、标题/甜度、头像显示、回调）
 * - 支持两种显示模式：普通模式（纯文本标题） 和 胶囊模式（甜度等 info）
 *
 * 类名：ChatTitleBar
 */
class ChatTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ChatTitleBarBinding
    var backPressListener: View.OnClickListener? = null
    var endIconClickListener: View.OnClickListener? = null
    private var sweetClickListener: View.OnClickListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_title_bar, this, true)

        // Each lookup throws NullPointerException with the resource name when the id is missing
        // from the inflated layout, so a renamed view id fails here at construction time.
        val backIV = ViewBindings.findChildViewById<ImageView>(this, R.id.backIV) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.backIV)}")

        val leftAvatarIv = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.leftAvatarIv) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.leftAvatarIv)}")

        val rightAvatarIv = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.rightAvatarIv) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rightAvatarIv)}")

        val rightIconIv = ViewBindings.findChildViewById<ImageView>(this, R.id.rightIconIv) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rightIconIv)}")

        val sweetBg = ViewBindings.findChildViewById<View>(this, R.id.sweetBg) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sweetBg)}")

        val sweetGroup = ViewBindings.findChildViewById<Group>(this, R.id.sweetGroup) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sweetGroup)}")

        val sweetLineIv = ViewBindings.findChildViewById<ImageView>(this, R.id.sweetLineIv) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sweetLineIv)}")

        val sweetTv = ViewBindings.findChildViewById<TextView>(this, R.id.sweetTv) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sweetTv)}")

        val sweetView = ViewBindings.findChildViewById<ImageView>(this, R.id.sweetView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sweetView)}")

        val tipsTV = ViewBindings.findChildViewById<TextView>(this, R.id.tipsTV) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tipsTV)}")

        val titleTV = ViewBindings.findChildViewById<TextView>(this, R.id.titleTV) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.titleTV)}")

        // The arguments are positional and must follow the order of ChatTitleBarBinding's
        // constructor parameters.
        binding = ChatTitleBarBinding(
            this,
            backIV,
            leftAvatarIv,
            rightAvatarIv,
            rightIconIv,
            sweetBg,
            sweetGroup,
            sweetTv,
            sweetView,
            tipsTV,
            titleTV
        )

        backIV.setThrottledClickListener {
            // If backPressListener is still null when the arrow is tapped, the tap does nothing.
            onBackPress(context)
        }

        rightIconIv.setThrottledClickListener {
            // The listener receives rightIconIv as the clicked view, and a null listener makes the
            // tap a no-op.
            endIconClickListener?.onClick(rightIconIv)
        }

        val color = ColorHelper.parseColorOrDefault(0, "#CCFFFFFF")
        // The sweet background is styled once here, and nothing else in this class changes it
        // later.
        sweetBg.background = DrawableFactory.createSolid(
            DisplayUtils.dpToPx(40f).toFloat(),
            color
        )
        sweetBg.setThrottledClickListener {
            // Taps go to whatever setOnSweetClickListener stored last, and do nothing if nothing
            // has been stored.
            sweetClickListener?.onClick(sweetBg)
        }
    }

    fun setTitle(title: String?) {
        binding.titleTV.text = title
    }

    fun setTitleVisible(visible: Boolean) {
        binding.titleTV.setVisibleIf(visible)
    }

    /**
     * A null argument leaves both the text and the icon unchanged. The text is displayed exactly
     * as given, while the icon depends on the parsed number, with a default of 0.
     */
    fun setSweetInfo(sweet: String?) {
        sweet?.run {
            binding.sweetTv.text = this
            val sweetValue = this.toFloatOrDefault(0f)
            // The ranges include both ends and the first match wins, so a boundary value takes the
            // lower level. For example, 40 gives level1, 80 gives level2, and 120 or 120.00001
            // give level3. "95.5" gives level3 and "170" gives level5. Negative values, values
            // above 200 and unparsable text fall to level1.
            val sweetViewResId = when {
                sweetValue in 0f..40f -> R.drawable.chat_ic_sweet_level1
                sweetValue in 40f..80f -> R.drawable.chat_ic_sweet_level2
                sweetValue in 80f..120.00001f -> R.drawable.chat_ic_sweet_level3
                sweetValue in 120.00001f..160f -> R.drawable.chat_ic_sweet_level4
                sweetValue in 160f..200f -> R.drawable.chat_ic_sweet_level5
                else -> R.drawable.chat_ic_sweet_level1
            }
            binding.sweetView.setImageResource(sweetViewResId)
        }
    }

    fun setSweetAvatars(toInfo: UserInfo) {

        // For a male account, the account's own avatar goes on the left and the other user's on
        // the right. Otherwise the two are swapped. Both slots fall back to ic_avatar_default.
        val myUrl = if (AccountCenter.isMale) AccountCenter.avatarUrl else toInfo.avatar
        val otherUrl = if (AccountCenter.isMale) toInfo.avatar else AccountCenter.avatarUrl

        ImageLoader.loadCenterCrop(binding.leftAvatarIv, myUrl, R.drawable.ic_avatar_default)
        ImageLoader.loadCenterCrop(binding.rightAvatarIv, otherUrl, R.drawable.ic_avatar_default)
    }

    /**
     * With visible set to true, the back arrow and the right icon get 12dp outer margins and zero
     * padding. With false, they get zero margins and 16dp outer and 8dp vertical padding. The
     * layout params are reassigned instead of only mutated so the view requests a new layout.
     */
    fun setSweetVisible(visible: Boolean) {
        binding.sweetGroup.setVisibleIf(visible)
        binding.backIV.apply {
            // The cast holds because backIV is a direct child of this ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                it.leftMargin = if (visible) DisplayUtils.dpToPx(12f) else 0
            }
            setPadding(
                /* left = */  if (visible) 0 else DisplayUtils.dpToPx(16f),
                /* top = */ if (visible) 0 else DisplayUtils.dpToPx(8f),
                /* right = */ 0,
                /* bottom = */ if (visible) 0 else DisplayUtils.dpToPx(8f)
            )
        }
        binding.rightIconIv.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                it.rightMargin = if (visible) DisplayUtils.dpToPx(12f) else 0
            }
            setPadding(
                /* left = */  0,
                /* top = */ if (visible) 0 else DisplayUtils.dpToPx(8f),
                /* right = */ if (visible) 0 else DisplayUtils.dpToPx(16f),
                /* bottom = */ if (visible) 0 else DisplayUtils.dpToPx(8f)
            )
        }

        // 图标样式
        binding.backIV.setImageResource(if (visible) R.drawable.chat_ic_back else R.drawable.widget_app_bar_ic_arrow_left)
        // The two icon pairs switch with the mode, so calling this again with the other value
        // restores the other style completely.
        binding.rightIconIv.setImageResource(if (visible) R.drawable.chat_ic_title_more else R.drawable.widget_app_bar_ic_menu)
    }

    fun setOnSweetClickListener(listener: View.OnClickListener) {
        this.sweetClickListener = listener
    }
    fun setTipsText(text: String) {
        binding.tipsTV.text = text
    }

    fun setTipsTextVisible(visible: Boolean) {
        binding.tipsTV.setVisibleIf(visible)
    }

    /**
     * This writes the same public field as backPressListener, so either way of setting it replaces
     * the previous listener.
     */
    fun setOnBackPressListener(listener: View.OnClickListener) {
        this.backPressListener = listener
    }

    fun setOnEndIconClickListener(listener: View.OnClickListener) {
        this.endIconClickListener = listener
    }

    fun setOnEndIconVisible(visible: Boolean) {
        binding.rightIconIv.setVisibleIf(visible)
    }

    fun setOnTitleLongClickListener(listener: View.OnClickListener) {
    }

    private fun onBackPress(context: Context) {
        // The listener receives backIV as the clicked view, and the context parameter is not read.
        backPressListener?.onClick(binding.backIV)
    }
}

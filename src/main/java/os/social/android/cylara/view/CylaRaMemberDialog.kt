/*
 * Bottom popup that shows one room member's profile. In onCreate it copies fields from info into
 * the bound layout and attaches throttled click handlers. The handlers are told apart only by a
 * small index. info must be assigned before the popup is created, because onCreate reads it only
 * once. updateFollowButton is public, so the follow button can be redrawn after info.following
 * changes.
 */
package os.social.android.cylara.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.media3.extractor.b_2
import app.callbacks.ResultSinkCallback
import app.pag.bindAnimation
import app.sessionui.ActionCallback
import ui.util2.setThrottledClickListener
import os.android.lib.pop.core.BottomPopupView
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.CylaRaMemberDialogBinding
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.RoomPunishBase
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.loadCenterCropImage
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import os.social.android.utils.setTopDrawable
import app.nordara.MemberDialogClickHandler
import app.nordara.MemberDialogReportHandler
import app.nordara.MemberMenuClickListener

/**
 * @describe CylaRaMemberDialog
 */
class CylaRaMemberDialog(context: Context) : BottomPopupView(context) {

    /* Vars and其它属性 */
    var info: CylaRaMember? = null
    var cylaRaInfo: CylaRaInfo? = null
    var callback: (Int) -> Any? = ActionCallback(21)
    var muteCallback: (RoomPunishBase) -> Any? = ResultSinkCallback(17)

    /* Binding */
    val binding: CylaRaMemberDialogBinding by lazy {
        // The lazy binding attaches to popupImplView on first use, so it should only be used once
        // the popup content from getImplLayoutId exists.
        CylaRaMemberDialogBinding.bind(popupImplView)
    }

    /* LifeCycle */
    override fun getImplLayoutId(): Int = R.layout.audio_room_member_dialog

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val navigationBarHeight = StatusBarUtils.getActivityNavigationBarHeight(context)
        // The bottom padding equals the navigation bar height, so the buttons sit above that bar.
        binding.root.setPadding(0, 0, 0, navigationBarHeight)
        val isRtl = context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In right-to-left layouts the label is placed after the ID, for example "123 :ID" instead
        // of "ID: 123".
        binding.tvId.text = if (isRtl) "${info?.member?.displayId.orEmpty()} :ID" else "ID: ${info?.member?.displayId}"
        binding.tvNickname.text = info?.member?.nickname
        // 头像
        val avatarView = binding.ivAvatar
        avatarView.loadCenterCropImage(info?.member?.avatar)
        // 年龄
        val ageString = "·" + info?.member?.age
        binding.tvAge.text = ageString
        // A gender of 2 shows the female icon. Any other value, including null, shows the male
        // icon.
        val iconRes = if (info?.member?.gender == 2) {
            R.drawable.home_ic_user_gender_female
        } else {
            R.drawable.home_ic_user_gender_male
        }
        binding.tvAge.setStartDrawable(iconRes)
        val copyButton = binding.ivCopy
        // The copy, gift and avatar actions share one handler class and differ only in the index
        // passed, here 0, 1 and 2.
        copyButton.setThrottledClickListener(MemberDialogClickHandler(this, 0))
        updateFollowButton()
        binding.tvAT.setThrottledClickListener(MemberMenuClickListener(this, 0))
        binding.tvSendGift.setThrottledClickListener(MemberDialogClickHandler(this, 1))
        binding.tvFollow.setThrottledClickListener(MemberDialogReportHandler(this, 1))
        // 头像动画
        binding.ivAvatarFrame.bindAnimation(
            SimpleDownloader.BusinessType.AUDIO_ROOM,
            info?.bagInfo?.avatarFrame?.apply { userId = info?.member?.userId.orEmpty() }
        )
        binding.ivMore.setThrottledClickListener(MemberMenuClickListener(this, 1))
        avatarView.setThrottledClickListener(MemberDialogClickHandler(this, 2))
        binding.tvChat.setThrottledClickListener(MemberDialogReportHandler(this, 2))
        // INVISIBLE hides the group but keeps its space, so the layout does not shift when the
        // check is true.
        binding.groupMain.visibility = if (b_2.k(AccountCenter, info?.member?.userId)) View.INVISIBLE else View.VISIBLE
        // 实名认证
        binding.ivAuthentication.visibility = if (info?.member?.labels?.isRealCertification == true) View.VISIBLE else View.GONE
        binding.wealthLevelView.setData(info?.member)
    }

    override fun onDismiss() {
        // Closing the popup also hides the soft keyboard.
        KeyboardUtils.hideSoftInput(this)
    }

    fun updateFollowButton() {
        // Only an exact true gives the grey following style. False or null shows the follow
        // prompt.
        if (info?.following == true) {
            binding.tvFollow.setTopDrawable(R.drawable.audio_room_member_ic_following)
            binding.tvFollow.setTextColorRes(R.color.Gray400)
            binding.tvFollow.setText(R.string.room_following)
        } else {
            binding.tvFollow.setTopDrawable(R.drawable.audio_room_member_ic_follow)
            binding.tvFollow.setTextColorRes(R.color.Gray990)
            binding.tvFollow.setText(R.string.room_follow)
        }
    }
}

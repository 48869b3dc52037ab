/*
 * Renders one row of the family member management list and reports taps on its more button and
 * avatar together with the bound item. setData stores the item and fills the name, badges, gender
 * and age chip, ban or deletion label and wealth level from its member. It then fetches the local
 * user's family info asynchronously to decide whether the more button is shown. Click handlers
 * read data at tap time, so taps before the first setData do nothing.
 */
package os.social.android.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.FamilyItemMemberManageBinding
import os.social.android.ext.launchGlobalUI
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.setStartDrawable
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * 成员管理列表项
 */
class FamilyMemberManageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FamilyItemMemberManageBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.family_item_member_manage, this)
        binding = FamilyItemMemberManageBinding.bind(view)

        // Fixes the row at full width and 72dp high.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(72f))

        binding.operateIv.setThrottledClickListener {
            data?.let {
                onOperateClickListener?.invoke(it)
            }
        }
        binding.avatarView.setThrottledClickListener {
            data?.let {
                onAvatarClickListener?.invoke(it)
            }
        }
        // Pill backgrounds with 20dp corners: white with a 1dp stroke for the age chip, and solid
        // colours for the self tag and the error label.
        binding.genderAgeTv.background = DrawableFactory.createSolidWithStroke(
            color = Color.WHITE,
            cornerRadius = DisplayUtils.dpToPx(20f).toFloat(),
            strokeColor = ColorHelper.parseColorOrDefault(0, "#FFF0F2F5"),
            strokeWidth = DisplayUtils.dpToPx(1f)
        )
        binding.meTv.background = DrawableFactory.createSolid(
            cornerRadius = DisplayUtils.dpToPx(20f).toFloat(),
            color = ColorHelper.getColor(R.color.Navy110)
        )
        binding.errorTv.background = DrawableFactory.createSolid(
            cornerRadius = DisplayUtils.dpToPx(20f).toFloat(),
            color = ColorHelper.getColor(R.color.Red100)
        )
    }

    /** 操作更多按钮 */
    var onOperateClickListener: ((FamilyMemberManageItem) -> Unit)? = null

    var onAvatarClickListener: ((FamilyMemberManageItem) -> Unit)? = null

    /**
     * Renames the property setter on the JVM, because setData(FamilyMemberManageItem?) would clash
     * with the setData function below once nullability is erased.
     */
    @set:JvmName("setDataValue")
    var data: FamilyMemberManageItem? = null

    fun setData(item: FamilyMemberManageItem) {
        this.data = item
        // A null member leaves the views as they were previously bound, even though data already
        // points to the new item.
        val member = item.member ?: return
        /** 封号或者注销 */
        val isError = member.isBlock || member.isAccountDeleted
        binding.meTv.setVisibleIf(member.isCurrentUser)
        binding.avatarView.setData(member)
        binding.nameTv.text = member.nickname
        binding.nameTv.setTextColor(if (isError) ColorHelper.getColor(R.color.Gray400)
        else ColorHelper.getColor(R.color.Gray990))
        binding.roleView.setData(member)
        binding.genderAgeTv.text = "·" + member.age
        binding.genderAgeTv.setStartDrawable(if (member.isFemale) R.drawable.family_ic_gender_female
        else R.drawable.family_ic_gender_male)
        binding.errorTv.setVisibleIf(isError)
        // A banned account takes precedence over a deleted one when both flags are set; the empty
        // text applies only while the label is hidden.
        binding.errorTv.text = when {
            member.isBlock -> ResourceUtils.getString2(R.string.closed_account)
            member.isAccountDeleted -> ResourceUtils.getString2(R.string.logged_out)
            else -> ""
        }

        launchGlobalUI {
            val localUserInfo =
                FamilyUserManager.getLocalUserInfo(AccountCenter.userId)
            // The identity check drops a late result if the row was rebound to another item while
            // the lookup ran, as happens with recycled rows. The button shows only when the local
            // user's role ranks higher than this member's.
            if (data === item) binding.operateIv.setVisibleIf(
                localUserInfo?.role?.isHigherRole(member.role)
            )
        }
        binding.wealthLevelView.setData(item.member)
    }
}

/*
 * Renders one row of the family mention picker, which is either the all-members entry or a single
 * member. setData stores the item, then fills the avatar, name, self tag, role, gender and age
 * chip and the ban or deletion label from its member. For the all-members entry it hides those
 * chips instead. A click listener attached in init treats the whole row as the target and reads
 * the stored item when tapped.
 */
package os.social.android.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listeners.MultiTargetClickListener
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.databinding.FamilyItemMentionUserBinding
import os.social.android.family.data.FamilyMentionItem
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.setStartDrawable
import ui.util2.hideSafely
import ui.util2.setVisibleIf

/**
 * 家族艾特列表项
 */
class FamilyMentionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FamilyItemMentionUserBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.family_item_mention_user, this)
        binding = FamilyItemMentionUserBinding.bind(view)

        // Full width, fixed at 72dp high.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(72f))
        // The whole row is the click target. It reads item at click time, so nothing fires before
        // setData; yourself and a member who left, was banned or deleted their account are refused.
        setOnClickListener(MultiTargetClickListener(this, 19))
        // Rounded backgrounds with 20dp corners: a white age chip with a 1dp outline, plus solid
        // fills behind the self tag and the error label.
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

    /** 单击事件 */
    var onItemClickListener: ((FamilyMentionItem) -> Unit)? = null

    /**
     * Stored by setData and read by the row's click listener at tap time.
     */
    var item: FamilyMentionItem? = null

    fun setData(item: FamilyMentionItem) {
        this.item = item

        // Item type 4 mentions all members
        if (item.itemType == 4) {
            binding.avatarView.setAvatarRes(R.drawable.family_ic_mention_all)
            binding.nameTv.text = ResourceUtils.getString2(R.string.all_members)
            binding.meTv.hideSafely()
            binding.genderAgeTv.hideSafely()
            binding.errorTv.hideSafely()
            // Returns early so the member-specific fields are left untouched for this entry.
            return
        }

        // With no member, the row keeps whatever an earlier setData put there, while item already
        // refers to the new value.
        val member = item.member ?: return
        /** 封号或者注销 */
        val isError = member.isBlock || member.isAccountDeleted
        binding.meTv.setVisibleIf(member.isCurrentUser)
        binding.avatarView.setData(member)
        binding.nameTv.text = member.nickname
        // The current user and banned or deleted members get the dimmed colour, matching the rows
        // whose clicks are refused.
        binding.nameTv.setTextColor(
                if (!member.isCurrentUser && !isError) ColorHelper.getColor(R.color.Gray990)
                else ColorHelper.getColor(R.color.Gray400)
        )
        binding.roleView.setData(member)
        // For a member aged 25 this reads "·25", with a female or male icon drawn at its start.
        binding.genderAgeTv.text = "·" + member.age
        binding.genderAgeTv.setStartDrawable(if (member.isFemale) R.drawable.family_ic_gender_female
        else R.drawable.family_ic_gender_male)
        binding.errorTv.setVisibleIf(isError)
        binding.errorTv.text = when {
            member.isBlock -> ResourceUtils.getString2(R.string.closed_account)
            member.isAccountDeleted -> ResourceUtils.getString2(R.string.logged_out)
            else -> ""
        }
    }
}

/*
 * Binds each family member row from a FamilyUserInfo: online indicator, avatar, nickname,
 * real-name badge, and age text with a gender icon.
 */
package os.social.android.family.adapter

import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.FamilyItemDetailMemberBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.utils.setStartDrawable
import ui.util2.setVisibleIf

/**
 *   家族成员
 */
class FamilyDetailMemberAdapter :
    CommonAdapterHelper<Any?, BaseDataBindingHolder<FamilyItemDetailMemberBinding>>(R.layout.family_item_detail_member) {

    override fun convert(
        helper: BaseDataBindingHolder<FamilyItemDetailMemberBinding>,
        item: Any?
    ) {
        val holder = helper
        // The list is typed Any?, so a non-FamilyUserInfo item throws ClassCastException.
        val info: FamilyUserInfo = item as FamilyUserInfo
        val binding: FamilyItemDetailMemberBinding =
            holder.dataBinding ?: return
        binding.onlineView.setVisibleIf(info.isOnline)
        binding.avatarView.setData(info)
        binding.subtitleTextView.text = info.nickname
        binding.realCertificationIv.setVisibleIf(info.real)
        // The badge's selected state follows the same real flag as its visibility.
        binding.realCertificationIv.isSelected = info.real

        // The age is followed by a middle dot, so 30 becomes "30·".
        val age = "${info.age}·"
        binding.nameTextView.text = age
        // The female icon is used when isFemale is true; otherwise the male icon is shown.
        binding.nameTextView.setStartDrawable(if (info.isFemale) R.drawable.family_ic_gender_female else R.drawable.family_ic_gender_male)
    }
}

/*
 * Binds a list of UserInfo rows from one data-binding layout, showing the avatar, nickname,
 * country line and age with a gender icon. After binding, it enlarges the avatar's touch area
 * inside its parent view.
 */
package os.social.android.family.adapter

import android.view.View
import androidx.activity.TouchAreaExpander
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.ItemFamilyRelationsMemberBinding
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.setStartDrawable

class FamilyRelationsMemberAdapter : CommonAdapterHelper<Any, BaseDataBindingHolder<ItemFamilyRelationsMemberBinding>>(R.layout.item_family_relations_member, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemFamilyRelationsMemberBinding>, item: Any) {
        item as UserInfo
        val binding = holder.dataBinding
        // When the binding is null the row is left untouched.
        if (binding != null) {
            val avatarView = binding.avatarView
            avatarView.setData(item)
            binding.tagView.text = item.nickname
            binding.realNameView.text = "${item.countryUnicode ?: ""} ${item.countryName}"
            binding.nicknameView.text = "${item.age}·"
            // Any value other than true gets the male icon.
            binding.nicknameView.setStartDrawable(when (item.isFemale) {
                true -> R.drawable.family_ic_gender_female
                else -> R.drawable.family_ic_gender_male
            })
            // 10dp is converted to pixels; the expander is posted to the parent so it runs after
            // this bind returns rather than during it.
            val padding = DisplayUtils.dpToPx(10.0f)
            (avatarView.parent as? View)?.let { parent ->
                parent.post(TouchAreaExpander(avatarView, padding, parent, 2))
            }
        }
    }

}

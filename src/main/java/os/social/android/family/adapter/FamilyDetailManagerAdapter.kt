/*
 * Binds each family manager row from a FamilyUserInfo: online indicator visibility, nickname, and
 * avatar and role views that each receive the whole info.
 */
package os.social.android.family.adapter

import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.FamilyItemDetailManagerBinding
import os.social.android.family.data.FamilyUserInfo
import ui.util2.setVisibleIf

/**
 * 管理员列表适配器
 */
class FamilyDetailManagerAdapter : CommonAdapterHelper<Any?, BaseDataBindingHolder<FamilyItemDetailManagerBinding>>(R.layout.family_item_detail_manager) {

    override fun convert(
        helper: BaseDataBindingHolder<FamilyItemDetailManagerBinding>,
        item: Any?
    ) {
        val holder = helper
        // Items of any other type throw ClassCastException.
        val info: FamilyUserInfo = item as FamilyUserInfo
        val binding: FamilyItemDetailManagerBinding =
            holder.dataBinding ?: return
        binding.onlineView.setVisibleIf(info.isOnline)
        binding.avatarView.setData(info)
        binding.nameTextView.text = info.nickname
        binding.roleView.setData(info)
    }
}

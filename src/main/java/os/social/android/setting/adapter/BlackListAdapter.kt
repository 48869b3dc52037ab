/*
 * Binds each blocked-user row from a UserInfo: the avatar, center-cropped, and the nickname, plus
 * two click targets. The remove icon and the whole row each build a handler for every tap from a
 * fixed code, either this adapter or the holder, and that user.
 */
package os.social.android.setting.adapter

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.setting.click.BlackListActionCallback
import app.callbacks.ActionDispatcher
import app.queue.ClickActionHandler
import os.social.android.R
import os.social.android.databinding.ItemSettingBlackListBinding
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.GlideImageUtils
import ui.util2.setThrottledClickListener

class BlackListAdapter : CommonAdapterHelper<Any, BaseDataBindingHolder<ItemSettingBlackListBinding>>(R.layout.item_setting_black_list, null) {

    var listener: BlackListActionCallback? = null

    override fun convert(helper: BaseDataBindingHolder<ItemSettingBlackListBinding>, item: Any) {
        val holder = helper as BaseDataBindingHolder<*>
        // Items must be UserInfo; any other type throws ClassCastException here.
        val userInfo = item as UserInfo
        //数据绑定
        val binding =
            holder.dataBinding as ItemSettingBlackListBinding?
        if (binding != null) {
            val avatar = binding.ivAvatar
            val nickname = binding.tvNickname
            val removeIcon = binding.ivRemove
            GlideImageUtils.loadCenterCropImage(avatar, userInfo.avatar)
            nickname.text = userInfo.nickname
            removeIcon.setThrottledClickListener { ClickActionHandler(11, this, userInfo)(it) }
        }
        holder.itemView.setThrottledClickListener { ActionDispatcher(16, holder, userInfo)(it) }
    }
}

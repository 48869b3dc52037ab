/*
 * Binds each punished member row: centre-cropped avatar, nickname, "ID: " followed by the display
 * id, and the punishment text.
 */
package os.social.android.cylara.adapter

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.CylaRaPunishItemBinding
import os.social.android.request.data.cylara.CylaRaPunish
import os.social.android.utils.GlideImageUtils
import app.sessionui.ListClickListener

/**
 * 房间惩罚 adapter
 */
class CylaRaPunishAdapter :
    CommonAdapterHelper<CylaRaPunish, BaseDataBindingHolder<CylaRaPunishItemBinding>>(R.layout.audio_room_punish_item) {

    var onPunishClick: (CylaRaPunish) -> Unit = {}

    override fun convert(holder: BaseDataBindingHolder<CylaRaPunishItemBinding>, item: CylaRaPunish) {
        val punish = item
        val binding = holder.dataBinding
        binding?.let {
            GlideImageUtils.loadCenterCropImage(it.avatarImage, punish.avatar)
            it.nameText.text = punish.nickname
            it.idText.text = "ID: ${punish.displayId}"
            it.statusText.text = punish.punishInfo
            // The cancel tap is handed to ListClickListener with code 2, this adapter and the
            // row's item.
            it.cancelText.setOnClickListener(ListClickListener(2, this, punish))
        }
    }
}

/*
 * Binds a member row with a circular avatar, an animated avatar frame loaded through the audio
 * room downloader, and the nickname.
 */
package os.social.android.cylara.adapter

import app.pag.bindAnimation
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.utils.loadCircleImage
import os.social.android.R
import os.social.android.databinding.CylaRaItemUserInviteBinding
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.task.download.SimpleDownloader

/**
 * 房间管理员、在线用户 adapter
 */
open class CylaRaUserAdapter : CommonAdapterHelper<CylaRaMember, BaseDataBindingHolder<CylaRaItemUserInviteBinding>>(
    R.layout.audio_room_item_user_invite
) {

    override fun convert(holder: BaseDataBindingHolder<CylaRaItemUserInviteBinding>, item: CylaRaMember) {
        holder.dataBinding?.also {
            // 头像
            it.ivAvatar.loadCircleImage(item.member.avatar)
            // 头像框
            it.ivAvatarFrame.bindAnimation(
                businessType = SimpleDownloader.BusinessType.AUDIO_ROOM,
                info = item.bagInfo?.avatarFrame?.apply {
                    // apply writes the member's userId into the bag's frame info object in place
                    // before binding. When there is no frame, null is passed.
                    this.userId = item.member.userId
                })
            // 昵称
            it.tvNickname.text = item.member.nickname
        }
    }
}

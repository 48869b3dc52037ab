/*
 * Binds each mic applicant row: avatar, nickname, 1-based queue number, age with a gender icon,
 * avatar frame animation and wealth view, with the action and position icons hidden for role 0.
 */
package os.social.android.cylara.adapter

import android.view.View
import app.pag.bindAnimation
import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.CylaRaItemUserApplyBinding
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.setStartDrawable

/**
 * Lists mic applications. Items must be CylaRaMember and the layout must bind
 * CylaRaItemUserApplyBinding, or the casts in convert throw.
 */
class CylaRaApplyAdapter :
    CommonAdapterHelper<Any?, BaseViewHolder>(R.layout.audio_room_item_user_apply, null) {

    init {
        // Registers the reject and agree buttons so clicks on them are reported through the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.ivReject, R.id.ivAgree)
    }

    override fun convert(
        holder: BaseViewHolder, item: Any?
    ) {
        val vh = holder as BaseDataBindingHolder<CylaRaItemUserApplyBinding>
        val data = item as CylaRaMember
        val binding = vh.dataBinding
        // With no data binding on the holder, the row is left unbound.
        if (binding != null) {
            ImageLoader.loadCircleImage(binding.avatarView, data.member.avatar)
            binding.nicknameText.text = data.member.nickname
            // layoutPosition is 0-based, so the first row shows 1.
            binding.positionText.text = "${vh.layoutPosition + 1}"
            binding.ageText.text = "·${data.member.age}"
            // Only gender 2 gets the female icon; any other value, including unknown ones, shows
            // the male icon.
            if (data.member.gender == 2) {
                binding.ageText.setStartDrawable(R.drawable.home_ic_user_gender_female)
            } else {
                binding.ageText.setStartDrawable(R.drawable.home_ic_user_gender_male)
            }
            binding.avatarFrameView.bindAnimation(SimpleDownloader.BusinessType.AUDIO_ROOM,
                data.bagInfo?.avatarFrame?.apply { userId = data.member.userId })
            binding.actionIcon.visibility =
                if (CylaRaCenter.roomInfo.role == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.positionIcon.visibility =
                if (CylaRaCenter.roomInfo.role == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.wealthView.setData(data.member)
        }

    }

}

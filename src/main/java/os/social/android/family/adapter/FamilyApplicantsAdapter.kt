/*
 * Binds each join applicant to a family_item_applicants row: avatar, nickname, country, age with a
 * gender icon, formatted apply time and real-name badge. Status 1 shows applyingGroup; any other
 * status shows statusGroup with statusMsg, coloured purple for 2 and gray otherwise. Avatar and
 * nickname taps open the profile through ProfileNavigationListener. The agree and disagree icons
 * get throttled handlers built from this adapter, the item, a numeric code and the holder.
 */
package os.social.android.family.adapter

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.recharge.ui.ClickHandler
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.cylara.callback.ActionCallback
import family.chat.item.ProfileNavigationListener
import java.text.SimpleDateFormat
import java.util.Locale
import os.social.android.R
import os.social.android.databinding.FamilyItemApplicantsBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.android.utils.ColorHelper
import os.social.android.utils.DateUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.setStartDrawable
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * 加入家族申请列表适配器
 */
class FamilyApplicantsAdapter : CommonAdapterHelper<Any?, BaseDataBindingHolder<FamilyItemApplicantsBinding>>(R.layout.family_item_applicants) {

    /**
     * lateinit, so it must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FamilyApplicantsListViewModel

    override fun convert(
        helper: BaseDataBindingHolder<FamilyItemApplicantsBinding>,
        item: Any?
    ) {
        val holder = helper
        // The list is typed Any?, so any item that is not a FamilyUserInfo throws
        // ClassCastException here.
        val info: FamilyUserInfo = item as FamilyUserInfo
        val binding: FamilyItemApplicantsBinding =
            holder.dataBinding
                ?: return
        val defaultDrawable = ContextCompat.getDrawable(holder.itemView.context,R.drawable.image_circle_failed)
        // The avatar is only loaded when the fallback drawable resolves; if it is null, the view
        // keeps whatever it last showed.
        defaultDrawable?.let {
            GlideImageUtils.loadImageWithOptions(
                view = binding.avatarIV,
                url = info.avatar,
                round = 0f,
                error = it,
                showAnim = false
            )
        }
        binding.stateTextView.text = info.nickname
        // Flag text or an empty string, then a space, then the name; a null countryUnicode with
        // name "Spain" gives " Spain".
        binding.disagreeTextView.text = "${info.countryUnicode ?: ""} ${info.countryName}"
        // 年龄
        val age = "${info.age}·"
        binding.agreeTextView.text = age
        // applyTime is treated as epoch milliseconds and formatted in the device locale; the
        // formatter is created on every bind.
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        val ymdhm: String = formatter.format(java.util.Date(info.applyTime))
        binding.nicknameTextView.text = ymdhm

        binding.realIv.setVisibleIf(info.real)
        binding.agreeTextView.setStartDrawable(if (info.isFemale) R.drawable.family_ic_gender_female else R.drawable.family_ic_gender_male)
        // 点击头像和昵称 进入个人资料页
        val profileNavigateListener = ProfileNavigationListener(holder, info)
        val status = info.status
        val statusGroup = binding.statusGroup
        val applyGroup = binding.applyingGroup
        // 1：申请中
        if (status == 1) {
            applyGroup.setVisibleIf(true)
            statusGroup.setVisibleIf(false)
        } else {
            applyGroup.setVisibleIf(false)
            statusGroup.setVisibleIf(true)
            // statusMsg is only shown for statuses other than 1.
            binding.timeTextView.text = info.statusMsg
            binding.timeTextView.setTextColor(
                if (info.status == 2) {
                    ColorHelper.getColor(R.color.Purple300)
                } else {
                    ColorHelper.getColor(R.color.Gray400)
                }
            )
        }

        binding.avatarIV.setThrottledClickListener(profileNavigateListener)
        binding.stateTextView.setThrottledClickListener(profileNavigateListener)
        // Agree and disagree differ only in handler class and numeric code; the disagree handler
        // is passed as a bound invoke reference.
        binding.agreeIv.setThrottledClickListener(ClickHandler(this, info, 8, holder))
        binding.disagreeIv.setThrottledClickListener(ActionCallback(this, info, 5, holder)::invoke)
    }

}

package os.social.android.profile.weight

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.media3.extractor.b_2
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.WeightProfileBaseBinding
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.AssetsUtil
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes

class ProfileBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, then added in init, so the binding root becomes this layout's
     * child exactly once.
     */
    val binding = DataBindingUtil.inflate<WeightProfileBaseBinding>(
        LayoutInflater.from(context),
        R.layout.weight_profile_base,
        this,
        false
    )

    val nickname: String
        get() = binding.nicknameView.text.toString()

    init {
        addView(binding.root)
    }

    companion object {
        /**
         * Fills every field from info on each call. An empty distance keeps tvDistance hidden, and
         * addCallback runs only from the status icon's click listener.
         */
        fun bind(
            view: ProfileBaseView,
            info: AccountInfo,
            distance: String = "",
            addCallback: () -> Unit = {}
        ) {
            with(view.binding) {
                ivPeopleStatus.isSelected = info.labels.isRealCertification
                // The status icon gets a click listener only when b_2.k passes and the account
                // lacks real certification; only then does tapping it call addCallback.
                if (b_2.k(AccountCenter, info.userId) && !info.labels.isRealCertification) {
                    ivPeopleStatus.setThrottledClickListener {
                        addCallback()
                    }
                }

                nicknameView.setData(info)

                // A trailing "·" separates age from what follows, e.g. age 25 shows "25·".
                val ageStr = "${info.age}·"
                ageText.text = ageStr
                if (info.isFemale) {
                    ageText.setStartDrawable(R.drawable.ic_profile_gender_female)
                } else {
                    ageText.setStartDrawable(R.drawable.ic_profile_gender_male)
                }

                // A null list or no matching regionCode hides tvCountry instead of showing an
                // empty label.
                val callingCodes = AssetsUtil.loadCallingCodes()
                val selectingCode = callingCodes?.find {
                    info.countryCode == it.regionCode
                }
                if (selectingCode == null) {
                    tvCountry.isVisible = false
                } else {
                    tvCountry.isVisible = true
                    tvCountry.text = selectingCode.regionFlag + " " + selectingCode.regionName
                }

                // Under RTL the "ID" label goes after the value, e.g. "ID: 123" becomes "123 :ID".
                val isRtl = view.context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // Only the b_2.k branch drops the "·" separator before the ID.
                idText.text = if (b_2.k(AccountCenter, info.userId)) {
                    ivPeopleStatus.visibility = View.VISIBLE
                    tvIntroduction.setHint(R.string.my_bio_placeholder_self)
                    (if (isRtl) "${info.displayId} :ID" else "ID: ${info.displayId}")
                } else {
                    ivPeopleStatus.isVisible = info.labels.isRealCertification
                    tvIntroduction.isVisible = info.introduction.isNotEmpty()
                    (if (isRtl) "${info.displayId} :ID·" else "·ID: ${info.displayId}")
                }

                // Distance shows only outside the b_2.k branch and only when non-empty.
                if (b_2.k(AccountCenter, info.userId)) {
                    tvDistance.isVisible = false
                } else {
                    tvDistance.isVisible = distance.isNotEmpty()
                    tvDistance.text = distance
                }
                tvIntroduction.text = info.introduction

                // Online text is hidden when info.userId equals AccountCenter.userId. The offline
                // branch shows lastOnlineTime and leaves visibility as it was.
                if (info.online) {
                    tvOnlineTime.isVisible = (info.userId != AccountCenter.userId)
                    tvOnlineTime.setTextColorRes(R.color.Green600)
                    tvOnlineTime.setText(R.string.my_page_online)
                } else {
                    tvOnlineTime.setTextColorRes(R.color.Gray600)
                    tvOnlineTime.text = info.lastOnlineTime
                }

                vipLevelView.setData(info)
                ivCopy.setThrottledClickListener {
                    val clipboard = view.context.getSystemService(ClipboardManager::class.java)
                    // Copies displayId as plain text labelled "ID"; a null clipboard service skips
                    // the copy.
                    clipboard?.setPrimaryClip(ClipData.newPlainText("ID", info.displayId.toString()))
                }
                wealthLevelView.setDataForProfilePage(info)
            }
        }
    }
}

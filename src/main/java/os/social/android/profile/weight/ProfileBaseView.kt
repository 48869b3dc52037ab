/*
 * Builds the profile header as a ConstraintLayout that hosts an inflated data-binding layout, and
 * fills it from an AccountInfo through the companion bind function. bind keeps no state between
 * calls. Most branches turn on whether info.userId equals AccountCenter.userId, which picks the ID
 * format and bio hint and decides whether distance, online status and the status icon are shown.
 * nickname reads back whatever text bind last put into the nickname view, so it only has a value
 * after bind has run.
 */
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
     * Inflated with attachToRoot false, so init must add binding.root itself; without that addView
     * the header stays empty.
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
         * Fills every field from info on each call. An empty distance keeps distanceText hidden, and
         * addCallback runs only from the status icon's click listener.
         */
        fun bind(
            view: ProfileBaseView,
            info: AccountInfo,
            distance: String = "",
            addCallback: () -> Unit = {}
        ) {
            with(view.binding) {
                // The selected state follows certification on every profile, separately from the
                // click listener set below.
                peopleStatusIcon.isSelected = info.labels.isRealCertification
                // The status icon gets a click listener only on the own profile and when the account
                // lacks real certification; only then does tapping it call addCallback.
                if (AccountCenter.userId == info.userId && !info.labels.isRealCertification) {
                    peopleStatusIcon.setThrottledClickListener {
                        addCallback()
                    }
                }

                nicknameView.setData(info)

                // The separator is part of the age text, so an age of 25 shows as "25·".
                val ageStr = "${info.age}·"
                ageText.text = ageStr
                if (info.isFemale) {
                    ageText.setStartDrawable(R.drawable.ic_profile_gender_female)
                } else {
                    ageText.setStartDrawable(R.drawable.ic_profile_gender_male)
                }

                // A null list or no matching regionCode hides countryText instead of showing an
                // empty label.
                val callingCodes = AssetsUtil.loadCallingCodes()
                // Takes the first calling-code entry whose regionCode equals the account's
                // countryCode.
                val selectingCode = callingCodes?.find {
                    info.countryCode == it.regionCode
                }
                if (selectingCode == null) {
                    countryText.isVisible = false
                } else {
                    countryText.isVisible = true
                    // The label is the region's flag, a space, then its name.
                    countryText.text = selectingCode.regionFlag + " " + selectingCode.regionName
                }

                // A null anywhere in this chain compares unequal to LAYOUT_DIRECTION_RTL, so it
                // counts as left-to-right.
                val isRtl = view.context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // Only the own profile drops the "·" separator before the ID.
                idText.text = if (AccountCenter.userId == info.userId) {
                    // On the own profile the status icon is always visible and the bio gets the
                    // self placeholder hint. A displayId of 1234 gives "ID: 1234", or "1234 :ID"
                    // in RTL.
                    peopleStatusIcon.visibility = View.VISIBLE
                    introductionText.setHint(R.string.my_bio_placeholder_self)
                    (if (isRtl) "${info.displayId} :ID" else "ID: ${info.displayId}")
                } else {
                    // On another user's profile the icon shows only when certified, and the bio is
                    // hidden when empty. A displayId of 1234 gives "·ID: 1234", or "1234 :ID·" in
                    // RTL.
                    peopleStatusIcon.isVisible = info.labels.isRealCertification
                    introductionText.isVisible = info.introduction.isNotEmpty()
                    (if (isRtl) "${info.displayId} :ID·" else "·ID: ${info.displayId}")
                }

                // Distance shows only on another user's profile and only when non-empty.
                if (AccountCenter.userId == info.userId) {
                    distanceText.isVisible = false
                } else {
                    distanceText.isVisible = distance.isNotEmpty()
                    distanceText.text = distance
                }
                introductionText.text = info.introduction

                // Online status is shown only on another user's profile. The offline branch sets
                // gray lastOnlineTime text without touching visibility, so the view keeps whatever
                // visibility it already had.
                if (info.online) {
                    onlineTimeText.isVisible = (info.userId != AccountCenter.userId)
                    onlineTimeText.setTextColorRes(R.color.Green600)
                    onlineTimeText.setText(R.string.my_page_online)
                } else {
                    onlineTimeText.setTextColorRes(R.color.Gray600)
                    onlineTimeText.text = info.lastOnlineTime
                }

                vipLevelView.setData(info)
                vipIcon.setThrottledClickListener {
                    // Tapping the VIP icon copies displayId as plain text labelled "ID". If no
                    // clipboard service is returned, the copy is skipped.
                    val clipboard = view.context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText("ID", info.displayId.toString()))
                }
                wealthLevelView.setDataForProfilePage(info)
            }
        }
    }
}

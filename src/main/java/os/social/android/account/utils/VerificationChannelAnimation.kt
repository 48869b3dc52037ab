/*
 * Slides the channel text through LoginAnimationManager, moving its top margin from 121 dp to -10
 * dp (converted to pixels) with duration 100.
 */
package os.social.android.account.utils

import os.social.android.databinding.ActivityPhoneLoginVerifyBinding
import os.social.android.utils.DisplayUtils

internal suspend fun verificationChannelAnimation(binding: ActivityPhoneLoginVerifyBinding) {
    LoginAnimationManager.playSlideAnimation(
        view = binding.tvChannel,
        initialMarginTopPx = DisplayUtils.dpToPx(121f),
        finalMarginTopPx = DisplayUtils.dpToPx(-10f),
        duration = 100
    )
}

/*
 * Slides the code input view through LoginAnimationManager, moving its top margin from 75 dp to
 * -35 dp (converted to pixels) with duration 100.
 */
package os.social.android.account.utils

import os.social.android.databinding.ActivityPhoneLoginVerifyBinding
import os.social.android.utils.DisplayUtils

internal suspend fun verificationCodeInputAnimation(binding: ActivityPhoneLoginVerifyBinding) {
    LoginAnimationManager.playSlideAnimation(
        view = binding.vcvSms,
        initialMarginTopPx = DisplayUtils.dpToPx(75f),
        finalMarginTopPx = DisplayUtils.dpToPx(-35f),
        duration = 100
    )
}

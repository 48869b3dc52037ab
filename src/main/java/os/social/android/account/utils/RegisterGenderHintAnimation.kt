/*
 * Slides the gender hint view through LoginAnimationManager, moving its top margin from 30 dp to
 * -20 dp (converted to pixels) with duration 80.
 */
package os.social.android.account.utils

import os.social.android.databinding.ActivityRegisterMineInfoBinding
import os.social.android.utils.DisplayUtils

internal suspend fun registerGenderHintAnimation(binding: ActivityRegisterMineInfoBinding) {
    LoginAnimationManager.playSlideAnimation(
        view = binding.tvGenderHint,
        initialMarginTopPx = DisplayUtils.dpToPx(30f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
}

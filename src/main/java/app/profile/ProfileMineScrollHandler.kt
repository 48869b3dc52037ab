/*
 * Two callbacks for the profile screen, picked by index: an ApiException ends a load by dismissing
 * the loading dialog, and a Float scroll fraction recolors the status bar and app bar.
 */
package app.profile

import os.social.android.databinding.ActivityProfileMineBinding
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.request.error.ApiException
import os.social.android.utils.ColorHelper

class ProfileMineScrollHandler(
    val activity: ProfileMineActivity,
    val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                p1 as ApiException
                activity.loadingDialog?.dismiss()
            }

            else -> {
                // ColorHelper.withAlpha combines the same fraction with one base color for both
                // bar backgrounds and another for the icon and title, so all four change together
                // as the fraction changes.
                val fraction = p1 as Float
                (activity.binding as ActivityProfileMineBinding).statusBar
                    .setBackgroundColor(ColorHelper.withAlpha(fraction, -1))
                (activity.binding as ActivityProfileMineBinding).appBar
                    .setBackgroundColor(ColorHelper.withAlpha(fraction, -1))
                (activity.binding as ActivityProfileMineBinding).appBar
                    .setImageColor(ColorHelper.withAlpha(fraction, -16777216))
                (activity.binding as ActivityProfileMineBinding).appBar
                    .setTitleColor(ColorHelper.withAlpha(fraction, -16777216))
            }
        }
    }
}

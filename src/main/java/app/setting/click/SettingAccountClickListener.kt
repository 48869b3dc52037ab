/*
 * Click handler for SettingActivity whose kind picks the screen to open: 0 opens
 * SettingAccountSecurityActivity and any other value opens SettingAboutActivity.
 */
package app.setting.click

import android.content.Intent
import android.view.View
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingAccountSecurityActivity
import os.social.android.setting.activity.SettingActivity
import app.support.ActivityResultHelper

class SettingAccountClickListener(private val activity: SettingActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Both screens are started via ActivityResultHelper with SettingActivity's
                // activityResultLauncher rather than a direct startActivity call, so the
                // launcher's result handling applies to them.
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, SettingAccountSecurityActivity::class.java)
                )
            }

            else -> {
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, SettingAboutActivity::class.java)
                )
            }
        }
    }
}

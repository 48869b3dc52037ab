/*
 * Click handler for SettingActivity: kind 0 opens SettingLanguageActivity and any other kind opens
 * SettingBlackListActivity, both via ActivityResultHelper and the activity's
 * activityResultLauncher.
 */
package app.setting.click

import android.content.Intent
import android.view.View
import os.social.android.setting.activity.SettingActivity
import os.social.android.setting.activity.SettingBlackListActivity
import os.social.android.setting.activity.SettingLanguageActivity
import app.support.ActivityResultHelper

class SettingNavigationClickListener(private val activity: SettingActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // This intent uses activity itself as its context, while the other branch and the
                // sibling listeners use activity.activity.
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity, SettingLanguageActivity::class.java)
                )
            }

            else -> {
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, SettingBlackListActivity::class.java)
                )
            }
        }
    }
}

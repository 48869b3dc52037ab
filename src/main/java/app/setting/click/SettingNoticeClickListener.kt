/*
 * Click handler for SettingActivity: kind 0 opens SettingNoticeActivity via the activity's
 * activityResultLauncher, and any other kind asks for confirmation in a common dialog whose
 * confirm button logs out through AccountCenter.
 */
package app.setting.click

import android.content.Intent
import android.view.View
import os.social.android.R
import os.social.android.setting.activity.SettingActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.account.AccountCenter
import os.social.android.utils.showCommonDialog
import app.support.ActivityResultHelper

class SettingNoticeClickListener(private val activity: SettingActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // kind is fixed when the listener is built, so a given instance always takes the same
        // branch; every value other than 0 means the logout dialog.
        when (kind) {
            0 -> {
                // The intent's context is activity.activity, as in the account and blacklist
                // listeners.
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, SettingNoticeActivity::class.java)
                )
            }

            else -> {
                // Only a confirm listener (logout) is passed; no cancel listener is given, so
                // cancelling runs nothing from this class.
                showCommonDialog(
                    context = activity.activity,
                    title = activity.getString(R.string.my_setting_exit1),
                    content = activity.getString(R.string.my_setting_exit2),
                    action = OnConfirmListener { AccountCenter.logout(null) },
                    confirmText = activity.getString(R.string.my_setting_exit3),
                    cancelText = activity.getString(R.string.my_setting_exit4),
                )
            }
        }
    }
}

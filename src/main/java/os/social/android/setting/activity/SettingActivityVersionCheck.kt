/*
 * Asks `ConfigCenter` for update info and shows the update popup over the settings activity only
 * when some is returned.
 */
package os.social.android.setting.activity

import os.social.android.request.data.config.ConfigCenter
import os.social.android.widget.xpop.AppVersionUpdatePopupView

internal suspend fun checkAppVersionAndShow(activity: SettingActivity) {
    ConfigCenter.checkAppVersion()?.let { appUpdateInfo ->
        AppVersionUpdatePopupView.UpdateLauncher.show(activity, appUpdateInfo, true)
    }
}

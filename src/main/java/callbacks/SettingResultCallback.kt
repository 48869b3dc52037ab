package callbacks

import android.widget.ImageView
import os.social.android.request.data.user.Settings
import os.social.android.setting.activity.SettingNoticeActivity

/**
 * What a notice switch does once the server has saved the settings: [kind] 7 is the vibration switch, whose icon
 * [icon] on [activity] follows the saved value.
 */
class SettingResultCallback(
    private val kind: Int,
    private val icon: ImageView,
    private val activity: SettingNoticeActivity,
) : (Settings) -> Unit {
    override fun invoke(saved: Settings) {
        when (kind) {
            7 -> activity.showSwitch(icon, saved.message.notifyVibrate)
        }
    }
}

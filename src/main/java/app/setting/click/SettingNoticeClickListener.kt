package app.setting.click

import android.content.Intent
import android.view.View
import androidx.core.view.q_2
import os.social.android.R
import os.social.android.setting.activity.SettingActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.utils.DialogUtils
import app.support.ActivityResultHelper

/**
 * kind 0 opens notice settings; every other value shows the exit confirmation dialog instead of
 * opening a screen.
 */
class SettingNoticeClickListener(private val activity: SettingActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                ActivityResultHelper.launchIntent(
                    activity.getActivityResultLauncher(),
                    Intent(activity.getActivity(), SettingNoticeActivity::class.java)
                )
            }

            else -> {
                // Only a confirm listener, q_2(activity, 5), is passed; no cancel listener is
                // given, so cancelling runs nothing from this class.
                DialogUtils.showCommonDialog(
                    appCompActivity = activity.getActivity(),
                    title = activity.getString(R.string.my_setting_exit1),
                    content = activity.getString(R.string.my_setting_exit2),
                    sureListener = q_2(activity, 5),
                    sureText = activity.getString(R.string.my_setting_exit3),
                    cancelText = activity.getString(R.string.my_setting_exit4),
                )
            }
        }
    }
}

/*
 * Callback for SettingBlackListActivity whose kind picks the action: kind 1 expects a UserInfo and
 * asks the view model to cancel that user's ban, and every other kind expects a String or null and
 * just refreshes the empty view.
 */
package app.setting.click

import os.social.android.request.data.user.UserInfo
import os.social.android.setting.activity.SettingBlackListActivity

class BlackListActionCallback(
    private val activity: SettingBlackListActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as String?
                activity.updateEmptyView()
            }

            1 -> {
                value as UserInfo
                activity.viewModel.cancelBan(value.userId)
            }

            else -> {
                value as String?
                activity.updateEmptyView()
            }
        }
    }
}

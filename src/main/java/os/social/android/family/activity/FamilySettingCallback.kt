/*
 * Relays family listener events to the settings screen: onRefresh and onSubmit close the activity,
 * onClose reloads this user's info, and onError reloads the family settings.
 */
package os.social.android.family.activity

import os.social.android.account.AccountCenter
import app.family.chat.FamilyActionListener
import os.social.android.family.viewmodel.FamilySettingViewModel

internal class FamilySettingCallback(
    private val vm: FamilySettingViewModel,
    private val activity: FamilySettingActivity
) : FamilyActionListener {
    override fun onRefresh() {
        activity.finish()
    }

    override fun onClose() {
        vm.getMyUserInfo()
    }

    override fun onSubmit() {
        activity.finish()
    }

    override fun onCancel() {
    }

    override fun setLoading(isLoading: Boolean) {
    }

    override fun onError(userId: String) {
        // Only an error carrying the signed-in user's id triggers the reload; ids of other users
        // are ignored.
        if (userId == AccountCenter.userId) {
            vm.getFamilySetting()
        }
    }
}

/*
 * Shows a CertificationInfo result on SettingIdentityResultActivity; for any kind except 0 it
 * first clears avatarUri and dismisses the activity's dialog when one is set, and a value of
 * another type throws on the cast.
 */
package app.setting.click

import os.social.android.request.data.user.CertificationInfo
import os.social.android.setting.activity.SettingIdentityResultActivity

class IdentityResultCallback(
    private val activity: SettingIdentityResultActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as CertificationInfo
        when (kind) {
            0 -> {

                activity.showResult(value)
            }

            else -> {
                activity.avatarUri = null
                activity.dialog?.dismiss()
                activity.showResult(value)
            }
        }
    }
}

/*
 * Handles the confirm button of a dialog opened from the audio call screen: case 0 sends the user
 * toward identity verification, and any other action type just finishes the activity.
 */
package app.line.handlers

import android.content.Intent
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.line.activity.AudioLineActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity

class IdentityCheckCallback(
    private val activity: AudioLineActivity,
    private val actionType: Int,
) : OnConfirmListener {
    override fun onConfirm() {
        when (actionType) {
            0 -> {
                val b = activity
                val accountInfo = os.social.android.account.AccountCenter.getAccountInfo()
                // A non-certified account that already has a certify original avatar opens the
                // result screen; a null account or any other state opens the verification screen.
                if (accountInfo != null && !accountInfo.labels.isRealCertification && accountInfo.labels.certifyOriginalAvatar.length > 0) {
                    b.startActivity(Intent().apply {
                        setClass(b, SettingIdentityResultActivity::class.java)
                    })
                } else {
                    b.startActivity(Intent(b, SettingIdentityActivity::class.java))
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}

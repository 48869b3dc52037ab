/*
 * Handles the confirm button of a dialog on the video call screen by kind: kind 0 opens an
 * identity screen chosen from the signed-in account's labels, and any other kind closes the call
 * screen. VideoLineClickHandler builds it with kind 0 for the identity-required dialog.
 */
package app.line.handlers

import android.content.Intent
import os.social.android.account.AccountCenter
import os.social.android.line.activity.VideoLineActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.android.lib.pop.interfaces.OnConfirmListener

class IdentityVerifyListener(
    private val activity: VideoLineActivity,
    private val kind: Int,
) : OnConfirmListener {
    override fun onConfirm() {
        when (kind) {
            0 -> {
                val accountInfo = AccountCenter.getAccountInfo()
                // The result screen opens only when an account exists, is not yet real-certified
                // and already has a certify original avatar; a missing account or either other
                // label sends the user to the identity form instead.
                if (accountInfo != null
                    && !accountInfo.labels.isRealCertification
                    && accountInfo.labels.certifyOriginalAvatar.isNotEmpty()
                ) {
                    val intent = Intent()
                    intent.setClass(activity, SettingIdentityResultActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            SettingIdentityActivity::class.java
                        )
                    )
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}

package app.call

import android.content.Context
import android.content.Intent
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.account.AccountCenter
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity

/**
 * Confirm of the identity dialog shown when a call start fails with 1007 (kind 0 from
 * ChargeErrorCallback, 1 from ChargeErrorCallbackLite; both verify): opens the result screen for
 * an account waiting on review with a certify avatar, else the verification screen.
 */
class AuthDialogAction(private val context: Context, private val kind: Int) : OnConfirmListener {
    override fun onConfirm() {
        val info = AccountCenter.getAccountInfo()
        val waiting = info != null && !info.labels.isRealCertification && info.labels.certifyOriginalAvatar.isNotEmpty()
        context.startActivity(Intent(context, if (waiting) SettingIdentityResultActivity::class.java else SettingIdentityActivity::class.java))
    }
}

/*
 * Observes account events: a successful login registers for push through PushCenter, while info
 * updates and logouts do nothing, and every callback returns false.
 */
package app.account.listener

import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.fcm.PushCenter
import os.social.android.request.data.user.AccountInfo

class AccountListenerAdapter : AccountCenter.InfoObserver {

    override fun onInfoUpdate(info: AccountInfo?): Boolean {
        return false
    }

    override fun onLoginSuccess(): Boolean {
        PushCenter.pushRegister()
        return false
    }

    override fun onLogout(exception: APException?): Boolean {
        return false
    }
}

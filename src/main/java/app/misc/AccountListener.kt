/*
 * Observes account events: a successful login calls AppPushPermissionManager.preload(), logout and
 * info updates do nothing, and every callback returns false.
 */
package app.misc

import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.request.data.user.AccountInfo

class AccountListener : AccountCenter.InfoObserver {

    override fun onLoginSuccess(): Boolean {
        AppPushPermissionManager.preload()
        return false
    }

    override fun onLogout(e: APException?): Boolean = false

    override fun onInfoUpdate(account: AccountInfo?): Boolean = false
}

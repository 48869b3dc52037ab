/*
 * Preloads the quick-reply config when a login succeeds and clears its in-memory cached config on
 * logout. Every handler returns false, and info updates trigger nothing.
 */
package app.account

import app.log.AppLog
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.quick_reply.QuickReplyConfigManager
import os.social.android.request.data.user.AccountInfo

class AccountCacheListener : AccountCenter.InfoObserver {
    override fun onInfoUpdate(info: AccountInfo?) = false

    override fun onLoginSuccess(): Boolean {
        QuickReplyConfigManager.preload()
        return false
    }

    override fun onLogout(exception: APException?): Boolean {
        AppLog.info("tag_session_bi_config", "user login changed clear memory cache")
        QuickReplyConfigManager.cachedConfig = null
        return false
    }
}

package os.social.android.family.domain

import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.ext.launchGlobalIO
import os.social.android.request.data.user.AccountInfo

/**
 * Loads what the family screens need before they open: the family config (roles, permissions, mute terms), at the
 * family manager's start and again after every sign-in (signed out at the start, the config request fails).
 */
object FamilyPreloadManager : AccountCenter.InfoObserver {
    suspend fun preload() {
        FamilyConfigManager.initConfig()
    }

    override fun onLoginSuccess(): Boolean {
        launchGlobalIO { preload() }
        return false
    }

    override fun onInfoUpdate(info: AccountInfo?) = false

    override fun onLogout(ex: APException?) = false
}

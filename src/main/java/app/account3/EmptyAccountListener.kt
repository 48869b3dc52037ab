/*
 * Listens to account events and reacts only to a successful login, where it loads the language
 * version data; each of the three callbacks returns false.
 */
package app.account3

import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.language.LanguageVersionManager
import os.social.android.request.data.user.AccountInfo

/**
 * 账号监听，登录成功后加载语言版本
 */
class EmptyAccountListener : AccountCenter.InfoObserver {
    override fun onInfoUpdate(info: AccountInfo?): Boolean {
        return false
    }

    override fun onLoginSuccess(): Boolean {
        LanguageVersionManager.load()
        return false
    }

    override fun onLogout(e: APException?): Boolean {
        return false
    }
}

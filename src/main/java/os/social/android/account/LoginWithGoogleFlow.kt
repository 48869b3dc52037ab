/*
 * Runs an interactive Google sign-in through the login manager, then the same post-login sequence
 * as the credential flow: token refresh, login report, account info load, and onSuccess and
 * observer notification. Errors from any step are logged and passed to onFailure.
 */
package os.social.android.account

import android.app.Activity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import account.GoogleLoginManager
import app.log.AppLog
import app.login.LoginCallback
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import userapi.UserApiProvider

internal suspend fun AccountCenter.loginWithGoogleFlow(
    activity: Activity,
    loginCallback: LoginCallback,
    onSuccess: ((AccountInfo) -> Unit)?,
    onFailure: (Throwable) -> Unit
) {
    try {
        val loginResult = GoogleLoginManager.loginWithGoogle(activity, loginCallback)
        // A null result or missing credential data only skips the last-account draft; the flow
        // still refreshes the token and reports the login.
        loginResult?.credential?.data?.let {
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(it)
            AccountCenter.lastAccountDraft = LastAccount(
                type = "google",
                account = googleIdTokenCredential.id
            )
        }
        // 刷新 token，以便获取账号信息
        refreshAccessTokenInternal()

        val response = UserApiProvider.get().reportLogin()
        // A server rejection is turned into an ApiException so it ends in the catch below.
        if (!response.isSuccess()) {
            throw ApiException(response.code, response.msg)
        }
        val info = UserApiProvider.get().fetchAccountInfo().data
        setAccountInfo(info)

        // 执行成功回调
        onSuccess?.invoke(AccountCenter.getAccountInfo()!!)

        infoObservers.forEach {
            it.onLoginSuccess()
        }
    } catch (e: Throwable) {
        AppLog.error("AccountCenter", e.stackTraceToString())
        onFailure.invoke(e)
    }
}

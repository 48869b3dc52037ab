/*
 * Finishes a Google sign-in from a credential response the caller already holds. It then records a
 * draft last account, refreshes the token, reports the login, stores account info, and notifies
 * onSuccess and then the observers, in that order. Any throwable is logged and handed to onFailure
 * instead of propagating.
 */
package os.social.android.account

import android.app.Activity
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import account.GoogleLoginManager
import app.log.AppLog
import os.sdk.account.platform.LoginApiProxy
import os.sdk.account.thirdlogin.GoogleLoginManager as GoogleSignInHandler
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import userapi.UserApiProvider
import social.SessionDetailRepositoryServer

internal suspend fun AccountCenter.loginWithGoogleCredentialFlow(
    activity: Activity,
    loginResult: GetCredentialResponse,
    loginListener: SessionDetailRepositoryServer,
    onSuccess: ((AccountInfo) -> Unit)?,
    onFailure: (Throwable) -> Unit
) {
    try {
        // Fails through the catch block when the login SDK proxy is not initialized.
        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        val manager = GoogleSignInHandler(activity, loginListener)
        manager.handleSignIn(loginResult)
        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(loginResult.credential.data)
        AccountCenter.lastAccountDraft = LastAccount(
            type = "google",
            account = googleIdTokenCredential.id
        )

        // 刷新 token，以便获取账号信息
        refreshAccessTokenInternal()

        val response = UserApiProvider.get().reportLogin()
        if (!response.isSuccess()) {
            throw ApiException(response.code, response.msg)
        }
        val info = UserApiProvider.get().fetchAccountInfo().data
        // onSuccess reads this stored info back; if it is null, the !! below throws and the flow
        // ends in onFailure.
        setAccountInfo(info)

        // 执行成功回调
        onSuccess?.invoke(AccountCenter.getAccountInfo()!!)

        // Observers run only after onSuccess returns; if that callback throws, they are skipped
        // and onFailure is called instead.
        infoObservers.forEach {
            it.onLoginSuccess()
        }
    } catch (e: Throwable) {
        AppLog.error("AccountCenter", e.stackTraceToString())
        onFailure.invoke(e)
    }
}

/*
 * Logs in with an emailed verification code. The email and code are posted to the verify endpoint,
 * and the returned verification token is used to sign in or sign up. The access token is then
 * refreshed, and the profile and account info are loaded. AccountCenter.savedFlag chooses between
 * sign-in and sign-up. Any throwable along the way is logged and passed to onError, so onSuccess
 * and the observers run only when every step completed.
 */
package os.social.android.account

import app.log.AppLog
import account.GoogleLoginManager
import app.net.RequestOptions
import os.sdk.account.bean.SignInRequest
import os.sdk.account.bean.SignUpRequest
import os.sdk.account.bean.VerificationByCodeRequest
import os.sdk.account.bean.VerificationByCodeResponse
import os.sdk.account.platform.LoginApiProxy
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import userapi.UserApiProvider

internal class LoginWithVerifyEmailCodeBlock(
  private val email: String,
  private val code: String,
  private val onSuccess: ((AccountInfo) -> Unit)?,
  private val onError: (Throwable) -> Unit
) {
  suspend fun run() {
    try {
      val request = VerificationByCodeRequest(email, code)
      if (!LoginApiProxy.inited) {
        throw GoogleLoginManager.getInitError()
      }
      val options = RequestOptions(VerificationByCodeResponse::class.java)
      options.method = "POST"
      options.body = request
      val verRes = LoginApiProxy.apis.client.request("/au/verifyEmailCode", options)
      // Comparing with true sends a null flag to the sign-up branch, just like false.
      if (AccountCenter.savedFlag == true) {
        val signInRequest = SignInRequest(
          verificationToken = verRes.verificationToken,
          email = AccountCenter.savedLabel.orEmpty()
        )
        if (LoginApiProxy.inited) {
          LoginApiProxy.apis.signIn(signInRequest)
        }
      } else {
        val signUpRequest = SignUpRequest(verRes.verificationToken)
        if (LoginApiProxy.inited) {
          LoginApiProxy.apis.signUp(signUpRequest)
        }
      }
      AccountCenter.lastAccountDraft =
        LastAccount("mail", AccountCenter.savedLabel.toString())

      // The token refresh runs after sign-in or sign-up and before the profile and account calls
      // below.
      AccountCenter.refreshAccessTokenInternal()

      val profileResponse = UserApiProvider.get().getProfile()
      // An unsuccessful profile response becomes an ApiException, so it reaches the catch and
      // onError instead of carrying on.
      if (!profileResponse.isSuccess()) {
        throw ApiException(profileResponse.code, profileResponse.msg)
      }
      val accountResponse = UserApiProvider.get().fetchAccountInfo()
      AccountCenter.setAccountInfo(accountResponse.data as AccountInfo)

      // onSuccess receives the info read back from AccountCenter after it was stored, and it is
      // called before the login observers.
      onSuccess?.invoke(AccountCenter.getAccountInfo()!!)
      AccountCenter.infoObservers.forEach {
        it.onLoginSuccess()
      }
    } catch (e: Throwable) {
      AppLog.error("AccountCenter", e.stackTraceToString())
      onError.invoke(e)
    }
  }
}

/*
 * Logs in or registers with a phone verification code. The code is first exchanged for a
 * verification token, and savedFlag then picks either sign-in (using savedText and savedValue) or
 * sign-up. Afterwards it records the phone draft and runs the common post-login sequence; any
 * throwable is logged and passed to onFailure.
 */
package os.social.android.account

import account.GoogleLoginManager
import app.log.AppLog
import app.net.RequestOptions
import os.sdk.account.bean.SignInRequest
import os.sdk.account.bean.SignUpRequest
import os.sdk.account.bean.VerificationByCodeRequest
import os.sdk.account.bean.VerificationByCodeResponse
import os.sdk.account.platform.LoginApiProxy
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import userapi.UserApiProvider

internal suspend fun AccountCenter.loginWithVerifyCodeFlow(
    phone: String,
    verifyCode: String,
    onSuccess: ((AccountInfo) -> Unit)?,
    onFailure: (Throwable) -> Unit
) {
    try {
        val codeRequest = VerificationByCodeRequest(phone, verifyCode)
        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        val apis = LoginApiProxy.apis
        // POSTs the phone and code to /au/verificationByCode; the returned verificationToken
        // authorizes the sign-in or sign-up call below.
        val result: VerificationByCodeResponse = apis.client.request(
            "/au/verificationByCode", RequestOptions(
                VerificationByCodeResponse::class.java
            ).apply {
                method = "POST"
                body  = codeRequest
            }
        )
        // Only an explicit true selects sign-in; false and null both fall through to sign-up.
        if (AccountCenter.savedFlag == true) {
            // 登录
            val code = AccountCenter.savedText ?: ""
            val localNumber = AccountCenter.savedValue ?: ""
            val signIn =
                SignInRequest(code, localNumber, verificationToken = result.verificationToken)
            if (LoginApiProxy.inited) {
                LoginApiProxy.apis.signIn(signIn)
            }
        } else {
            // 注册
            val signUpRequest =
                SignUpRequest(result.verificationToken)
            if (LoginApiProxy.inited) {
                LoginApiProxy.apis.signUp(signUpRequest)
            }
        }
        // Unlike the sign-in request, nulls are not replaced: savedText "1" and savedValue
        // "5550100" give "+1 5550100", while a null field appears as the text null.
        AccountCenter.lastAccountDraft =
            LastAccount(type = "phone", account = "+" + AccountCenter.savedText + " " + AccountCenter.savedValue)

        // 刷新 token，以便获取账号信息
        refreshAccessTokenInternal()

        val response = UserApiProvider.get().reportLogin()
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

/*
 * Requests an email verification code. It builds the request with a sign-in or sign-up usage taken
 * from the last existence check, flags whether WhatsApp is installed and remembers the email in
 * AccountCenter.savedLabel. It then posts to /au/sendEmailCode, stores the response and restarts
 * the shared 60-second countdown before calling onSuccess. Cancellation is rethrown, and other
 * errors are logged and sent to onError.
 */
package os.social.android.account

import android.content.pm.PackageManager
import app.log.AppLog
import account.GoogleLoginManager
import app.net.RequestOptions
import os.sdk.account.apis.AuthApis
import os.sdk.account.bean.SendVerificationCodeRequest
import os.sdk.account.bean.SendVerificationCodeResponse
import os.sdk.account.platform.LoginApiProxy
import os.social.android.MainApplication
import kotlin.coroutines.cancellation.CancellationException

suspend fun getEmailLoginCode(
    email: String,
    onSuccess: ((SendVerificationCodeResponse) -> Unit)? = null,
    onError: (Throwable) -> Unit,
) {
    try {
        val data = SendVerificationCodeRequest(
            email = email,
            usage = SendVerificationCodeRequest.USAGE.run {
                // Any value other than true, such as false from a check, picks SIGN_UP.
                if (AccountCenter.savedFlag == true) {
                    SIGN_IN
                } else {
                    SIGN_UP
                }
            },
        )
        val context = MainApplication.instance
        var whatsAppInstalled = false
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, leaving
            // whatsAppInstalled false.
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            whatsAppInstalled = true
        } catch (err: PackageManager.NameNotFoundException) {
            // WhatsApp is not installed
        }
        if (whatsAppInstalled) {
            data.hasWhatsapp = "1"
        }

        AccountCenter.savedLabel = email

        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        LoginApiProxy.apis
        val options = RequestOptions(SendVerificationCodeResponse::class.java)
        options.method = "POST"
        options.body = data
        val response = AuthApis.client.request("/au/sendEmailCode", options)
        AccountCenter.emailCodeResponse = response
        // The running timer is cancelled first so two countdowns never tick the listeners at once.
        // For example, resending after 20 s restarts the count from 60000 ms.
        AccountCenter.countDownTimer?.cancel()
        AccountCenter.countDownTimer = EmailCodeCountDownTimer(
            60000,1000
        )
        AccountCenter.countDownTimer?.start()
        onSuccess?.invoke(AccountCenter.emailCodeResponse!!)
    } catch (err: CancellationException) {
        throw err
    } catch (err: Throwable) {
        AppLog.error(
            "AccountCenter",
            err.stackTraceToString()
        )
        onError(err)
    }
}

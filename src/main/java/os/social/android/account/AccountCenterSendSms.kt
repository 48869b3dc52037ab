/*
 * Sends a phone verification code for sign-in or sign-up and, on success, stores the response and
 * restarts the resend countdown on AccountCenter. Every error except cancellation is logged and
 * passed to onFailure, including the error thrown when the login API is not initialised.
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

suspend fun AccountCenter.sendSms(
    countryCode: String,
    phoneNumber: String,
    onSuccess: ((SendVerificationCodeResponse) -> Unit)? = null,
    onFailure: (Throwable) -> Unit
) {
    try {
        // 准备请求参数
        val usage = if (AccountCenter.savedFlag == true) {
            SendVerificationCodeRequest.USAGE.SIGN_IN
        } else {
            SendVerificationCodeRequest.USAGE.SIGN_UP
        }

        val request = SendVerificationCodeRequest(
            phoneAreaCode = countryCode,
            phoneNumber = phoneNumber,
            usage = usage
        ).apply {
            // 检测是否安装了 WhatsApp
            val packageManager = MainApplication.instance.packageManager
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false, so hasWhatsapp keeps its default unless that package is installed.
            val hasWhatsapp = try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

            if (hasWhatsapp) {
                this.hasWhatsapp = "1"
            }
        }
        // Stored before the request is sent, so these values are kept even when sending fails.
        AccountCenter.savedText = countryCode
        AccountCenter.savedValue = phoneNumber


        // 发送请求
        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        LoginApiProxy.apis
        val options = RequestOptions(SendVerificationCodeResponse::class.java)
        options.method = "POST"
        options.body = request
        val response: SendVerificationCodeResponse = AuthApis.client.request("/au/sendVerificationCode", options)
        AccountCenter.phoneCodeResponse = response

        // 启动倒计时
        AccountCenter.countDownTimer?.cancel()
        // 60 * 1000L gives 60,000, passed with a step of 1,000; the previous timer is cancelled
        // first so a resend replaces the old countdown instead of adding a second one.
        AccountCenter.countDownTimer = CountdownTimerImpl(60 * 1000L, 1000L).start()

        // This runs inside the try, so an exception thrown by onSuccess is also logged and handed
        // to onFailure.
        onSuccess?.invoke(response)
    } catch (e: CancellationException) {
        throw e
    } catch (th: Throwable) {
        AppLog.error("AccountCenter", th.stackTraceToString())
        onFailure(th)
    }
}

/*
 * Follows the same flow as the email check, but keyed by area code and phone number. The
 * registered result goes to AccountCenter.savedFlag and onSuccess, and errors, including an
 * uninitialised LoginApiProxy, are logged and sent to onError.
 */
package os.social.android.account

import app.log.AppLog
import account.GoogleLoginManager
import os.sdk.account.bean.CheckRegisteredRequest
import os.sdk.account.platform.LoginApiProxy

suspend fun checkPhoneNumberExists(
    areaCode: String,
    phoneNumber: String,
    onSuccess: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
) {
    try {
        val data = CheckRegisteredRequest(
            phoneAreaCode = areaCode,
            phoneNumber = phoneNumber
        )
        // The init check sits inside the try, so its error reaches onError rather than the caller.
        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        val result = LoginApiProxy.apis.checkUserExists(data)
        // Shares AccountCenter.savedFlag with the email check, so whichever check ran last decides the
        // code usage.
        AccountCenter.savedFlag = result
        onSuccess(result)
    } catch (err: Throwable) {
        AppLog.error(
            "AccountCenter",
            err.stackTraceToString()
        )
        onError(err)
    }
}

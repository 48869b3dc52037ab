/*
 * Asks the login API whether an email is already registered, stores the answer in
 * AccountCenter.savedFlag and passes it to onSuccess; any failure, including an uninitialised
 * LoginApiProxy, is logged and handed to onError.
 */
package os.social.android.account

import app.log.AppLog
import account.GoogleLoginManager
import os.sdk.account.bean.CheckRegisteredRequest
import os.sdk.account.platform.LoginApiProxy

suspend fun checkMailExists(
    mail: String,
    onSuccess: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
) {
    try {
        val data = CheckRegisteredRequest(
            email = mail
        )
        if (!LoginApiProxy.inited) {
            throw GoogleLoginManager.getInitError()
        }
        val registered = LoginApiProxy.apis.checkUserExists(data)
        // getEmailLoginCode reads this flag to choose between sign-in and sign-up.
        AccountCenter.savedFlag = registered
        onSuccess(registered)
    } catch (err: Throwable) {
        AppLog.error(
            "AccountCenter",
            err.stackTraceToString()
        )
        onError(err)
    }

}

package os.social.android.account

import app.log.AppLog
import account.GoogleLoginManager
import os.sdk.account.bean.CheckRegisteredRequest
import os.sdk.account.platform.LoginApiProxy
import utils.JsonUtils

suspend fun checkPhoneNumberExists(
    areaCode: String,
    phoneNumber: String,
    onSuccess: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
) {
    try {
        // Identifies the user by area code and number only.
        val data = CheckRegisteredRequest(
            areaCode = areaCode,
            phoneNumber = phoneNumber
        )
        if (!LoginApiProxy.isInited) {
            throw GoogleLoginManager.getInitError()
        }
        val result = LoginApiProxy.getApis().checkUserExists(data)
        // Shares AccountCenter.flag with the email check, so whichever check ran last decides the
        // code usage.
        AccountCenter.flag = result
        onSuccess(result)
    } catch (err: Throwable) {
        AppLog.error(
            "AccountCenter",
            JsonUtils.errorToString(err)
        )
        onError(err)
    }
}

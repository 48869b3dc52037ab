/*
 * Shows the server error text as a toast and, for some error codes, refreshes the token or logs
 * the user out. No toast appears for codes 201 to 205, 100001 or 1001, or when the cause is a
 * CancellationException.
 */
package app.account2

import app.apiexception.ApiExceptionInterceptor
import os.social.android.request.error.ApiException
import os.social.android.account.AccountCenter
import os.social.android.utils.ToastUtils
import java.util.concurrent.CancellationException

class ApiErrorHandler : ApiExceptionInterceptor.ApiExceptionListener {
    override fun onApiException(apiException: ApiException) {
        val errorCode = apiException.code
        // 这些错误码及被取消的请求不弹出提示
        if (errorCode != 201 && errorCode != 202 && errorCode != 203 && errorCode != 204 && errorCode != 205 &&
            errorCode != 100001 && errorCode != 1001 && apiException.cause !is CancellationException
        ) {
            ToastUtils.show(apiException.errorMsg)
        }
        // 201 forces a token refresh, 202 logs out without a message, and 203 to 205 log out with
        // the error text. Any other code gets only the toast check above.
        when (errorCode) {
            201 -> {
                AccountCenter.refreshAccessToken(true)
            }
            202 -> {
                AccountCenter.logout(null)
            }
            203,
            204,
            205 -> {
                AccountCenter.logout(apiException.errorMsg)
            }

            else->{ }
        }
    }
}

/*
 * Default listener registered by ApiExceptions. It toasts most errors, logs out on certain account
 * codes, logs the HTTP response when one is attached, and starts network diagnostics after
 * connection or timeout failures. Only onException acts. The callback and state hooks are empty,
 * so all of these reactions happen in the common pass.
 */
package app.net.error

import androidx.lifecycle.MutableLiveData
import app.logging2.AppLog
import app.net.error.ApiExceptions.ApiExceptionListener
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import os.social.android.account.AccountCenter
import os.social.android.common.diagnostic.NetworkDiagnosticManager
import os.social.android.ext.ApiState
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils
import retrofit2.HttpException

object GlobalApiExceptionHandler : ApiExceptionListener {
    /**
     * No toast for codes 201–205, 215, 1001, 1007, 100001, 100002 and 100010, or for any error
     * whose cause is a CancellationException.
     */
    fun shouldToast(e: ApiException): Boolean {
        val code = e.code
        return (((((((((((code != 201 && code != 202) && code != 203) && code != 204) && code != 205) && code != 100001) && code != 1001) && code != 1007) && code != 215) && code != 100010) && code != 100002) && e.cause !is CancellationException)
    }

    override fun <T> onCallbacksError(
        e: ApiException,
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T?>?,
        success: (T?) -> Unit,
        error: (ApiException) -> Unit,
        loadingMessage: String
    ) {
    }

    override fun onException(e: ApiException) {
        if (shouldToast(e)) {
            ToastUtils.show(e.message)
        }
        val code = e.code
        // 202 logs out with no message, and 203–205 pass the error message. None of these codes is
        // toasted above.
        when (code) {
            202 -> AccountCenter.logout(null)
            203, 204, 205 -> AccountCenter.logout(e.message)
        }
        // runCatching ensures that a failure while reading the response cannot stop the
        // diagnostics step below.
        runCatching {
            if (e.cause is HttpException) {
                val response = (e.cause as HttpException).response()
                AppLog.d("GlobalApiExceptionHandler -> response = $response")
            }
        }.onFailure {
            AppLog.e("GlobalApiExceptionHandler -> response error", it)
        }
        runCatching {
            // -1001 and -1002 are the connection and timeout codes from toApiException. Any
            // failure to start diagnostics is dropped.
            if (code == -1001 || code == -1002) {
                NetworkDiagnosticManager.startDiagnostic()
            }
        }
    }

    override fun <T> onStateError(
        e: ApiException,
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T?>?,
        apiResponseState: MutableLiveData<ApiState<T?>?>,
        loadingMessage: String
    ) {
    }
}

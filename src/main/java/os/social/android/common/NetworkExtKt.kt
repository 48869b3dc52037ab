/*
 * Runs a suspending request inside a new coroutine with a 60-second timeout, passes the response
 * through executeResponse, and hands the unwrapped value to success or any thrown failure to
 * error. request converts failures with ApiExceptions.handleWithCallbacks, which also receives the
 * launched scope, the block and both callbacks. requestNoHandler converts them with
 * ApiExceptions.toApiException alone.
 */
package os.social.android.common

import app.net.error.ApiExceptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import os.social.android.ext.executeResponse
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

/**
 *携程处理网络请求
 */
fun CoroutineScope.request(
    block: suspend () -> ApiResponse<Any>,
    success: (Any) -> Unit,
    error: (ApiException) -> Unit
) {
    launch {
        val res: ApiResponse<Any> = try {
            // If block runs longer than 60 seconds, withTimeout throws and the catch below handles
            // it like any other failure.
            withTimeout(60_000) {
                block()
            }
        } catch (t: Throwable) {
            // The casts pass block and success with nullable types.
            val exp = @Suppress("UNCHECKED_CAST") ApiExceptions.handleWithCallbacks(t, this, block as suspend () -> ApiResponse<Any?>?, success as (Any?) -> Unit, error, "")
            error(exp)
            // Returning here keeps executeResponse from running when no response exists.
            return@launch
        }

        // This second try sends failures raised while unwrapping res, or thrown by success itself,
        // to error.
        try {
            executeResponse(res) {
                success(it)
            }
        } catch (t: Throwable) {
            val exp = @Suppress("UNCHECKED_CAST") ApiExceptions.handleWithCallbacks(t, this, block as suspend () -> ApiResponse<Any?>?, success as (Any?) -> Unit, error, "")
            error(exp)
        }
    }
}


fun CoroutineScope.requestNoHandler(
    block: suspend () -> ApiResponse<Any>,
    success: (Any?) -> Unit,
    error: (Any?) -> Unit
) {
    launch {
        val res: ApiResponse<Any> = try {
            withTimeout(60_000) {
                block()
            }
        } catch (t: Throwable) {
            // Here error gets the converted exception through its Any? parameter.
            val exp = ApiExceptions.toApiException(t)
            error(exp)
            return@launch
        }

        try {
            executeResponse(res) {
                success(it)
            }
        } catch (t: Throwable) {
            val exp = ApiExceptions.toApiException(t)
            error(exp)
        }
    }
}

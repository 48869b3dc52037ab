/*
 * Runs a suspending request with a timeout, hands the response to executeResponse for onSuccess,
 * and reports any thrown failure to onError.
 */
package os.social.android.ext

import app.net.error.ApiExceptions
import kotlinx.coroutines.withTimeout
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

suspend fun requestNoHandlerBlock(
        requestBlock: suspend () -> ApiResponse<Any>,
        onSuccess: (value: Any?) -> Unit,
        onError: (e: ApiException) -> Unit,
) {
    kotlin.runCatching {
        // A timeout after 60,000 ms throws inside runCatching, so it also ends up in onError.
        withTimeout(60_000) {
            requestBlock.invoke()
        }.apply {
            executeResponse(this) { response ->
                onSuccess(response)
            }
        }
    }.onFailure { e ->
        onError(ApiExceptions.toApiException(e))
    }
}

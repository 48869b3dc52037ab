/*
 * Runs a suspending API request with a one-minute timeout, then unpacks its response on the main
 * thread through executeResponse and hands the value to onSuccess. Failures in either stage reach
 * onError on the main thread, after conversion by ApiExceptions.toApiException.
 */
package os.social.android.ext

import app.net.error.ApiExceptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

internal class RequestGlobalBlock(private val block: suspend () -> ApiResponse<Any>) {

    suspend operator fun invoke(): ApiResponse<Any> {
        return this.block.invoke()
    }
}

suspend fun requestGlobalBlock(
        requestBlock: suspend () -> ApiResponse<Any>,
        onSuccess: (value: Any?) -> Unit,
        onError: (e: ApiException) -> Unit
) {
    kotlin.runCatching {
        // The limit is 60_000 ms. A request still running after one minute throws a timeout, which
        // is caught below and sent to onError.
        withTimeout(60_000) {
            requestBlock.invoke()
        }
    }.onSuccess {
        runCatching {
            withContext(Dispatchers.Main) {
                executeResponse(it) { response ->
                    onSuccess(response)
                }
            }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                onError(ApiExceptions.toApiException(e))
            }
        }
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            onError(ApiExceptions.toApiException(e))
        }
    }
}

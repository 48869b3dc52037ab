/*
 * Runs a request under a timeout and reports through callbacks instead of LiveData. A failure of
 * the request, or of executeResponse on its response, goes to ApiExceptions.handleWithCallbacks,
 * and the ApiException that call returns is passed to onError.
 */
package os.social.android.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.error.ApiExceptions
import kotlinx.coroutines.withTimeout
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

internal suspend fun requestWithCallbacks(
    block: suspend () -> ApiResponse<Any>,
    onSuccess: (Any) -> Unit,
    onError: (ApiException) -> Unit,
    viewModel: ViewModel
) {
    // Catches both the timeout's cancellation and any exception thrown by block, so neither
    // escapes to the caller.
    runCatching {
        // The request fails if it takes longer than 60 seconds
        withTimeout(60000L) {
            block()
        }
    }.onFailure { error ->
        onError(
            @Suppress("UNCHECKED_CAST") ApiExceptions.handleWithCallbacks(
                error,
                viewModel.viewModelScope,
                block as suspend () -> ApiResponse<Any?>?,
                onSuccess as (Any?) -> Unit,
                onError,
                ""
            )
        )
        // Returns from requestWithCallbacks itself, because onFailure is inline.
        return
    }.onSuccess { response ->
        runCatching {
            // Errors thrown by executeResponse or by onSuccess are caught and sent through the
            // same handler as request failures.
            executeResponse(response) {
                onSuccess(it)
            }
        }.onFailure { error ->
            onError(
                @Suppress("UNCHECKED_CAST") ApiExceptions.handleWithCallbacks(
                    error,
                    viewModel.viewModelScope,
                    block as suspend () -> ApiResponse<Any?>?,
                    onSuccess as (Any?) -> Unit,
                    onError,
                    ""
                )
            )
        }
    }
}

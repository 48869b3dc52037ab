/*
 * Passes a failed request's error, its block, the value callback and the handler to
 * ApiExceptions.handleWithCallbacks on GlobalScope, then feeds the returned ApiException to the
 * handler. The block is cast to the nullable-response type that call takes.
 */
package os.social.android.ext

import app.net.error.ApiExceptions
import kotlinx.coroutines.GlobalScope
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

internal class RequestGlobalErrorFallback(
    private val handler: (ApiException) -> Unit,
    private val error: Throwable,
    private val block: suspend () -> ApiResponse<Any>,
    private val value: (Any?) -> Unit
) {

    suspend operator fun invoke() {
        handler(
            ApiExceptions.handleWithCallbacks(
                error,
                GlobalScope,
                @Suppress("UNCHECKED_CAST") (block as suspend () -> ApiResponse<Any?>?),
                value, handler,
                ""
            )
        )
    }

}

/*
 * Unpacks a response through executeResponse and forwards the value it delivers to block via
 * RequestGlobalValue.
 */
package os.social.android.ext

import os.social.android.request.data.ApiResponse

internal class RequestGlobalSuccess(
    private val response: ApiResponse<Any>,
    private val block: (Any?) -> Unit
) {

    suspend operator fun invoke() {
        executeResponse(response) { RequestGlobalValue(block)(it) }
    }
}

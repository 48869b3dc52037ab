/*
 * Wraps a suspend request and runs it on demand, returning its response unchanged.
 */
package os.social.android.account

import os.social.android.request.data.ApiResponse

internal class OnApiExceptionDelayBlock(private val block: suspend () -> ApiResponse<Any>) {
  suspend fun run(): ApiResponse<Any> {
    return block()
  }
}

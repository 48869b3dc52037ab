/*
 * Re-runs a failed API request within a one-minute timeout and routes the outcome to a LiveData.
 * On success, executeResponse unpacks the response and posts its data through
 * OnApiExceptionPostBlock. A timeout, a request failure or a failure while handling the response
 * each go to ApiExceptions.handleWithState with the same state, scope, tag and request.
 */
package os.social.android.account

import androidx.lifecycle.MutableLiveData
import app.net.error.ApiExceptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import os.social.android.ext.executeResponse
import os.social.android.ext.ApiState
import os.social.android.request.data.ApiResponse

internal class OnApiExceptionRetryBlock(
  private val liveData: MutableLiveData<Any?>,
  private val scope: CoroutineScope,
  private val callback: suspend () -> ApiResponse<Any>,
  private val tag: String
) {
  /**
   * These getters only recast liveData and callback so they match the parameter types of
   * handleWithState.
   */
  @Suppress("UNCHECKED_CAST")
  private val state get() = liveData as MutableLiveData<ApiState<Any?>?>

  @Suppress("UNCHECKED_CAST")
  private val request get() = callback as suspend () -> ApiResponse<Any?>?

  suspend fun run() {
    // Repeat the request, giving it at most one minute
    runCatching {
      // After 60000 ms withTimeout throws TimeoutCancellationException, which runCatching catches
      // and sends to onFailure.
      withTimeout(60000L) {
        OnApiExceptionDelayBlock(callback).run()
      }
    }.onFailure { ApiExceptions.handleWithState(state, scope, tag, it, request) }
      .onSuccess {
        // A second runCatching is needed because exceptions inside onSuccess are not caught by the
        // first one.
        runCatching {
          executeResponse(it) { data -> OnApiExceptionPostBlock(liveData)(data) }
        }.onFailure {
          ApiExceptions.handleWithState(state, scope, tag, it, request)
        }
      }
  }
}

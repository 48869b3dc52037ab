/*
 * Refreshes the access token and then replays the request in a new coroutine, passing a successful
 * response through executeResponse to onSuccess. Any error in the replay goes to
 * ApiExceptions.handleWithCallbacks with the same arguments, whether it is a timeout, a result
 * that is not an ApiResponse or a failure inside executeResponse. A failed refresh logs the user
 * out.
 */
package os.social.android.account

import app.net.error.ApiExceptions
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import os.social.android.ext.executeResponse
import os.social.android.request.data.ApiResponse

/**
 * 执行异常请求时重试的业务逻辑
 * 先刷新访问令牌，成功后重试请求，失败则退出登录
 * @param scope CoroutineScope
 * @param block 需要重试的请求，超时时间为 60 秒
 * @param onSuccess 请求成功后接收返回的数据
 * @param onRetry 重试出错时交给异常处理使用
 * @param message String
 */
internal class ApiExceptionRetryBlock constructor(
    private val scope: CoroutineScope,
    private val block: suspend () -> Any,
    private val onSuccess: (Any) -> Unit,
    private val onRetry: (Any) -> Unit,
    private val message: String
) {
    suspend operator fun invoke() {
        val result = runCatching {
            AccountCenter.refreshAccessTokenInternal()
        }
        result.onSuccess {
            // invoke returns as soon as this coroutine is launched and does not wait for the
            // replayed request.
            scope.launch {
                runCatching {
                    // After 60 seconds withTimeout throws a cancellation exception, which
                    // runCatching catches here and sends to the failure branch.
                    withTimeout(60000L) {
                        block.invoke()
                    } as ApiResponse<Any>
                }.onSuccess { response ->
                    runCatching {
                        executeResponse(response) {
                            onSuccess(it)
                        }
                    }.onFailure {
                        ApiExceptions.handleWithCallbacks(
                            it,
                            scope, block as suspend () -> ApiResponse<Any?>?, onSuccess as (Any?) -> Unit, onRetry, message
                        )
                    }
                }.onFailure {
                    ApiExceptions.handleWithCallbacks(
                        it,
                        scope, block as suspend () -> ApiResponse<Any?>?, onSuccess as (Any?) -> Unit, onRetry, message
                    )
                }
            }
        }
        result.onFailure {
            // Cancellation from the refresh is rethrown rather than causing a logout.
            if (it is CancellationException) throw it
            AccountCenter.logout(null)
        }
    }

}

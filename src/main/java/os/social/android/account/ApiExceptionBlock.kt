/*
 * Refreshes the access token, and on success launches OnApiExceptionRetryBlock with the same live
 * data, scope, request and message in a new coroutine; if the refresh fails, the user is logged
 * out.
 */
package os.social.android.account

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import os.social.android.request.data.ApiResponse

/**
 * 执行异常请求时重试的业务逻辑
 * 先刷新访问令牌，成功后重试请求，失败则退出登录
 */
internal class ApiExceptionBlock constructor(
    private val liveData: MutableLiveData<Any?>,
    private val scope: CoroutineScope,
    private val block: suspend () -> ApiResponse<Any>,
    private val message: String
) {
    suspend operator fun invoke() {
        val result = runCatching {
            AccountCenter.refreshAccessTokenInternal()
        }
        result.onSuccess {
            scope.launch {
                OnApiExceptionRetryBlock(liveData, scope, block, message).run()
            }
        }
        result.onFailure {
            // Cancellation is rethrown so that a cancelled caller is not treated as a failed
            // refresh and logged out.
            if (it is CancellationException) throw it
            AccountCenter.logout(null)
        }
    }

}

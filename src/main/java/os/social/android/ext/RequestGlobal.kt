/*
 * Splits a global request into steps that a caller runs in turn: invoke the block, route its
 * response through executeResponse into the LiveData, or post an error state that carries the
 * block along.
 */
package os.social.android.ext

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import os.social.android.request.data.ApiResponse

internal suspend fun requestGlobalBlock(
    block: suspend () -> ApiResponse<Any>
): ApiResponse<Any> {
    // Runs the block directly, with no timeout or exception handling here.
    return block.invoke()
}

internal suspend fun requestGlobalSuccess(
    response: ApiResponse<Any>,
    data: MutableLiveData<ApiState<Any>>
) {
    executeResponse(
        response = response,
        success = { successResponse ->
            data.postSuccess(successResponse)
        }
    )
}

internal suspend fun requestGlobalError(
    error: Throwable,
    tag: String,
    block: suspend () -> ApiResponse<Any>,
    data: MutableLiveData<ApiState<Any>>
) {
    // With GlobalScope, anything postErrorState starts in scope is not cancelled when a
    // ViewModel is cleared.
    data.postErrorState(
        scope = GlobalScope,
        loadingMessage = tag,
        e = error,
        block = block
    )
}

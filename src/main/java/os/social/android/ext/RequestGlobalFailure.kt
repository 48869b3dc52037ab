/*
 * Records a failed request in the LiveData by calling postErrorState with GlobalScope, the key,
 * the error and the original request block.
 */
package os.social.android.ext

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import os.social.android.request.data.ApiResponse

internal class RequestGlobalFailure(
    private val liveData: MutableLiveData<ApiState<Any>>,
    private val error: Throwable,
    private val block: suspend () -> ApiResponse<Any>,
    private val key: String
) {

    suspend operator fun invoke() {
        liveData.postErrorState(GlobalScope, key, error, block)
    }

}

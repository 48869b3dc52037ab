package os.social.android.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import os.social.android.request.data.ApiResponse

internal class RequestGlobalJob(
    private val liveData: MutableLiveData<ApiState<Any>>,
    private val key: String,
    private val block: suspend () -> ApiResponse<Any>
) {

    suspend operator fun invoke() {
        // runCatching also catches the TimeoutCancellationException from withTimeout, so an
        // expired request takes the failure path below.
        runCatching {
            // Set on the main thread (posted from any other); later handlers switch to Main
            // explicitly, and a queued Loading would land after their result.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = ApiState.Loading(key)
            } else {
                liveData.postValue(ApiState.Loading(key))
            }
            // The request is given up after one minute.
            withTimeout(60000L) {
                block()
            }
        }.onSuccess { response ->
            runCatching {
                withContext(Dispatchers.Main) {
                    requestGlobalSuccess(response, liveData)
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    liveData.postErrorState(GlobalScope, key, error, block)
                }
            }
        }.onFailure { error ->
            withContext(Dispatchers.Main) {
                RequestGlobalFailure(liveData, error, block, key).invoke()
            }
        }
    }
}

package os.social.android.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withTimeout
import os.social.android.request.data.ApiResponse

internal suspend fun requestWithLiveData(
    data: MutableLiveData<ApiState<Any>>,
    tag: String,
    block: suspend () -> ApiResponse<Any>,
    viewModel: ViewModel
) {
    runCatching {
        // Set before the request starts: at once on the main thread, so observers get Loading
        // before the result, which postSuccess also sets directly; posted when off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = ApiState.Loading(tag)
        } else {
            data.postValue(ApiState.Loading(tag))
        }
        // The request fails if it takes longer than 60 seconds
        withTimeout(60000L) {
            block()
        }
    }.onFailure { error ->
        data.postErrorState(
            e = error,
            loadingMessage = tag,
            block = block,
            scope = viewModel.viewModelScope
        )
        // Non-local return: a failed or timed-out request ends the function here and never reaches
        // executeResponse.
        return
    }.onSuccess { response ->
        runCatching {
            executeResponse(response) {
                data.postSuccess(it)
            }
        }.onFailure { error ->
            data.postErrorState(
                e = error,
                loadingMessage = tag,
                block = block,
                scope = viewModel.viewModelScope
            )
        }
    }
}

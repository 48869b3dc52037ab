package os.social.android.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

/**
 * The view models' request(block, success, error): the data of a successful answer goes to
 * onSuccess (Unit when the answer carries none: a success all the same), a failure (error code, timeout, network) to onError as an ApiException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.request(onRequest: suspend () -> ApiResponse<out T>?, onSuccess: (T) -> Any?, onError: (ApiException) -> Any?): Unit =
    viewModelScope.request(onRequest as suspend () -> ApiResponse<Any>, { it: Any? -> onSuccess((it ?: Unit) as T) }, { onError(it) })

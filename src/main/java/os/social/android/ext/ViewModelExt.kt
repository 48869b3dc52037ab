/*
 * Wraps coroutine launching and network calls for view models and app-wide work. Request results
 * reach callers through callbacks or through a MutableLiveData of ApiState, which moves from
 * Loading to Success or Error. executeResponse turns an unsuccessful ApiResponse into a thrown
 * ApiException, so both success and failure leave through one error path. The viewModelScope
 * variants are cancelled when the ViewModel is cleared; the GlobalScope variants are not.
 */
package os.social.android.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.error.ApiExceptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException

/**
 * Runs success inside coroutineScope so it gets a CoroutineScope receiver. An unsuccessful
 * response throws instead, carrying its code and msg.
 */
suspend fun <T : Any> executeResponse(response: ApiResponse<T>, success: suspend CoroutineScope.(T) -> Unit) {
    coroutineScope {
        when {
            //返回错误code和msg给页面 页面统一处理
            !response.isSuccess() -> throw ApiException(response.code, response.msg)
            else -> success(response.data)
        }
    }
}

/**
 * The block is cancelled with the ViewModel because it runs in viewModelScope.
 */
inline fun ViewModel.launchUIWithLifecycle(
        crossinline block: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

inline fun ViewModel.launchIOWithLifecycle(
        crossinline block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        block()
    }
}

inline fun ViewModel.launchDefaultWithLifecycle(
        crossinline block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.Default) {
        block()
    }
}

/**
 * GlobalScope jobs outlive any screen or ViewModel and are cancelled only through their Job, which
 * these helpers do not return.
 */
inline fun launchGlobalDefault(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    GlobalScope.launch(Dispatchers.Default) {
        block()
    }
}

inline fun launchGlobalIO(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}

inline fun launchGlobalUI(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    GlobalScope.launch(Dispatchers.Main) {
        block()
    }
}

fun <T> MutableLiveData<ApiState<T>>.postSuccess(
    data: T,
) {
    // Assigning value rather than calling postValue means LiveData requires the caller to be on
    // the main thread.
    value = ApiState.Success(data)
}

fun <T> MutableLiveData<ApiState<T>>.postException(
    e: Throwable
) {
    value = ApiState.Error(ApiExceptions.handle(e))
}

fun <T> MutableLiveData<ApiState<T>>.postErrorState(
    scope: CoroutineScope, loadingMessage: String, e: Throwable?, block: suspend () -> Any?
) {
    // Casts the receiver and block to the nullable types handleWithState takes. Neither cast is
    // checked at runtime.
    @Suppress("UNCHECKED_CAST")
    val errorEntity = ApiExceptions.handleWithState(this as MutableLiveData<ApiState<T?>?>, scope, loadingMessage, e, block as suspend () -> ApiResponse<T?>?)
    value = ApiState.Error(errorEntity)
}

inline fun <reified T> dispatchState(
    apiResponseState: ApiState<T>,
    crossinline onSuccess: (data: T) -> Unit, noinline onError: ((e: Throwable) -> Unit)? = null, noinline onLoading: ((String) -> Unit)? = null,
) {
    // Loading and Error states are dropped silently when their callbacks are null.
    when (apiResponseState) {
        is ApiState.Loading -> onLoading?.invoke(apiResponseState.loadingMessage)
        is ApiState.Success -> onSuccess(apiResponseState.data)
        is ApiState.Error -> onError?.invoke(apiResponseState.error)
    }
}

fun <T> ViewModel.request(
        block: suspend () -> T?, success: (T?) -> Unit,
        error: (Throwable) -> Unit): Job {

    // The block runs on viewModelScope's main dispatcher, not IO. Any Throwable goes to error,
    // including cancellation.
    return viewModelScope.launch {
        try {
            val result = block()
            success(result)
        } catch (e: Throwable) {

            error(e)

        }
    }
}

fun <T : Any> ViewModel.request(
        block: suspend () -> ApiResponse<T>, apiResponseState: MutableLiveData<ApiState<T>>, loadingMessage: String = "") {

    viewModelScope.launch {
        // Loading is set on the main thread before block moves to IO. The outer failure branch
        // catches network exceptions. The inner one catches the ApiException executeResponse
        // throws: for example, an unsuccessful response with code 401 posts Error rather than
        // Success.
        runCatching {
            apiResponseState.value = ApiState.Loading(loadingMessage)
            // 在IO线程执行耗时操作
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            runCatching {
                executeResponse(it) { data -> apiResponseState.postSuccess(data) }
            }.onFailure { e ->
                apiResponseState.postException(e)
            }
        }.onFailure {
            apiResponseState.postException(it)
        }
    }
}

fun <T> requestGlobal(
        block: suspend () -> T?, success: (T?) -> Unit,error: (Throwable) -> Unit): Job {

    // No dispatcher is given, so GlobalScope uses Dispatchers.Default and success or error is not
    // called on the main thread.
    return GlobalScope.launch {
        try {
            val result = withContext(Dispatchers.IO) {
                block()
            }
            success(result)

        } catch (e: Throwable) {

           error(e)

        }
    }
}

fun <T> requestGlobal(
    block: suspend () -> ApiResponse<T>, apiResponseState: MutableLiveData<ApiState<T>>, appendMessage: String = "") {
    GlobalScope.launch {
        // Switches to Main so the direct value assignments below are allowed.
        withContext(Dispatchers.Main) {
            try {
                apiResponseState.value = ApiState.Loading()
                val result = withContext(Dispatchers.IO) {
                    block()
                }
                if (!result.isSuccess()) throw ApiException(result.code, result.msg)
                apiResponseState.value = ApiState.Success(result.data)

            } catch (e: Throwable) {
                // Builds the message from the exception and appendMessage. For example, "timeout"
                // with appendMessage "feed" gives "timeout(feed)", and a null message gives
                // "(feed)".
                var message = e.message ?: ""
                message += "($appendMessage)"
                // Passes this scope and the original block along with the built message, which
                // handleWithState receives as its loadingMessage.
                apiResponseState.postErrorState(this, message, e, block)
            }
        }
    }
}

fun <T> ViewModel.requestNoHandler(
    block: suspend () -> T?, success: (T?) -> Unit,
    error: (Throwable) -> Unit) {

    viewModelScope.launch {
        try {
            val result = block()
            success(result)

        } catch (e: Throwable) {
            error(e)

        }
    }
}

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T{
    // Runs the block on the main dispatcher and returns its result to the suspended caller.
    return kotlinx.coroutines.withContext(Dispatchers.Main) {
       block()
    }
}

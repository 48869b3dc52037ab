package os.social.android.ext

/**
 * dispatchState with its defaults (the `dispatchState$default` form): success data goes to
 * onSuccess, a failure to onError when one is given, loading is dropped. Callers use it as an
 * extension of the state or with the state as first argument.
 */
fun <T> ApiState<T>.dispatchStateWithDefaults(onSuccess: (T) -> Any?, onError: ((Throwable) -> Any?)? = null) {
    when (this) {
        is ApiState.Success -> onSuccess(data)
        is ApiState.Error -> onError?.invoke(error)
        is ApiState.Loading -> {}
    }
}

@JvmName("dispatchStateWithDefaultsOf")
fun <T> dispatchStateWithDefaults(state: ApiState<T>, onSuccess: (T) -> Any?, onError: ((Throwable) -> Any?)? = null) =
    state.dispatchStateWithDefaults(onSuccess, onError)

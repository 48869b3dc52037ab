package callback

/** Result callback of a one-off request: the response data, or the failure. */
interface ICallback {
    fun onSuccess(data: Any?)
    fun onError(e: Throwable)
}

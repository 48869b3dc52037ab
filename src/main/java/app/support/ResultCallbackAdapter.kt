package app.support

/**
 * Adapter that wraps a (Result)->Unit callback as a ResultCallback.
 */
class ResultCallbackAdapter<R>(
    val callback: (R) -> Unit,
) : ActivityResultHelper.ResultCallback<R> {
    /**
     * The cast is unchecked and does not test the type at runtime. The result is forwarded
     * unchanged.
     */
    override fun onActivityResult(result: R) {
        @Suppress("UNCHECKED_CAST")
        callback(result as R)
    }
}

/*
 * Wraps an optional no-argument callback as a one-argument function that ignores its argument;
 * mode 0 requires a non-null callback.
 */
package os.social.android.widget

/**
 * 回调
 */
class CallbackFunction(private val invokeType: Int, private val callback: (() -> Unit)?) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (invokeType) {
            0 -> {
                callback!!.invoke()
            }

            else -> {
                callback?.invoke()
            }
        }
    }
}

/*
 * Wraps a native routine that turns a request body into a pair of strings, loading its library
 * when the object is first used.
 */
package os.social.android.request

import androidx.annotation.Keep
import app.log.AppLog


@Keep
object SignParameter {

    private const val TAG = "tag_sign_java"

    /**
     * A load failure is only logged, so later native calls throw and sign falls back to its
     * default.
     */
    init {
        try {
            AppLog.info(TAG, "init fear so load start")
            System.loadLibrary("fear")
            AppLog.info(TAG, "init fear so load end")
        } catch (e: Throwable) {
            AppLog.error(TAG, "init fear so error ${e.stackTraceToString()}")
        }
    }

    // Implemented in the native library "fear".
    private external fun _f(key: String): Array<Any>

    /**
     * Returns the native result's first two elements as strings, or a pair of empty strings if
     * anything throws.
     */
    fun sign(body: String): Pair<String, String> {
        return runCatching {
            val data = _f(body)
            Pair(data[0].toString(), data[1].toString())
        }.onFailure {
            AppLog.error(TAG, it.stackTraceToString())
        }.getOrDefault(Pair("", ""))
    }

}

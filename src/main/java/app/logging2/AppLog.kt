/*
 * Forwards messages to the app logger under the tag "tag_common"; only d checks enabled, a value
 * read once when the object initializes.
 */
package app.logging2

import app.log.AppLog as AppLogger

object AppLog {
    @JvmField
    val enabled: Boolean = AppLogger.enabled

    @JvmStatic
    fun d(msg: String) {
        if (!enabled) return
        AppLogger.debug("tag_common", msg)
    }

    @JvmStatic
    fun e(msg: String, t: Throwable?) {
        AppLogger.errorWithThrowable("tag_common", msg, t)
    }

    @JvmStatic
    fun i(msg: String) {
        AppLogger.warn("tag_common", msg)
    }
}

package app.logging

import app.log.AppLog

/** A one-message logging facade over [AppLog], under one tag; callers name the levels in several ways. */
object Logger {
    private const val TAG = "tag_app"

    @JvmStatic fun info(msg: String) = AppLog.info(TAG, msg)

    @JvmStatic fun log(msg: String) = AppLog.debug(TAG, msg)

    @JvmStatic fun d(msg: String) = log(msg)

    @JvmStatic fun debug(msg: String) = log(msg)

    @JvmStatic fun logDebug(msg: String) = log(msg)

    @JvmStatic fun warn(msg: String) = AppLog.warn(TAG, msg)

    @JvmStatic fun error(msg: String) = AppLog.error(TAG, msg)

    @JvmStatic fun e(msg: String) = error(msg)

    @JvmStatic fun logError(msg: String) = error(msg)

    @JvmStatic fun logGlobalError(msg: String, t: Throwable?) = AppLog.errorWithThrowable(TAG, msg, t)
}

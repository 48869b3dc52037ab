package debug

import app.log.AppLog
import os.social.android.BuildConfig

/** Message-only debug log over [AppLog]; [log] writes only while the logger is enabled. */
object DebugLog {
    val isDebug: Boolean get() = BuildConfig.DEBUG
    val enabled: Boolean get() = AppLog.enabled
    val isEnabled: Boolean get() = enabled

    fun log(msg: String) {
        if (enabled) AppLog.debug("tag_debug", msg)
    }

    fun error(msg: String, e: Throwable?) = AppLog.errorWithThrowable("tag_debug", msg, e)
}

package logging

import app.log.AppLog

/** Logs this message followed by [e] as an error under [tag]. */
fun String.logError(tag: String, e: Throwable) {
    AppLog.error(tag, this + e)
}

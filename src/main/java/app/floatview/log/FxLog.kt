package app.floatview.log

import android.app.Activity
import android.util.Log

/** The float view library's log: writes under [tag] while [enabled]. */
class FxLog(val enabled: Boolean, val tag: String) {
    fun debug(message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun info(message: String) {
        if (enabled) Log.i(tag, message)
    }

    fun logActivity(activity: Activity) = debug("top activity: [${activity.javaClass.simpleName}]")
}

/*
 * A single function object whose behavior is fixed by kind at construction. Kinds 0, 1 and 3 only
 * cast the argument and return Unit, and 2 returns the argument unchanged. Kind 4 logs an
 * ApiException as an error, and any other kind logs BeautyStats at debug level.
 */
package app.ui.callback

import android.view.View
import app.log.AppLog
import io.agora.beautyapi.bytedance.BeautyStats
import os.social.android.request.error.ApiException

// Runs one of several callbacks, selected by kind.
class CallbackDispatcher(private val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch except 2 casts its argument and throws if it is null or of another type.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as ApiException
            Unit
        }

        1 -> {
            p1 as ApiException
            Unit
        }

        2 -> p1
        3 -> {
            p1 as View
            Unit
        }

        4 -> {
            val apiException = p1 as ApiException
            AppLog.error("AudioLineActivity", "hangupReminderResponse error:$apiException")
            Unit
        }

        else -> {
            val stats = p1 as BeautyStats
            AppLog.debug("VideoLineActivity", "BeautyStats stats = $stats")
            Unit
        }
    }
}

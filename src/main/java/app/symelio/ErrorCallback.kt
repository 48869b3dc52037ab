/*
 * Routes one callback argument to a handler chosen by type. Types 0 to 2, 4, 10 and 11 do nothing.
 * The other types save settings, log API errors, return values or trigger a forced leave.
 */
package app.symelio

import android.util.Log
import app.log.AppLog
import os.social.android.account.SettingManager
import os.social.android.request.data.user.Settings
import os.social.android.request.error.ApiException
import os.social.android.rtc.LineCenter

// type selects which handler this instance stands for
class ErrorCallback(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> SettingManager.saveSettings(p0 as Settings)
            4 -> {}
            // Type 5 returns the sequence's iterator and type 6 returns whether the argument is
            // null; every other type returns Unit.
            5 -> return (p0 as Sequence<*>).iterator()
            6 -> return p0 == null
            7 -> AppLog.info(tag = "AudioLineActivity", msg = ("callRevenueResponse " + Log.getStackTraceString(p0 as ApiException)))
            8 -> AppLog.info(tag = "VideoLineActivity", msg = ("callRevenueResponse " + Log.getStackTraceString(p0 as ApiException)))
            9 -> AppLog.error(tag = "VideoLineActivity", msg = ("hangupReminderResponse error:" + p0))
            10 -> {}
            11 -> {}
            else -> {
                // Any type outside 0 to 11 expects an Int argument, and only the value 1 makes
                // every registered line listener leave.
                if ((p0 as Int) == 1) {
                    for (listener in LineCenter.lineListeners) {
                        listener.onForceLeave()
                    }
                }
            }
        }
        return Unit
    }
}

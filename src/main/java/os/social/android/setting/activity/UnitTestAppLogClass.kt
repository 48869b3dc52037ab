package os.social.android.setting.activity

import android.app.Activity
import app.log.AppLog
import os.social.android.utils.ToastUtils

/** The About screen's hidden switch: turns on debug logging. */
object UnitTestAppLogClass {
    fun logDebug(activity: Activity) {
        AppLog.enabled = true
        AppLog.level = 1
        ToastUtils.show("debug log on")
    }
}

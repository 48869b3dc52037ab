/*
 * Uses reflection to find Toast's private mTN field and the mHandler field declared on that
 * field's type. It makes both accessible and stores them in the two public fields. This runs only
 * on API 24 and 25; on other levels, or when a lookup fails and is logged, the affected field
 * stays null.
 */
package os.social.android.utils

import android.os.Build
import android.widget.Toast
import app.log.AppLog
import java.lang.reflect.Field

object ToastCompat {
    var toastTnField: Field? = null
    var toastHandlerField: Field? = null

    init {
        val apiInt = Build.VERSION.SDK_INT
        try {
            if (apiInt <= Build.VERSION_CODES.N_MR1 && apiInt > Build.VERSION_CODES.M) {
                toastTnField = Toast::class.java.getDeclaredField("mTN").apply {
                    isAccessible = true
                }
                toastTnField!!.type.getDeclaredField("mHandler").apply {
                    isAccessible = true
                }.let {
                    toastHandlerField = it
                }
            }
        } catch (t: Throwable) {
            AppLog.debug(
                "ToastUtils",
                "ToastCompat init failed: " + t.stackTraceToString()
            )
        }
    }
}

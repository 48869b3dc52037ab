/*
 * Reports each Google sign-in step of a login as a login_result stats event, with error details
 * when the step failed.
 */
package social

import android.app.Activity
import app.login.LoginCallback
import app.stats.StatsReporter
import os.sdk.account.thirdlogin.ThirdLoginStep
import os.sdk.common.APException

/** The Google sign-in steps of a login started from [activity], reported as login_result events. */
open class SessionDetailRepositoryServer(val activity: Activity) : LoginCallback {
    override fun onResult(step: ThirdLoginStep?, e: APException?) {
        // process is the step name without its last underscore part, lowercased, e.g. AUTH_DONE
        // becomes auth; result_code 1 means success and 2 means failure.
        val params = mutableMapOf<String, Any?>(
            "relog_type" to "Google",
            "process" to step?.name?.substringBeforeLast('_')?.lowercase(),
            "result_code" to if (e == null) "1" else "2",
        )
        if (e != null) {
            params["error_code"] = e.error
            params["message"] = e.message
        }
        StatsReporter.pageNameFor(activity.javaClass.simpleName)?.let { params["page_name"] = it }
        StatsReporter.reportEvent("login_result", params)
    }
}

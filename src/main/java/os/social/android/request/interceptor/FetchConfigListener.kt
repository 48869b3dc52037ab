/*
 * Handles completion of the initial Remote Config fetchAndActivate started by BodyInterceptor's
 * constructor: on success it re-reads the report delay on a Default-dispatcher coroutine, and on
 * failure it only logs, leaving the current threshold in place.
 */
package os.social.android.request.interceptor

import app.log.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchConfigListener constructor(val interceptor: BodyInterceptor) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AppLog.info("ConfigCenter", "Firebase remote config fetch success: ${task.result}")
            GlobalScope.launch(Dispatchers.Default) {
                interceptor.updateRemoteConfigReportTimeDelay()
            }
        } else {
            AppLog.warn("ConfigCenter", "Firebase remote config fetch failed")
        }
    }
}

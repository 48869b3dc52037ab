/*
 * Runs after activate() that follows a live Remote Config update of the delay key, re-reading the
 * threshold on a Default-dispatcher coroutine whether or not activation succeeded.
 */
package os.social.android.request.interceptor

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportDelayUpdateListener constructor(val interceptor: BodyInterceptor) :
    OnCompleteListener<Boolean> {
    override fun onComplete(it: Task<Boolean>) {
        GlobalScope.launch(Dispatchers.Default) {
            interceptor.updateRemoteConfigReportTimeDelay()
        }
    }
}

/*
 * Suspends on the IO dispatcher in a loop that waits 30 seconds per turn for as long as this
 * class's own scope stays active.
 */
package os.social.android.family.domain

import app.family.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RefreshFamilyOnlineStatusUseCase(private val api: AppUtils) {

    var job: Job? = null

    val scope = CoroutineScope(Dispatchers.IO)

    suspend fun startRefreshFamilyOnlineStatus(onlineStatus: kotlinx.coroutines.flow.FlowCollector<Int>) {
        withContext(Dispatchers.IO) {
            // Cancelling the caller still ends the loop, because delay throws on cancellation.
            while (scope.isActive) {
                delay(30_000L)
            }
        }
    }
}

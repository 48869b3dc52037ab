package gift.chat

// The transport scheduler's half of the merged Runnable BackgroundTask: the datatransport runtime's work
// initializer and uploader internals (EventContext, SyncManager, EventStoreAction, n_2), which the real
// library keeps package-private. Nothing in the app constructs it, so it stays in the exclusion file.

import android.content.Context
import android.net.ConnectivityManager
import androidx.media3.common.n_2
import app.event.EventContext
import app.store.EventStoreAction
import app.sync.SyncManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException

class BackgroundTaskCopy(
    private val owner: Any, private val target: Any, private val position: Int,
    private val extra: Any,
) : Runnable {

    /** Reads the fields as a sync request. */
    override fun run() {
        val context = target as EventContext
        // In sync mode, position carries the retry count.
        var retryCount = position
        val onComplete = extra as Runnable
        val manager = owner as SyncManager
        val handler = manager.taskRunner
        try {
            val store = manager.eventStore
            EventStoreAction(store, 23).let(handler::post)
            val connectivityManager = manager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // Syncs only with a connected network; otherwise a task is posted with the
            // unchanged count.
            if (networkInfo?.isConnected == true) manager.startSync(context, retryCount)
            else n_2(retryCount, manager, 2, context).let(handler::post)
        } catch (e: SynchronizationException) {
            // A SynchronizationException retries with the count raised by one.
            manager.retryHandler.retry(context, ++retryCount)
        } finally {
            // Runs whether the sync started, was deferred or threw.
            onComplete.run()
        }
    }
}

package gift.chat

import android.content.Context
import android.net.ConnectivityManager
import androidx.media3.common.n_2
import app.event.EventContext
import app.store.EventStoreAction
import app.sync.SyncManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import kotlin.jvm.internal.Ref
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.fragment.BaseGiftFragment

class BackgroundTask(
    private val owner: Any, private val target: Any, private val position: Int,
    private val extra: Any, private val mode: Int,
) : Runnable {

    /**
     * Mode 0 resets the gift view pager; any other mode reads the same fields as a sync request.
     */
    override fun run() {
        when (mode) {
            0 -> (owner as BaseGiftFragment).resetViewPagerOnGroupSelected(target as GiftGroupAdapter, position, (extra as Ref.IntRef).element)
            else -> {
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
    }
}

package os.social.android.giftknapsack

import android.os.MessageQueue

/** Starts PagPlayer's preloads once the main thread is idle, then removes itself. */
class PagPreloadIdleHandler : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        PagPlayer.preloadPags()
        return false
    }
}

package gift.chat

import kotlin.jvm.internal.Ref
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.fragment.BaseGiftFragment

class BackgroundTask(
    private val owner: Any, private val target: Any, private val position: Int,
    private val extra: Any, private val mode: Int,
) : Runnable {

    /**
     * Mode 0 resets the gift view pager; the other mode, the transport scheduler's sync request, is
     * BackgroundTaskCopy's.
     */
    override fun run() {
        when (mode) {
            0 -> (owner as BaseGiftFragment<*, *>).resetViewPagerOnGroupSelected(target as GiftGroupAdapter, position, (extra as Ref.IntRef).element)
            else -> Unit
        }
    }
}

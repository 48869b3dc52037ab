/*
 * Selects the gift at a position in a recycler view's GiftAdapter, then resumes the waiting
 * coroutine with Unit. If the adapter is not a GiftAdapter, the selection is skipped, but the
 * success log and the resume still happen. Exceptions are logged.
 */
package gift.chat

import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.giftknapsack.fragment.BaseGiftFragment

class SelectLastGiftItem(
    fragment: BaseGiftFragment<*, *>,
    val recyclerView: RecyclerView,
    val position: Int,
    val continuation: CancellableContinuation<Any?>,
) : Runnable {
    override fun run() {
        runCatching {
            (recyclerView.adapter as? GiftAdapter)?.setSelectedPosition(position)
            CommonUtils.logGiftBoard("selectLastSentGiftItem success")
            continuation.resume(Unit)
        }.onFailure { e -> CommonUtils.logGlobalError("selectLastSentGiftItem error: ", e) }
    }
}

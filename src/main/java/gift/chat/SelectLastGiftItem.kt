package gift.chat

import androidx.recyclerview.widget.RecyclerView
import app.error.ErrorMapper
import app.util.CommonUtils
import kotlinx.coroutines.d_2
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.giftknapsack.fragment.BaseGiftFragment

class SelectLastGiftItem(
    fragment: BaseGiftFragment,
    val recyclerView: RecyclerView,
    val position: Int,
    val continuation: d_2<Any?>,
) : Runnable {
    override fun run() {
        runCatching {
            (recyclerView.adapter as? GiftAdapter)?.setSelectedPosition(position)
            CommonUtils.logGiftBoard("selectLastSentGiftItem success")
            // Any exception before this skips the resume and is only logged.
            ErrorMapper.resume(continuation, Unit)
        }.onFailure { e -> androidx.media3.exoplayer.offline.c_2.k("selectLastSentGiftItem error: ", e, null) }
    }
}

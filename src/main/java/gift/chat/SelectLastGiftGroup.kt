/*
 * Finds the gift Banner shown at a position of a ViewPager2 and resumes a waiting coroutine with
 * it. The pager's first child is taken as its inner RecyclerView, and the holder is looked up by
 * adapter position, then by layout position. The continuation is resumed only when both the holder
 * and its giftBN banner exist; otherwise it stays suspended. Any exception is logged rather than
 * thrown.
 */
package gift.chat

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.CommonUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import os.social.android.R
import os.social.android.giftknapsack.fragment.BaseGiftFragment
import com.youth.banner.Banner

class SelectLastGiftGroup(
    fragment: BaseGiftFragment<*, *>,
    val pager: ViewPager2,
    val position: Int,
    val continuation: CancellableContinuation<Any?>,
) : Runnable {

    override fun run() {
        runCatching {
            val recyclerView = pager.run {
                getChildAt(0) as? RecyclerView
            }
            val find = recyclerView?.run {
                findViewHolderForAdapterPosition(position)
                        ?: findViewHolderForLayoutPosition(position)
            }
            find?.itemView?.run {
                val banner = findViewById<Banner<*, *>>(R.id.giftBN)
                banner?.let {
                    CommonUtils.logGiftBoard("selectLastSentGiftGroup success")
                    continuation.resume(it)
                }
            }
            Unit
        }.onFailure { e -> CommonUtils.logGlobalError("selectLastSentGiftGroup error: ", e) }
    }
}

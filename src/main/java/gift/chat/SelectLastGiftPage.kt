/*
 * Finds the gift recycler view inside the page at a position of a Banner and resumes a coroutine
 * with it. The Banner's first child must be a ViewPager2, and that pager's first child is taken as
 * its RecyclerView. The holder is looked up by adapter position, then by layout position. If there
 * is no holder or no giftKnapsackRV, the continuation is not resumed. Errors, including a failed
 * cast to ViewPager2, are logged.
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

class SelectLastGiftPage(
    fragment: BaseGiftFragment<*, *>,
    val banner: Banner<*, *>,
    val position: Int,
    val continuation: CancellableContinuation<Any?>,
) : Runnable {

    override fun run() {
        runCatching {
            val recyclerView = banner.run {
                (getChildAt(0) as ViewPager2).getChildAt(0) as? RecyclerView
            }
            val find = recyclerView?.run {
                findViewHolderForAdapterPosition(position)
                        ?: findViewHolderForLayoutPosition(position)
            }
            find?.itemView?.run {
                val rv = findViewById<RecyclerView>(R.id.giftKnapsackRV)
                rv?.let {
                    CommonUtils.logGiftBoard("selectLastSentGiftPage success")
                    continuation.resume(it)
                }
            }
            Unit
        }.onFailure { e -> CommonUtils.logGlobalError("selectLastSentGiftPage error: ", e) }
    }
}

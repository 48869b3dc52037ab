/*
 * Resets a gift group's recycler view after a page change, waiting once if the group's pager
 * adapter is not ready yet. Mode 0 looks up the pagerAdapters entry for the group. If the entry is
 * missing, it reposts itself in mode 1 on the binding root after 64 ms. Mode 1 resets without
 * checking again.
 */
package gift.chat

import kotlin.jvm.internal.Ref
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.fragment.BaseGiftFragment

class GiftGroupRetry(
    private val adapter: GiftGroupAdapter,
    private val groupPosition: Int,
    private val fragment: BaseGiftFragment<*, *>,
    private val index: Int,
    private val retryCount: Ref.IntRef,
    private val mode: Int = 0,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val adapter = adapter
                val groupPosition = groupPosition
                adapter.pagerAdapters[groupPosition]?.let {
                    fragment.resetRecyclerViewOnPageSelected(adapter, groupPosition, index, retryCount.element)
                } ?: run {
                    // If the binding is gone, nothing is posted and the reset is dropped.
                    fragment.dataBindingOrNull
                            ?.root
                            ?.postDelayed(GiftGroupRetry(adapter, groupPosition, fragment, index, retryCount, 1), 64L)
                }
            }

            else -> fragment.resetRecyclerViewOnPageSelected(adapter, groupPosition, index, retryCount.element)
        }
    }
}

/*
 * Handles a gift tap by marking the page tracker as user-scrolled and setting localResumeFrom to
 * 1, both before the fragment is told about the new selection.
 */
package gift.chat

import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.request.data.giftknapsack.GiftInfo

class GiftSelectedHandler(
    private val fragment: ChatGiftFragment,
) : (GiftAdapter, Int, GiftInfo) -> Unit {

    override fun invoke(adapter: GiftAdapter, position: Int, gift: GiftInfo) {
        fragment.adapter.pageTracker.userScrolled = true
        gift.localResumeFrom = 1
        fragment.onGiftSelectionChanged(gift)
    }
}

/*
 * Kind 0 resets the selected page, kind 1 opens the count popup with a kind-2 instance as its
 * result callback, and that instance stores the chosen count.
 */
package gift.chat

import os.social.android.giftknapsack.fragment.ChatGiftFragment

class ChatGiftObservers(val fragment: ChatGiftFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> fragment.resetPositionOnPageSelected(event as Int)
            1 -> fragment.showGiftNumberPopup(fragment.dataBindingOrNull?.titleTv, ChatGiftObservers(fragment, 2))
            else -> fragment.viewModelOrNull?.count?.value = event as Int
        }
    }
}

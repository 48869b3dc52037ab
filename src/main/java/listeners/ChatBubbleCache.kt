package listeners

import android.view.View
import gift.combo.ContinueProgressListener
import gift.combo.LayoutBinder
import os.social.android.cylara.fragment.CylaRaGiftFragment

/**
 * The gift panel's combo button ([kind] 5): a tap sends the selected gift again and restarts the
 * countdown; when the countdown is over the send button comes back.
 */
class ChatBubbleCache(private val fragment: CylaRaGiftFragment, private val kind: Int) : ContinueProgressListener {
    override fun startProgress() {
        fragment.dataBindingOrNull?.continueSendView?.let { it.postWithSafeBinding(LayoutBinder(it, 1)) }
    }

    override fun resetProgress() {
        fragment.sendGift(1)
    }

    override fun hideView() {
        fragment.dataBindingOrNull?.continueSendView?.visibility = View.GONE
        fragment.dataBindingOrNull?.sendGroup?.visibility = View.VISIBLE
    }
}

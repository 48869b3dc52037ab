package app.ui.dispatch

// Kinds 0, 22, 25 and 28 of CallbackDispatcher: nothing in the app builds CallbackDispatcher with these kinds,
// and what they call exists nowhere (CrownAnimatorListener, QuickReplyView.handleClick, GiftContinueSendView's
// combo timer with ComboViewCallback, SessionFragment.onStateLoading); so they stay in the exclusion file.

import android.view.View
import gift.combo.ComboViewCallback
import app.call.popup.CrownAnimatorListener
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.message.fragment.SessionFragment
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.task.combo_gift.GiftContinueSendView

class CallbackDispatcherCopy(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as CrownAnimatorListener).invoke(false)
            Unit
        }
        22 -> (target as QuickReplyView).handleClick(p1 as View)
        25 -> {
            val binding = p1 as LayoutGiftContinueViewBinding
            val sendView = target as GiftContinueSendView
            if (sendView.visibility != View.VISIBLE) {
                sendView.visibility = View.VISIBLE
            }
            // The countdown is reset to 10 000 ms, and the old timer is cancelled before the new
            // countdown starts. Repeated combos therefore restart from 10 s instead of running two
            // timers.
            sendView.countdownMillis = 10000
            sendView.comboTimer?.cancel()
            binding.countdownView.start(ComboViewCallback(sendView, 0))
            Unit
        }
        28 -> {
            val message = p1 as String
            "createObserver parse state loading: " + message
            (target as SessionFragment).onStateLoading()
            Unit
        }
        else -> Unit
    }
}

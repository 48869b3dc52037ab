/*
 * Binds the deep-chat progress view by type: type 0 gives the root a throttled click listener that
 * runs DeepChatProgressClickAction type 1, and any other type shows the countdown end text and
 * hides the view.
 */
package app.chat.deep

import android.view.View
import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding
import ui.util2.setThrottledClickListener

class DeepChatProgressBindAction(
    val view: DeepChatProgressView,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val binding = arg as ChatDeepProgressViewBinding
        when (type) {
            0 -> {
                binding.clRoot.setThrottledClickListener { DeepChatProgressClickAction(view, 1).invoke(it) }
            }
            else -> {
                binding.tvCountDown.text = view.config.countDownEnd
                view.visibility = View.GONE
            }
        }
        return Unit
    }
}

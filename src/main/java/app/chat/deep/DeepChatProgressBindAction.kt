package app.chat.deep

import android.view.View
import f6.e
import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding
import app.function.l
import ui.util2.setThrottledClickListener

class DeepChatProgressBindAction(
    val view: DeepChatProgressView,
    val type: Int
) : l {

    override fun invoke(arg: Any?): Any? {
        val binding = arg as ChatDeepProgressViewBinding
        when (type) {
            0 -> {
                // The listener is the type-1 click action, so each throttled click posts a toggle
                // instead of running it inline.
                binding.clickArea.setThrottledClickListener(DeepChatProgressClickAction(view, 1))
            }
            else -> {
                // Other types show the configured text and hide the view.
                binding.timeText.text = view.config.text
                view.visibility = View.GONE
            }
        }
        return e.a
    }
}

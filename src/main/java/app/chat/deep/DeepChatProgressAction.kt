package app.chat.deep

import android.view.View
import f6.e
import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding
import app.function.l

class DeepChatProgressAction(
    val view: DeepChatProgressView,
    val type: Int
) : l {

    override fun invoke(arg: Any?): Any? {
        // The argument must be the view's binding, or the cast throws. Types 0 and 1 return
        // whatever the helper returns; other types return e.a.
        val binding = arg as ChatDeepProgressViewBinding
        return when (type) {
            0 -> {
                DeepChatProgressView.applyDefaultLayout(view, binding)
            }
            1 -> {
                DeepChatProgressView.updateGuidelineEnd(view, binding)
            }
            else -> {
                // Other types show the configured text before hiding the view.
                binding.timeText.text = view.config.text
                view.visibility = View.GONE
                e.a
            }
        }
    }
}

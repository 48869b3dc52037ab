package app.chat.deep

import android.view.View
import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding

class DeepChatProgressAction(
    val view: DeepChatProgressView,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // The argument must be the view's binding, or the cast throws. Types 0 and 1 return
        // whatever the helper returns; other types return Unit.
        val binding = arg as ChatDeepProgressViewBinding
        return when (type) {
            0 -> {
                view.applyDefaultLayout(binding)
            }
            1 -> {
                view.updateGuidelineEnd(binding)
            }
            else -> {
                // Other types show the configured text before hiding the view.
                binding.tvCountDown.text = view.config.countDownEnd
                view.visibility = View.GONE
                Unit
            }
        }
    }
}

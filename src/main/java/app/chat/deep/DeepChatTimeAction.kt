package app.chat.deep

import f6.e
import os.social.android.databinding.ChatDeepProgressViewBinding
import app.function.l

class DeepChatTimeAction(
    val minutes: Long,
    val seconds: Long
) : l {

    override fun invoke(arg: Any?): Any? {
        val binding = arg as ChatDeepProgressViewBinding
        // Pads both parts to two digits, so 3 minutes and 7 seconds shows "03:07".
        binding.timeText.text = "%02d:%02d".format(minutes, seconds)
        return e.a
    }
}

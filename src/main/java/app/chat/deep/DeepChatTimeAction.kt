/*
 * Writes the countdown into the binding's text as zero-padded minutes and seconds, so 3 and 7 give
 * 03:07.
 */
package app.chat.deep

import os.social.android.databinding.ChatDeepProgressViewBinding

class DeepChatTimeAction(
    val minutes: Long,
    val seconds: Long
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val binding = arg as ChatDeepProgressViewBinding
        binding.tvCountDown.text = "%02d:%02d".format(minutes, seconds)
        return Unit
    }
}

/*
 * Runs parameterless ChatView actions chosen by kind and returns Unit for each one: kind 0 closes
 * the keyboard and quick replies, kind 1 shows a follow-success toast from resources, and every
 * other number plays gift animations.
 */
package app.chat.ui

import os.social.android.R
import os.social.android.chat.view.ChatView
import os.social.android.utils.hideImeForEditText
import os.social.android.utils.ToastUtils

/** No-argument ChatView callbacks; [kind] selects which one runs. */
class ChatViewTaskRunner(private val chatView: ChatView, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                chatView.host?.let {
                    // This step is skipped when there is no host, because its window is needed.
                    chatView.binding.inputEditText.hideImeForEditText(it.window)
                }
                chatView.binding.quickReplyView.hide()
                Unit
            }
            1 -> {
                ToastUtils.show(chatView.context.getString(R.string.im_more_follow_success))
                Unit
            }
            else -> {
                chatView.playGiftAnimations()
                Unit
            }
        }
    }
}

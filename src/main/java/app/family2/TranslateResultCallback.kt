/*
 * Applies a finished translation to one chat row. The first translated string is saved in the
 * message's translate extra and the row is refreshed with it as payload. The list scrolls to the
 * end if it was at the bottom when the request began, and an empty result changes nothing.
 */
package app.family2

import app.family.chat.ChatEvent
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.databinding.FamilyViewChatBinding
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.request.data.translate.TranslateResult

/**
 * 翻译结果回调
 */
class TranslateResultCallback(
    private val message: OSIMMessage,
    private val adapter: FamilyChatAdapter,
    private val position: Int,
    private val isScrolledToBottom: Boolean,
    private val binding: FamilyViewChatBinding
) : (TranslateResult) -> Unit {

    override fun invoke(result: TranslateResult) {
        val translated = result.translate.firstOrNull()
        if (translated != null) {
            IMClient.setMessageExtra(message, "translate", translated)
            adapter.notifyItemChanged(position, ChatEvent.TranslateChanged(translated))
            if (isScrolledToBottom) {
                binding.chatRV.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}

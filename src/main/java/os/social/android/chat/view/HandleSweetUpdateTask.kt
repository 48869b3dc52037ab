/*
 * Applies a sweet-change message only when it raises the cached sweet value. The message text is
 * parsed and compared with the view model's cached unlock info, and on an increase it is written
 * back into that cache and shown with setSweetInfo. Any throwable is logged globally and
 * swallowed.
 */
package os.social.android.chat.view

import app.util.CommonUtils

import os.social.android.chat.data.ChatSweetChangeMessageContent
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.databinding.ViewChatBinding
import os.social.android.utils.StringUtils.toFloatOrDefault

internal class HandleSweetUpdateTask(
    private val content: ChatSweetChangeMessageContent,
    private val viewModel: ChatViewModel,
    private val binding: ViewChatBinding
) {
    suspend fun run() {
        try {
            val sweetStr = content.sweet ?: ""
            val newSweet = sweetStr.toFloatOrDefault(0f)
            val unlockInfo = viewModel.cachedUnlockInfo()
            val currentSweet = unlockInfo?.sweetValue ?: 0f
            // For example, with a cached value of 50, the message "60" is applied, while "50",
            // "40", unparsable text or a missing sweet (parsed as 0) are ignored. With no cached
            // info, the current value counts as 0, so any positive value is shown but not stored.
            if (newSweet <= 0f || newSweet <= currentSweet) {
                return
            }
            viewModel.cachedUnlockInfo()?.sweet = sweetStr
            binding.titleBar.setSweetInfo(sweetStr)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("update chat sweet error: ", e)
        }
    }
}

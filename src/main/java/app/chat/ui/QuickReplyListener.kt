/*
 * Routes quick-reply panel events to the held ChatView. Adding hides the panel, and showing or
 * hiding the panel toggles the message scroll manager. Picked text is appended to the input, and
 * saves go to the quick-reply view model.
 */
package app.chat.ui

import android.view.View
import os.social.android.R
import os.social.android.chat.view.ChatView
import os.social.android.quick_reply.QuickReplyConfigManager
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class QuickReplyListener(
    val chatView: ChatView
) : QuickReplyView.CallBack {

    override fun onAddRequested() {
        chatView.binding.quickReplyView.hide()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Showing the panel hides the bottom bar and disables the scroll manager; hiding it
        // re-enables the manager and refreshes it with true. A null scroll manager skips both
        // steps.
        if (visible) {
            val scrollManager = chatView.messageScrollManager
            if (scrollManager != null) {
                val bottomView = scrollManager.bottomBar
                bottomView.visibility = View.GONE
                scrollManager.enabled = false
            }
        } else {
            val scrollManager = chatView.messageScrollManager
            if (scrollManager != null) {
                scrollManager.enabled = true
                scrollManager.refresh(true)
            }
        }
    }

    override fun onContentSelected(text: String) {
        // Text that fails the config limit is rejected with a toast, and the input field is left
        // as it was.
        if (!QuickReplyConfigManager.inputLimitWithConfig(text)) {
            ToastUtils.show(ResourceUtils.getString2(R.string.im_female_limit_2))
            return
        }
        // Merge quick reply content into input field
        val binding = chatView.binding
        val existingText = binding.inputEditText.text.toString()
        val newText = existingText + text
        binding.inputEditText.setText(newText)
        // Move cursor to the end of text
        binding.inputEditText.setSelection(binding.inputEditText.text.length)
    }

    override fun onSaveRequested(data: ContentData) {
        val viewModel = chatView.quickReplyViewModel
        // A missing qra or qrt is sent as 0L; id and content pass through unchanged.
        viewModel.editQuickReplyMessage(
            data.qra ?: 0L,
            data.qrt ?: 0L,
            data.id,
            data.content
        )
    }
}

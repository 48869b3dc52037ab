/*
 * Starts translation of one chat text message and keeps the list in step while the request runs.
 * It puts the row in a loading state and keeps the list pinned to the bottom if it already was
 * there. It then asks the chat view model to translate: TranslateResultCallback applies a result,
 * and the exception callback restores the previous translation.
 */
package app.family2

import androidx.recyclerview.widget.LinearLayoutManager
import app.family.chat.ChatEvent
import os.android.im.bean.OSIMMessage
import os.social.android.chat.view.MessageOperationPopupView
import os.social.android.family.view.FamilyChatView
import os.social.android.utils.JsonUtils

class MessageTranslationUpdater {

    /**
     * Message action popup; MessageMenuAction dismisses it after handling an action.
     */
    var popup: MessageOperationPopupView? = null

    /**
     * 执行翻译
     *
     * @param view            [FamilyChatView]
     * @param position        position in conversation list
     * @param message         message object
     */
    fun translateMessage(
        view: FamilyChatView,
        position: Int,
        message: OSIMMessage
    ) {
        val binding = view.mDatabind
        val adapter = view.mAdapter
        val viewModel = view.getMViewModel()
        val text = JsonUtils.fromJson<OSIMMessage.Text>(message.content, OSIMMessage.Text::class.java)
        if (text != null) {
            val layoutManager = binding.chatRV.layoutManager
            // The chat list must use a LinearLayoutManager, or this cast throws.
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val itemCount = linearLayoutManager.itemCount
            // Measured before the row changes, e.g. with 20 items and item 19 visible the list
            // counts as at the bottom.
            val isScrolledToBottom = lastVisibleItemPosition == itemCount - 1
            //加载态
            adapter.notifyItemChanged(
                position,
                ChatEvent.TranslateChanged(null)
            )
            if (isScrolledToBottom) {
                val itemCount1 = adapter.itemCount
                val lastItemPosition = itemCount1 - 1
                binding.chatRV.smoothScrollToPosition(lastItemPosition)
            }
            val source = text.content

            // Without text content or a view model, no request is sent.
            if (source != null && viewModel != null) {
                viewModel.translate(
                    text = source,
                    callback = TranslateResultCallback(
                        message = message, adapter = adapter,
                        position = position, isScrolledToBottom = isScrolledToBottom,
                        binding = binding
                    ),
                    // A failed request puts the row back to what it showed before.
                    exceptionCallback = { _ ->
                        adapter.notifyItemChanged(position, ChatEvent.TranslateChanged(message.extraMap?.get("translate")))
                    }
                )
            }
        }
    }
}

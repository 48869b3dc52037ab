/*
 * Shows a mention notice when an incoming message names the current user, and inserts @-mentions
 * into the chat input. notifyMentions scans the message's rich-text labels. It reacts to a label
 * that contains "@", whose userid equals AccountCenter.userId, on a message not sent by this user:
 * it sets hasMention, shows the notice and attaches a mode-0 ChatItemClickHandler. That handler
 * later clears the flag, hides the notice and scrolls. addMention records the chosen member in the
 * view model, inserts the mention text at the cursor and then refocuses the input.
 */
package app.cylara.ui2

import android.view.inputmethod.InputMethodManager
import app.logging.Logger
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.data.CylaRaMentionUser
import os.social.android.cylara.view.CylaRaChatRecyclerView
import os.social.android.databinding.FragmentCylaRaChatBinding
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.user.UserInfo
import ui.util2.setThrottledClickListener
import ui.util2.showView

@Suppress("PropertyName", "ClassName")
class CylaRaChatMentions {

    /**
     * Set by notifyMentions and cleared by the notice's click handler.
     */
    var hasMention = false
    fun notifyMentions(
        message: CylaRaMessage,
        isMe: Boolean,
        binding: FragmentCylaRaChatBinding,
        chatRV: CylaRaChatRecyclerView
    ) {
        val adapter0 = chatRV.adapter
        val adapter = adapter0 as? CylaRaChatAdapter
        // Read once before the loop; without a CylaRaChatAdapter it is 0, so the handler receives
        // the index -1.
        val itemCount = adapter?.itemCount ?: 0
        message.richText?.labels?.entries?.forEach {
            val label = it.value
            if (label.text.contains("@")) {
                val exactlyMe = label.userid == AccountCenter.userId
                if (exactlyMe && !isMe) {
                    hasMention = true
                    val mentionNotifyView = binding.mentionNotifyView
                    mentionNotifyView.showView()
                    // Each matching label replaces the listener, so the last match decides the
                    // handler, though all of them share the same index.
                    mentionNotifyView.setThrottledClickListener(
                        // 1: chat mentions, 2: binding, 3: chat recycler view, 4: last item index
                        ChatItemClickHandler(this, binding, chatRV, itemCount - 1)
                    )
                }
            }
        }
    }

    companion object MentionInserter {
        fun addMention(activity: CylaRaActivity, member: UserInfo) {
            val viewModel = activity.viewModel
            val binding = activity.binding
            // The list is copied, appended to and written back, so the view model ends up
            // holding the list that was appended to.
            val mentionUsers = viewModel.mentionUsers?.toMutableList() ?: mutableListOf()
            // A member with a blank nickname is not added, but the list is still written back and
            // focus is still requested.
            if (!member.nickname.isNullOrBlank()) mentionUsers.add(
                CylaRaMentionUser(
                    member.userId,
                    "@" + member.nickname
                )
            )
            viewModel.mentionUsers = mentionUsers
            // Runs 400 ms later, so the text insertion below, which runs synchronously, happens
            // before focus and the soft keyboard come back.
            binding.inputET.postDelayed({
                binding.inputET.requestFocus()
                val inputManager = binding.inputET.context.getSystemService(InputMethodManager::class.java)
                inputManager?.showSoftInput(binding.inputET, InputMethodManager.SHOW_IMPLICIT)
            }, 400L)
            val mentionName = member.nickname
            if (!mentionName.isNullOrBlank()) {
                val userMentionText = "@$mentionName "
                val chatEditText = binding.inputET
                runCatching {
                    // Both ends are clamped to 0..length, so a cursor of -1 or beyond the text
                    // cannot make delete or insert throw.
                    val selectionStart = chatEditText.selectionStart.coerceIn(0, chatEditText.text?.length ?: 0)
                    val selectionEnd = chatEditText.selectionEnd.coerceIn(0, chatEditText.text?.length ?: 0)
                    chatEditText.text?.apply {
                        // A selected range is replaced by the mention. For example, in "hi bob"
                        // with "bob" selected (3..6), the text becomes "hi @Ann " and the cursor
                        // moves to 3 + 5 = 8.
                        if (selectionStart != selectionEnd) {
                            delete(selectionStart, selectionEnd)
                        }
                        insert(selectionStart, userMentionText)
                        // mentions stores the name without the trailing space.
                        chatEditText.mentions.add("@$mentionName")
                        chatEditText.setSelection((selectionStart + userMentionText.length).coerceIn(0, length))
                    }
                }.exceptionOrNull()?.let { throwable ->
                    Logger.e("insert mention error: $throwable")
                }
            }
        }
    }
}

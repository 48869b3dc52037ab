/*
 * Reacts to text edits for several unrelated screens, choosing what to do by mode and casting
 * target to the matching type. In onTextChanged, mode 0 toggles a ChatView's send button and mode
 * 1 updates a QuickReplyView counter. In afterTextChanged, modes 2 to 5 and any other value call
 * V() on one of the ID-card result activities. If target's type does not match the mode, the cast
 * throws ClassCastException.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import com.aliyun.identity.ocr.ui.GlobalPassportIDCardResultActivity
import com.aliyun.identity.ocr.ui.HKGoThroughIDCardResultActivity
import com.aliyun.identity.ocr.ui.HKIDCardResultActivity
import com.aliyun.identity.ocr.ui.MainlandIDCardResultActivity
import com.aliyun.identity.ocr.ui.TaiwanIDCardResultActivity
import os.social.android.chat.view.ChatView
import os.social.android.quick_reply.tool.QuickReplyView

class ChatTextWatcher(
    val target: KeyEvent.Callback,
    val mode: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Modes 0 and 1 do nothing here; every mode above 5, and any negative mode, falls through
        // to the Taiwan activity.
        when (mode) {
            0 -> {} // empty
            1 -> {} // empty
            2 -> {
                (target as GlobalPassportIDCardResultActivity).V()
            }
            3 -> {
                (target as HKGoThroughIDCardResultActivity).V()
            }
            4 -> {
                (target as HKIDCardResultActivity).V()
            }
            5 -> {
                (target as MainlandIDCardResultActivity).V()
            }
            else -> {
                (target as TaiwanIDCardResultActivity).V()
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Only modes 0 and 1 act as the text changes; every other mode waits for afterTextChanged.
        when (mode) {
            0 -> {
                val chatView = target as ChatView
                // The send button is only enabled while the input holds non-blank text
                chatView.binding.sendIcon.isEnabled = (sequence?.trim()?.length ?: 0) > 0
            }
            1 -> {
                val quickReplyView = target as QuickReplyView
                quickReplyView.updateCounter(sequence)
            }
            else -> {}
        }
    }
}

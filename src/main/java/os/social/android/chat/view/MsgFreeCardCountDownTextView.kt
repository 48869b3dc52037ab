/*
 * A text view that only holds free-card countdown state: the timer, the free-card action and
 * whether counting is active. It has no behavior of its own.
 */
package os.social.android.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.chat.ui.FreeCountDownTimer
import app.chat3.ChatFreeCardAction

class MsgFreeCardCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(
    context,
    attrs
) {
    var countDownTimer: FreeCountDownTimer? = null
    var freeCardTimer: ChatFreeCardAction? = null
    /**
     * Starts false, and nothing in this class changes it.
     */
    var isCounting = false
}
